/*
 * Renders the body of a lap-time card in one of three layouts chosen by the label placement. The
 * class is built with the card's text, colours, test tags, text measurer and font scale. Its
 * invoke is called from inside a BoxWithConstraints so it can read the card's maximum size. Inline
 * and Corner hand the work to LapTimeCardBodyLambda and LapTimeCardBodyBox inside an 8 dp by 4 dp
 * padded box. Stacked fits the value's font size itself and lays out the label above the value in
 * a column.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.ranges.coerceAtLeast
import ru.drametra.app.ui.components.rememberHudFittedFontSize

/**
 * Constructor values are passed unchanged to whichever layout the placement selects; the nullable
 * test tags let callers leave the label or value untagged.
 */
internal class LapTimeCardBodyContent(
	private val placement: LapCardLabelPlacement,
	private val textMeasurer: TextMeasurer,
	private val valueText: String,
	private val fontScale: Float,
	private val labelStyle: TextStyle,
	private val label: String,
	private val labelTestTag: String?,
	private val valueColor: Color,
	private val valueTestTag: String?,
) {
	/**
	 * Must be called with the enclosing BoxWithConstraints scope, because the Inline and Stacked
	 * branches size their content from its maxHeight and maxWidth; exactly one branch is composed
	 * per call.
	 */
	@Composable
	operator fun invoke(box: BoxWithConstraintsScope) {
			// Horizontal and vertical padding as a pair, 8 dp then 4 dp; Stacked reuses only the
			// vertical part.
			val contentPad = 8.dp to 4.dp
			// Taken from the outer box before padding, so Inline sizes its text against the full
			// card height rather than the padded height.
			val parentH = box.maxHeight
			when (this.placement) {
				LapCardLabelPlacement.Inline -> {
					BoxWithConstraints(
						modifier = Modifier
							.fillMaxSize()
							.padding(contentPad.first, contentPad.second),
						content = LapTimeCardBodyLambda(
								textMeasurer = textMeasurer,
								valueText = valueText,
								fontScale = fontScale,
								h = parentH.value,
								labelStyle = labelStyle,
								label = label,
								labelTestTag = labelTestTag,
								valueColor = valueColor,
								valueTestTag = valueTestTag
							)
					)
				}

				LapCardLabelPlacement.Corner -> {
					// Bold monospace with tabular figures (tnum) gives every digit the same width,
					// so the value does not shift sideways as the time changes;
					// PlatformTextStyle(false) turns off extra font padding.
					val valueStyle = TextStyle(
						fontWeight = FontWeight.Bold,
						fontFamily = FontFamily.Monospace,
						fontFeatureSettings = "tnum",
						platformStyle = PlatformTextStyle(false)
					)
					// A fixed density and font scale of 1 is passed to LapTimeCardBodyBox as
					// rawDensity in place of the device density.
					val density = Density(1.0f, 1.0f)
					BoxWithConstraints(
						modifier = Modifier
							.fillMaxSize()
							.padding(contentPad.first, contentPad.second),
						content = { LapTimeCardBodyBox(
								cornerValueStyle = valueStyle,
								textMeasurer = textMeasurer,
								labelStyle = labelStyle,
								label = label,
								fontScale = fontScale,
								valueText = valueText,
								rawDensity = density,
								valueColor = valueColor,
								labelTestTag = labelTestTag,
								valueTestTag = valueTestTag
							)(this) }
					)
				}

				LapCardLabelPlacement.Stacked -> {
					// Space left inside the 10.dp horizontal and 4.dp vertical padding
					val boxW = box.maxWidth.value
					val boxH = box.maxHeight.value
					val padXS = 10.0f * 2.0f
					val padYS = 4.0f * 2.0f
					// Both sizes are clamped to at least 1, so a card smaller than its padding
					// still gives a positive size to fit against; a 200 by 100 card gives 180 by
					// 92.
					val innerW = (boxW - padXS).coerceAtLeast(1.0f)
					val innerH = (boxH - padYS).coerceAtLeast(1.0f)
					// The value may use at most this share of the inner height
					val valueCap = 0.56f
					val valueStyle = TextStyle(
						fontWeight = FontWeight.Bold,
						fontFamily = FontFamily.Monospace,
						fontFeatureSettings = "tnum",
						platformStyle = PlatformTextStyle(false)
					)
					// The fitted size is divided by fontScale, so the user's font scale, which sp
					// applies again at render time, does not push the text past the fit; it is
					// then floored at 1 sp. For example, a cap of 92 × 0.56 = 51.52 and a fitted
					// 40 at font scale 1.25 give 32 sp.
					val valueSizeSp = (rememberHudFittedFontSize(
						textMeasurer = textMeasurer,
						style = valueStyle,
						text = valueText,
						availableWidthPx = innerW,
						heightCapP = (innerH * valueCap)
					) / fontScale).coerceAtLeast(1.0f).sp
					// This padding mirrors padXS and padYS (10 dp each side, 4 dp top and bottom),
					// so the column has the room the value was fitted to. The label box comes
					// first and the single-line, unwrapped value sits below it, and the pair is
					// centred vertically.
					Column(
						modifier = Modifier
							.fillMaxSize()
							.padding(
								start = 10.dp,
								top = contentPad.second,
								end = 10.dp,
								bottom = contentPad.second
							),
						verticalArrangement = Arrangement.Center,
						horizontalAlignment = Alignment.Start,
						content = {
							BoxWithConstraints(
								modifier = Modifier.fillMaxWidth(),
								content = { LapTimeCardBodyStacked(
										innerH,
										textMeasurer,
										labelStyle,
										label,
										fontScale,
										labelTestTag
									)(this) }
							)
							Text(
								text = valueText,
								modifier = if (valueTestTag != null) Modifier.fillMaxWidth()
									.testTag(
										valueTestTag
									)
								else Modifier.fillMaxWidth(),
								color = valueColor,
								fontSize = valueSizeSp,
								fontWeight = FontWeight.Bold,
								overflow = TextOverflow.Visible,
								softWrap = false,
								maxLines = 1,
								style = valueStyle
							)
						}
					)
				}

			}
	}
}
