/*
 * Renders a heads-up card for a HudPopupState, sizing each text line from the card's own measured
 * size. A null state draws nothing. When showSpeedAtCrossing is set, the card stacks a single-line
 * title, a large monospace value and an optional unit, each capped at a fraction of the box
 * height. Otherwise it shows only the title, wrapped to at most two lines, with its size found by
 * a binary search over TextMeasurer results. All sizes are worked out as dp-sized numbers and then
 * divided by the font scale, so the user's font scale does not change the rendered size.
 */
package ru.drametra.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.ui.theme.LapCyan
import ru.drametra.app.ui.theme.TrackNavy
import kotlin.math.roundToInt

/**
 * Upper limit on the measured height of the wrapped title, as a share of box height; for a 120 box
 * this is 91.2.
 */
private const val HUD_TEXT_FIRST_TITLE_BLOCK_HEIGHT_FRACTION = 0.76f
/**
 * Upper bound of the font-size search, as a share of box height; for a 120 box the search starts
 * with 60 as its ceiling.
 */
private const val HUD_TEXT_FIRST_TITLE_HEIGHT_FRACTION = 0.50f
private const val HUD_TEXT_FIRST_MAX_LINES = 2
/**
 * Line height as a multiple of font size; both the measurement and the rendered Text use it, so
 * the fitted height matches what is drawn.
 */
private const val HUD_TEXT_FIRST_LINE_HEIGHT_MULTIPLIER = 1.15f

/**
 * Returns the largest font size between 1 and availableHeightPx whose text fits both the width and
 * maxTextHeightPx. Empty text or a non-positive width returns availableHeightPx unchanged.
 * Measuring at density 1 with font scale 1 makes one sp equal one pixel, so the result is in the
 * same units as the inputs.
 */
@Composable
private fun fittedTextFirstFontSizeRaw(
    textMeasurer: TextMeasurer,
    baseStyle: TextStyle,
    text: String,
    availableWidthPx: Float,
    availableHeightPx: Float,
    maxTextHeightPx: Float,
): Float {
    if (text.isEmpty() || availableWidthPx <= 0f) return availableHeightPx
    // Rounded width is kept at least 1 so the Constraints are valid even for tiny boxes.
    val constraints = Constraints(maxWidth = availableWidthPx.roundToInt().coerceAtLeast(1))
    var high = availableHeightPx.coerceAtLeast(1f)
    var low = 1f
    // Binary search for the largest font size whose wrapped text fits the height limit without overflow.
    repeat(12) {
        // Twelve halvings shrink the range by 4096 times; with high 60 and low 1 the final gap is
        // about 0.014.
        val mid = (low + high) / 2f
        val result = textMeasurer.measure(
            text = text,
            style = baseStyle.merge(
                TextStyle(
                    fontSize = mid.sp,
                    lineHeight = (HUD_TEXT_FIRST_LINE_HEIGHT_MULTIPLIER * mid).sp,
                ),
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = HUD_TEXT_FIRST_MAX_LINES,
            constraints = constraints,
            density = Density(1f, 1f),
        )
        // Only a fitting size raises low, so low is always the last size that fitted, or 1 if none
        // did.
        if (!result.hasVisualOverflow && result.size.height <= maxTextHeightPx) {
            low = mid
        } else {
            high = mid
        }
    }
    // Returning low rather than mid keeps the answer on the side that fitted.
    return low
}

@Composable
fun HudPopup(
    state: HudPopupState?,
    modifier: Modifier = Modifier,
) {
    // A null state emits no card at all, so the caller's modifier takes no space here.
    if (state == null) return
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = LapCyan),
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
        ) {
            // These are dp numbers; because sizes are measured at density 1, they can be used
            // directly as font sizes.
            val boxHeight = maxHeight.value
            val boxWidth = maxWidth.value
            val density = LocalDensity.current
            val fontScale = density.fontScale
            val textMeasurer = rememberTextMeasurer()
            // Matches the Column's 16.dp horizontal padding on each side, so text is measured at
            // the width it is drawn at; the 10.dp vertical padding is not subtracted from the
            // height fractions.
            val horizontalPadding = 16f
            val availableWidth = (boxWidth - horizontalPadding * 2f).coerceAtLeast(1f)

            // In speed mode the inherited line height is cleared so the single-line title takes
            // its height from the font alone.
            val titleStyle = LocalTextStyle.current.merge(
                TextStyle(fontWeight = FontWeight.Bold),
            ).let { style ->
                if (state.showSpeedAtCrossing) style.copy(lineHeight = TextUnit.Unspecified) else style
            }
            val unitStyle = LocalTextStyle.current.merge(TextStyle(fontWeight = FontWeight.Medium)).copy(
                lineHeight = TextUnit.Unspecified,
            )

            // Speed mode caps the title at 16% of box height; text-first mode uses the two-line
            // search instead.
            val titleSizePx = if (state.showSpeedAtCrossing) {
                rememberHudFittedFontSize(
                    textMeasurer = textMeasurer,
                    style = titleStyle,
                    text = state.title,
                    availableWidthPx = availableWidth,
                    heightCapP = boxHeight * 0.16f,
                )
            } else {
                fittedTextFirstFontSizeRaw(
                    textMeasurer = textMeasurer,
                    baseStyle = titleStyle,
                    text = state.title,
                    availableWidthPx = availableWidth,
                    availableHeightPx = boxHeight * HUD_TEXT_FIRST_TITLE_HEIGHT_FRACTION,
                    maxTextHeightPx = boxHeight * HUD_TEXT_FIRST_TITLE_BLOCK_HEIGHT_FRACTION,
                )
            }

            // Dividing by fontScale undoes the system scaling; a fitted 30 at fontScale 1.5
            // becomes 20.sp, which renders as 30.
            val titleSize = (titleSizePx / fontScale).coerceAtLeast(1f).sp
            val valueStyle = TextStyle(
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                fontFeatureSettings = "tnum",
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
            // The value is capped at 36% of box height, the largest share of the three lines.
            val valueSizePxRaw = rememberHudFittedFontSize(
                    textMeasurer = textMeasurer,
                    style = valueStyle,
                    text = state.value,
                    availableWidthPx = availableWidth,
                    heightCapP = boxHeight * 0.36f,
                )
            val valueSize = (valueSizePxRaw / fontScale).coerceAtLeast(1f).sp
            // With no unit, the size falls back to the plain 11% cap, since there is no text to
            // measure.
            val unitSize = ((state.unit?.let { unit ->
                rememberHudFittedFontSize(
                    textMeasurer = textMeasurer,
                    style = unitStyle,
                    text = unit,
                    availableWidthPx = availableWidth,
                    heightCapP = boxHeight * 0.11f,
                )
            } ?: (boxHeight * 0.11f)) / fontScale).coerceAtLeast(1f).sp

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.title,
                    color = TrackNavy,
                    fontSize = titleSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = if (state.showSpeedAtCrossing) {
                        TextUnit.Unspecified
                    } else {
                        titleSize * HUD_TEXT_FIRST_LINE_HEIGHT_MULTIPLIER
                    },
                    overflow = if (state.showSpeedAtCrossing) TextOverflow.Visible else TextOverflow.Ellipsis,
                    softWrap = !state.showSpeedAtCrossing,
                    maxLines = if (state.showSpeedAtCrossing) 1 else HUD_TEXT_FIRST_MAX_LINES,
                    style = titleStyle,
                )
                // Value and unit are drawn only in speed mode; text-first mode shows the title
                // alone.
                if (state.showSpeedAtCrossing) {
                    Text(
                        text = state.value,
                        color = TrackNavy,
                        fontSize = valueSize,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Visible,
                        softWrap = false,
                        maxLines = 1,
                        style = TextStyle(
                            fontFamily = FontFamily.Monospace,
                            fontFeatureSettings = "tnum",
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )
                    // The unit line appears only when the state carries a unit string.
                    state.unit?.let { unit ->
                        Text(
                            text = unit,
                            color = TrackNavy,
                            fontSize = unitSize,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Visible,
                            softWrap = false,
                            maxLines = 1,
                            style = unitStyle,
                        )
                    }
                }
            }
        }
    }
}
