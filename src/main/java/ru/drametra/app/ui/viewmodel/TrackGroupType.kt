package ru.drametra.app.ui.viewmodel

/**
 * Type of track group.
 */
enum class TrackGroupType {
    /**
     * Declaration order sets ordinal and entries order.
     */
    MY_TRACKS,          // User's own tracks
    SHARED_WITH_ME,     // Tracks shared with user
    OFFICIAL,           // Official tracks
    LOCAL_ONLY          // Local-only tracks
}
