/*
 * Shows the current lap number as one line of cyan text sized to fill the surrounding box. invoke
 * must run inside a BoxWithConstraints, whose maximum width and height bound the fitted size. The
 * number comes from a State, so reading it here recomposes the text whenever the lap changes.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import kotlin.ranges.coerceAtLeast
import ru.drametra.app.ui.components.rememberHudFittedFontSize
import ru.drametra.app.ui.theme.lapCyan

internal class MainScreenLapNumberContent(
	private val lapNumberDelegate: State<Int>,
) {
	@Composable
	operator fun invoke(box: BoxWithConstraintsScope) {
			val density = LocalDensity.current
			val fontScale = density.fontScale
			val text = this.lapNumberDelegate.value.toString()
			val style = TextStyle(
				fontWeight = FontWeight.Bold,
				fontFamily = FontFamily.Monospace,
				fontFeatureSettings = "tnum",
				platformStyle = PlatformTextStyle(false)
			)
			// Fit the lap number to the full width and 70% of the height
			val sizePx = rememberHudFittedFontSize(
				textMeasurer = rememberTextMeasurer(),
				style = style,
				text = text,
				availableWidthPx = box.maxWidth.value,
				heightCapP = (box.maxHeight.value * 0.7f)
			)
			// Dividing by fontScale undoes the user's font scale that sp applies when drawn, and
			// the floor keeps the size at least 1 sp; for example, a fitted 30 at font scale 1.5
			// becomes 20 sp.
			val sizeSp = (sizePx / fontScale).coerceAtLeast(1.0f).sp
			Text(
				text = text,
				color = lapCyan,
				fontSize = sizeSp,
				fontWeight = FontWeight.Bold,
				overflow = TextOverflow.Visible,
				softWrap = false,
				maxLines = 1,
				style = style
			)
	}
}
