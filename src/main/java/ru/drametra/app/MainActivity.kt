package ru.drametra.app

import android.content.pm.ActivityInfo
import ru.drametra.app.ui.viewmodel.PreferredLockedOrientation

/**
 * Ориентация экрана для активити: без блокировки — `unspecified`, иначе выбранная
 * пользователем фиксированная ориентация.
 */
fun resolveRequestedOrientation(
    isOrientationUnlocked: Boolean,
    preferredLockedOrientation: PreferredLockedOrientation,
): Int =
    if (isOrientationUnlocked) {
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } else {
        // The when covers every PreferredLockedOrientation value, so a new value fails compilation
        // until it gets a mapping here. The preference has no effect while orientation is
        // unlocked.
        when (preferredLockedOrientation) {
            PreferredLockedOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            PreferredLockedOrientation.REVERSE_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            PreferredLockedOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
