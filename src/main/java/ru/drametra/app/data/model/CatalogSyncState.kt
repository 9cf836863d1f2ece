/*
 * Room entity for catalog sync progress; because id defaults to CATALOG_SYNC_STATE_ID, rows saved
 * with the default share one key.
 */
package ru.drametra.app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.time.LocalDateTime

@Entity(tableName = "catalog_sync_state")
data class CatalogSyncState(
    @PrimaryKey
    val id: Int = CATALOG_SYNC_STATE_ID,
    val cursor: String? = null,
    val lastServerTime: Long? = null,
    val updatedAt: LocalDateTime = LocalDateTime.now()
) {
    companion object {
        const val CATALOG_SYNC_STATE_ID = 1
    }
}
