/*
 * Shows the best lap time as one bold, right-aligned monospaced line in the caller's
 * BoxWithConstraints, using that scope's maxWidth and maxHeight. The formatted time is fitted by
 * rememberHudFittedFontSize, then divided by the caller's font scale fs before use.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import ru.drametra.app.ui.components.rememberHudFittedFontSize
import ru.drametra.app.ui.theme.greenDelta
import ru.drametra.app.ui.viewmodel.MainViewModel

@Composable
fun BoxWithConstraintsScope.BestLapContent(fs: Float, bestLapTime: State<Long?>, viewModel: MainViewModel) {
    val timeVal = bestLapTime.value
    // A null time shows the fixed placeholder "--.---" rather than a formatted value.
    val text = timeVal?.let { viewModel.formatTime(it) } ?: "--.---"
    val baseStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Monospace,
        fontFeatureSettings = "tnum",
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
    // Fit within the available height, leaving some vertical margin
    val maxPx = rememberHudFittedFontSize(
        rememberTextMeasurer(),
        baseStyle,
        text,
        maxWidth.value,
        maxHeight.value / 1.18f
    )
    // Dividing by fs cancels the system font scale applied to sp sizes: with fs 1.3 and a fitted
    // 26, the text gets 20 sp and draws at 26 again. The floor keeps the size at 1 sp or more.
    val size = (maxPx / fs).coerceAtLeast(1f)

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = greenDelta,
        fontSize = size.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Visible,
        softWrap = false,
        maxLines = 1,
        style = baseStyle
    )
}
