/*
 * Lays out a row with the last-lap label on the left and the last lap time in the remaining width,
 * aligned to the end. The time is formatted, or replaced by a placeholder when null. It is then
 * fitted to the box and divided by the font scale. The label and the time share one font scale
 * value.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.R
import ru.drametra.app.ui.components.rememberHudFittedFontSize
import ru.drametra.app.ui.viewmodel.MainViewModel

@Composable
fun LastLapContent(
    lastLapTime: State<Long?>,
    viewModel: MainViewModel
) {
    // Read once here so the label and the time both use the same system font scale.
    val fs = LocalDensity.current.fontScale
    Row(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LapCardLabel(stringResource(R.string.main_lap_last), 13f, fs)

        // weight(1f) gives this box all the width left after the padding and the label, so
        // maxWidth shrinks as the label grows.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            val timeVal = lastLapTime.value
            val text = timeVal?.let { viewModel.formatTime(it) } ?: "--.---"
            // Monospace with tabular figures keeps every digit the same width, so a fitted size
            // stays valid as the digits change. Turning off font padding removes the extra space
            // that Android adds around the glyphs.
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
            // The fitting height above was reduced by 1.18, so a 59 dp tall box is fitted as 50.
            // Dividing by fs undoes the scaling of sp, and the floor keeps the size at 1 sp or
            // more.
            val size = (maxPx / fs).coerceAtLeast(1f)

            // Single-line, non-wrapping text with visible overflow draws past the box if it is
            // wider than expected, rather than being cut or ellipsized.
            Text(
                text,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = size.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1,
                style = baseStyle
            )
        }
    }
}
