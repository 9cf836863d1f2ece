/*
 * Shows a globe emoji at 16 sp and sets its semantics description to the given label, so assistive
 * tools read that text instead of the emoji.
 */
package ru.drametra.app.ui.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp

@Composable
internal fun SessionCardWebIcon(webCtaDesc: String) {
    Text(
        "🌐",
        fontSize = 16.sp,
        modifier = Modifier.semantics { contentDescription = webCtaDesc },
    )
}
