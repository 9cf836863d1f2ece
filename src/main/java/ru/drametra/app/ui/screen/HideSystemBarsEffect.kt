/*
 * Hides the status and navigation bars of the dialog window that hosts the view, letting them
 * reappear briefly on a swipe. Nothing changes unless the view's parent provides a dialog window.
 */
package ru.drametra.app.ui.screen

import android.view.View
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.CoroutineScope

internal class HideSystemBarsEffect(
    private val view: View,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dialogWindow = (view.parent as? DialogWindowProvider)?.window ?: return
        // Lets the dialog content draw under where the bars were, rather than being inset by them.
        WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)
        val controller = WindowInsetsControllerCompat(dialogWindow, dialogWindow.decorView)
        controller.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
