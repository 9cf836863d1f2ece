/*
 * Draws a refresh-arrow glyph as text and sets its accessibility description to the given label,
 * so screen readers announce that label instead of the symbol.
 */
package ru.drametra.app.ui.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp

@Composable
internal fun SessionCardSyncIcon(debugForceSyncDescription: String) {
    Text(
        "↻",
        fontSize = 20.sp,
        modifier = Modifier.semantics { contentDescription = debugForceSyncDescription },
    )
}
