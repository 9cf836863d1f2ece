/*
 * Reads and replaces the catalog sync state, a single row that get looks up at id 1.
 */
package ru.drametra.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.drametra.app.data.model.CatalogSyncState

@Dao
interface CatalogSyncStateDao {

    /**
     * Returns null until a state with id 1 has been stored.
     */
    @Query("SELECT * FROM catalog_sync_state WHERE id = 1")
    suspend fun get(): CatalogSyncState?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(state: CatalogSyncState)
}
