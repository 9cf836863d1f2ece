/*
 * Lays out the smaller HUD pieces: the speed card body, the grey caption of the lap cards, a label
 * measured in dp, and a row of delta blocks. Text that must fill a fixed box gets its size from
 * rememberHudFittedFontSize. That size is then divided by the font scale so the user's font
 * setting does not enlarge it again. For the delta row, a caller can take a slot width from
 * deltaBlockSlotWidthPx and a filler count from deltaBlockTrailingFillerSlots and pass both to
 * DeltaBlockRow. That row applies the padding and spacing constants declared here, so any width
 * computed for it must use the same values.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import ru.drametra.app.R
import ru.drametra.app.ui.components.rememberHudFittedFontSize
import ru.drametra.app.ui.theme.TelemetrySilver
import ru.drametra.app.ui.viewmodel.DeltaBlockPresentation

// Small HUD parts the MainScreen pieces call: speed card body, lap card label, label measuring and
// the delta block row.

internal val deltaBlockRowHorizontalPadding: Dp = 8.dp
/**
 * Gap that spacedBy puts between neighbouring slots, fillers included; n slots have n - 1 such
 * gaps, which is what deltaBlockSlotWidthPx subtracts.
 */
internal val deltaBlockRowSpacing: Dp = 4.dp

/** Speed value with its unit and, when enabled, the local max/min speeds below it. */
@Composable
internal fun SpeedCardBody(
    currentSpeed: Float,
    showLocalSpeedExtrema: Boolean,
    speedExtremaMax: Float?,
    speedExtremaMin: Float?,
    labelHeight: Float,
    mainTextHeight: Float,
    extremaLabelHeight: Float,
    extremaValueHeight: Float,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints is used only to read maxWidth in dp, which sizes every line below.
    BoxWithConstraints(modifier) {
        // Subtracts the 8dp padding on each side, so a 120dp card fits its text into 104dp; the
        // floor of 1 means the fitting call never gets a zero or negative width.
        val w = (maxWidth.value - 16f).coerceAtLeast(1f)
        Column(
            Modifier.fillMaxSize().padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each line gets its own height cap from the caller, so the unit, the value and the
            // extrema can have different sizes within the same width.
            HudFittedText(stringResource(R.string.main_speed_unit), w, labelHeight, TelemetrySilver)
            // The speed is rounded to the nearest whole number, so 87.6 shows as "88".
            HudFittedText(currentSpeed.roundToInt().toString(), w, mainTextHeight, MaterialTheme.colorScheme.onBackground)
            if (showLocalSpeedExtrema) {
                Row(Modifier.fillMaxWidth()) {
                    // The max/min pairs go left then right, and each column has weight 1, so each
                    // gets half the row; that is why the fitting width is w / 2.
                    listOf(R.string.hud_speed_max_label to speedExtremaMax, R.string.hud_speed_min_label to speedExtremaMin).forEach { (label, kmh) ->
                        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                            HudFittedText(stringResource(label), w / 2f, extremaLabelHeight, TelemetrySilver)
                            // A null extreme shows as "--" instead of a number.
                            HudFittedText(kmh?.roundToInt()?.toString() ?: "--", w / 2f, extremaValueHeight, MaterialTheme.colorScheme.onBackground)
                        }
                    }
                }
            }
        }
    }
}

/** One bold line fitted to [width] × [heightCap] (dp), not scaled again by the font scale. */
@Composable
private fun HudFittedText(text: String, width: Float, heightCap: Float, color: Color) {
    // The bold weight goes into the measured style and the drawn style alike, so the fitted size
    // matches what is drawn.
    val style = TextStyle(fontWeight = FontWeight.Bold)
    // The fitted size is in dp-like units for the given width × heightCap box.
    val size = rememberHudFittedFontSize(rememberTextMeasurer(), style, text, width, heightCap)
    // sp multiplies by the font scale, so dividing first cancels it: a fit of 20 at font scale
    // 1.25 is set as 16sp and still draws 20 high; the floor of 1 avoids a zero size.
    Text(text, color = color, fontSize = (size / LocalDensity.current.fontScale).coerceAtLeast(1f).sp, maxLines = 1, softWrap = false, style = style)
}

/** Grey caption of the last/best lap cards, [emSize] dp whatever the font scale. */
@Composable
internal fun LapCardLabel(text: String, emSize: Float, fontScale: Float) {
    // Like HudFittedText, divides by the font scale so the caption stays emSize; the 8dp end
    // padding keeps it off whatever follows in the row.
    Text(
        text,
        color = TelemetrySilver,
        fontSize = (emSize / fontScale).sp,
        fontWeight = FontWeight.Medium,
        maxLines = 1,
        softWrap = false,
        modifier = Modifier.padding(end = 8.dp),
    )
}

/** Width and height (dp) of [label] drawn at [sp] with the screen's density. */
@Composable
internal fun rememberLiveLabelDp(textMeasurer: TextMeasurer, label: String, style: TextStyle, sp: Float): Pair<Float, Float> {
    // Density is read here so it can be a key of remember below.
    val density = LocalDensity.current
    // The keys include density, so a density change or a new label, style or size measures again;
    // otherwise the cached pair is returned.
    return remember(textMeasurer, label, style, sp, density) {
        // merge lets the given sp override any font size already in style; softWrap = false
        // measures the label as one line.
        val size = textMeasurer.measure(label, style.merge(TextStyle(fontSize = sp.sp)), softWrap = false, density = density).size
        // Pixels are divided by density to give dp, for example 84px at density 2.0 is 42dp.
        size.width / density.density to size.height / density.density
    }
}

/** Width of one block slot so that [maxBlocks] slots and their gaps fill the container. */
internal fun deltaBlockSlotWidthPx(containerWidthPx: Int, spacingPx: Int, maxBlocks: Int): Int =
    ((containerWidthPx - spacingPx * (maxBlocks - 1)) / maxBlocks.coerceAtLeast(1)).coerceAtLeast(1)

/** START pads the row with empty slots so the blocks grow from the left; CENTER keeps them centred. */
internal fun deltaBlockTrailingFillerSlots(presentation: DeltaBlockPresentation, numBlocks: Int, maxBlocks: Int): Int =
    if (presentation == DeltaBlockPresentation.START) (maxBlocks - numBlocks).coerceAtLeast(0) else 0

/**
 * Draws a rhombus whose corners touch the middle of each edge of the block's bounds.
 */
private val DiamondShape = GenericShape { size, _ ->
    moveTo(size.width / 2f, 0f)
    // From the top centre the path goes clockwise: right middle, bottom centre, left middle.
    lineTo(size.width, size.height / 2f)
    lineTo(size.width / 2f, size.height)
    lineTo(0f, size.height / 2f)
    // close() joins left middle back to the top centre.
    close()
}

/** Row of delta blocks (diamonds when ahead), followed by empty filler slots. */
@Composable
internal fun DeltaBlockRow(
    numBlocks: Int,
    trailingFillerSlots: Int,
    blockColor: Color,
    isDiamond: Boolean,
    proportionalHeight: Boolean,
    blockWidth: Dp,
    modifier: Modifier = Modifier,
) {
    // Blocks are centred, so with no fillers (CENTER) a short row sits in the middle; with START
    // fillers, blocks plus fillers span the row and the blocks end up on the left.
    Row(
        modifier.padding(horizontal = deltaBlockRowHorizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(deltaBlockRowSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Non-diamond blocks are rectangles with 2dp corners.
        val shape = if (isDiamond) DiamondShape else RoundedCornerShape(2.dp)
        // Each block is blockWidth wide and either 70% of the row's height or a square blockWidth
        // tall.
        repeat(numBlocks) {
            Box(
                Modifier.width(blockWidth)
                    .then(if (proportionalHeight) Modifier.fillMaxHeight(0.7f) else Modifier.height(blockWidth))
                    .background(blockColor, shape),
            )
        }
        // Fillers are invisible but take a slot width and the row spacing, so 3 blocks with
        // maxBlocks 10 leave 7 fillers after them.
        repeat(trailingFillerSlots) { Spacer(Modifier.width(blockWidth)) }
    }
}
