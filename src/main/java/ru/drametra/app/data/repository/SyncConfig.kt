package ru.drametra.app.data.repository

/**
 * Shared sync tuning constants.
 */
object SyncConfig {
    /** Default number of rows per batch. */
    const val DEFAULT_BATCH_SIZE: Int = 50

    /** Maximum sync retry attempts. */
    const val MAX_RETRY_ATTEMPTS: Int = 3

    /** Timeout for a single sync run. */
    const val SYNC_TIMEOUT_MS: Long = 30_000L

    /** Default batch size for sync calls. */
    const val DEFAULT_SYNC_BATCH_SIZE: Int = 50
}
