/*
 * Renders the landscape HUD body cell: the session time above the lap number, both sized to the
 * cell. rememberHudFittedFontSize gets the usable width and a height cap for each line, and both
 * lines share one monospaced style with tabular figures. The fitted sizes are divided by the
 * system font scale before use.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.ui.components.rememberHudFittedFontSize
import ru.drametra.app.ui.theme.HeatRed
import ru.drametra.app.ui.theme.LapCyan

/** Контент ячейки body: [BoxWithConstraintsScope] — время + круг, пропорционально высоте ячейки. */
internal class LandscapeHudBodyContent(
    private val sessionTimeText: String,
    private val lapNumberText: String,
    private val isRecording: Boolean,
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Despite the Px name, maxHeight.value is a dp count, and the width and height limits
        // below are also in dp.
        val hPx = maxHeight.value
        val density = LocalDensity.current
        val fontScale = density.fontScale
        // This removes the 12 dp horizontal padding on each side, matching the Column below, and
        // the 2 dp gap from the height. coerceAtLeast(1f) keeps a zero-size cell from giving a
        // non-positive limit.
        val wDp = (maxWidth.value - 24f).coerceAtLeast(1f)
        val hDp = (hPx - 2f).coerceAtLeast(1f)
        val timeTextStyle =
            TextStyle(
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                fontFeatureSettings = "tnum",
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        val textMeasurer = rememberTextMeasurer()
        // Height is split 44/56 between the time and the lap number, then scaled by 0.78. For
        // example, a 102 dp cell gives hDp 100, a time cap of 34.32 and a lap cap of 43.68.
        val timeFittedSp =
            rememberHudFittedFontSize(
                textMeasurer = textMeasurer,
                style = timeTextStyle,
                text = sessionTimeText,
                availableWidthPx = wDp,
                heightCapP = hDp * 0.44f * 0.78f,
            )
        val circleFittedSp =
            rememberHudFittedFontSize(
                textMeasurer = textMeasurer,
                style = timeTextStyle,
                text = lapNumberText,
                availableWidthPx = wDp,
                heightCapP = hDp * 0.56f * 0.78f,
            )
        // Dividing by fontScale cancels the system text scaling, which sp applies again. At
        // fontScale 1.3, a fitted 26 becomes 20 sp and renders as 26 dp. The floor of 1 keeps the
        // size positive.
        val timeFontScaled = (timeFittedSp / fontScale).coerceAtLeast(1f)
        val circleFontScaled = (circleFittedSp / fontScale).coerceAtLeast(1f)
        val timeFontSize = timeFontScaled.sp
        val circleFontSize = circleFontScaled.sp
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The time turns HeatRed while recording. Visible overflow with no wrapping means an
            // approximate fit is neither clipped nor broken.
            Text(
                text = sessionTimeText,
                color = if (isRecording) HeatRed else MaterialTheme.colorScheme.onBackground,
                fontSize = timeFontSize,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1,
                style = timeTextStyle,
            )
            Text(
                text = lapNumberText,
                color = LapCyan,
                fontSize = circleFontSize,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1,
                style = timeTextStyle,
            )
        }
    }
}
