package ru.drametra.app.ui.viewmodel

/**
 * Decides whether the on-screen session button should be visible.
 */
internal class SessionButtonVisibility {
    /**
     * Always visible without a selected track; otherwise hidden when either volume key starts or
     * stops sessions.
     */
    operator fun invoke(
        volumeUpAction: VolumeDownAction,
        volumeDownAction: VolumeDownAction,
        hasSelectedTrack: Boolean
    ): Boolean = !hasSelectedTrack || (volumeUpAction != VolumeDownAction.START_STOP_SESSION &&
                volumeDownAction != VolumeDownAction.START_STOP_SESSION)
}
