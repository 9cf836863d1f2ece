/*
 * Draws a back-arrow icon button tinted lapCyan that calls onBack when tapped; the arrow mirrors
 * for right-to-left layouts and has no content description.
 */
package ru.drametra.app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import ru.drametra.app.ui.theme.lapCyan

@Composable
fun TeamScreenBackIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = lapCyan,
        )
    }
}
