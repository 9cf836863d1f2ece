/*
 * Lays out a lap-time card as a label in the top-left corner plus a value placed either beside the
 * label or below it, with both font sizes fitted to the box. The box constraints drive every
 * measurement, and maxWidth and maxHeight are floored at 1. The label is sized twice: once for a
 * side slot 35% of the width wide and once for the full width. Each size is shrunk to fit if
 * needed and then measured again. The side result is used unless it drops below 10, and the
 * label's measured width and height then limit the space left for the value.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.drametra.app.ui.components.rememberHudFittedFontSize
import ru.drametra.app.ui.theme.telemetrySilver

/**
 * Содержимое карточки времени круга: подпись и значение, подобранные под размеры бокса.
 */
internal class LapTimeCardBodyBox(
    private val cornerValueStyle: TextStyle,
    private val textMeasurer: TextMeasurer,
    private val labelStyle: TextStyle,
    private val label: String,
    private val fontScale: Float,
    private val valueText: String,
    private val rawDensity: Density,
    private val valueColor: Color,
    private val labelTestTag: String?,
    private val valueTestTag: String?,
) {

    /**
     * Takes the BoxWithConstraints scope explicitly so the layout can read maxWidth and maxHeight,
     * and all sizes are recomputed from those constraints.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        scope.run {
            // The label may take at most 24% of the box height, floored at 10 when mhCap is
            // computed; for an 80-tall box that cap is 19.2.
            val titleCap = 0.24f
            val mw = maxWidth.value.coerceAtLeast(1f)
            val mh = maxHeight.value.coerceAtLeast(1f)
            // Высота строки на единицу размера шрифта, измеренная по символу «0» при 100 sp.
            val lineH = remember(cornerValueStyle, textMeasurer) {
                val layout = textMeasurer.measure(
                    "0",
                    style = cornerValueStyle.merge(TextStyle(fontSize = 100.sp)),
                    softWrap = false,
                    density = rawDensity,
                )
                val h = layout.size.height.toFloat()
                // A zero-height layout falls back to 1.18 so the later divisions by lineH stay
                // finite; a 118-pixel-tall "0" would likewise give 1.18.
                if (h > 0f) h / 100f else 1.18f
            }
            val mhCap = (mh * titleCap).coerceAtLeast(10f)
            // candidateH targets the side slot (35% of the width) and candidateW the full width;
            // both share the same height cap.
            val candidateH = rememberHudFittedFontSize(
                textMeasurer,
                labelStyle,
                label,
                mw * 0.35f,
                mhCap,
            )
            val candidateW = rememberHudFittedFontSize(
                textMeasurer,
                labelStyle,
                label,
                maxWidth.value.coerceAtLeast(1f),
                mhCap,
            )
            val midW = mw * 0.35f
            var widthH = candidateH
            var h1 = rememberLiveLabelDp(
                textMeasurer,
                label,
                labelStyle,
                widthH / fontScale,
            )
            // If the label measured at widthH still exceeds the side slot, the size is scaled down
            // by the overflow ratio with a 2% margin. For example, a 50-wide label in a 35-wide
            // slot scales the size by about 0.686, and the label is then measured again so that h1
            // matches what is drawn.
            if (h1.first > midW && h1.first > 0f) {
                widthH *= midW * 0.98f / h1.first
            }
            h1 = rememberLiveLabelDp(
                textMeasurer,
                label,
                labelStyle,
                widthH / fontScale,
            )
            // A side-slot size below 10 switches to the full-width label sized next, and this flag
            // also forbids placing the value beside the label.
            val orientHeight = widthH < 10f
            val midW2 = maxWidth.value.coerceAtLeast(1f)
            var widthSymm = candidateW
            var h2 = rememberLiveLabelDp(
                textMeasurer,
                label,
                labelStyle,
                widthSymm / fontScale,
            )
            // Applies the same shrink-and-remeasure as for the side slot, but against the full
            // width.
            if (h2.first > midW2 && h2.first > 0f) {
                widthSymm *= midW2 * 0.98f / h2.first
            }
            val h3 = rememberLiveLabelDp(
                textMeasurer,
                label,
                labelStyle,
                widthSymm / fontScale,
            )
            // The chosen size is divided by fontScale before it becomes sp, and it is floored at 1
            // sp.
            val chosenLabelSp = if (orientHeight) {
                (widthSymm / fontScale).coerceAtLeast(1f).sp
            } else {
                (widthH / fontScale).coerceAtLeast(1f).sp
            }
            // The label box gets one unit of slack over its measured width, clamped to 1..mw so it
            // never exceeds the card width.
            val labelWp =
                if (orientHeight) {
                    (h3.first + 1f).coerceIn(1f, mw)
                } else {
                    (h1.first + 1f).coerceIn(1f, mw)
                }
            val labelH = if (orientHeight) h3.second else h1.second

            // Gives the width left beside the label after a 4-unit gap; for example, 200 − 61 − 4
            // = 135.
            val valW = (mw - labelWp - 4f).coerceAtLeast(1f)
            // Gives the height left below the label after a 2-unit gap, divided by lineH so it is
            // expressed in font-size units.
            val vAreaH = ((mh - labelH - 2f) / lineH).coerceAtLeast(1f)
            // fHeight fits the value beside the label using the full height, while fWidth fits it
            // below the label across the full width.
            val fHeight = rememberHudFittedFontSize(
                textMeasurer,
                cornerValueStyle,
                valueText,
                valW,
                mh / lineH,
            )
            val fWidth = rememberHudFittedFontSize(
                textMeasurer,
                cornerValueStyle,
                valueText,
                mw,
                vAreaH,
            )
            // The value goes beside the label only when the label is in its side slot and that fit
            // is at least as large; ties go to beside. A beside value is centred vertically at the
            // right within valW, and a value below is anchored bottom-right across the full width.
            val orientValH = !orientHeight && fHeight >= fWidth
            val chosenValSp = ((if (orientValH) fHeight else fWidth) / fontScale)
                .coerceAtLeast(1f)
                .sp
            val valTight = if (orientValH) valW else mw
            val aValAlign = if (orientValH) {
                Alignment.CenterEnd
            } else {
                Alignment.BottomEnd
            }
            // Both texts are single-line with visible overflow and no wrapping, so the widths
            // computed above are their only bound.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Text(
                    text = label,
                    style = labelStyle,
                    color = telemetrySilver,
                    fontSize = chosenLabelSp,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .width(labelWp.dp)
                        .then(
                            if (labelTestTag != null) Modifier.testTag(labelTestTag) else Modifier,
                        ),
                )
                Text(
                    text = valueText,
                    style = cornerValueStyle,
                    color = valueColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    fontSize = chosenValSp,
                    modifier = Modifier
                        .align(aValAlign)
                        .width(valTight.dp)
                        .then(
                            if (valueTestTag != null) Modifier.testTag(valueTestTag) else Modifier,
                        ),
                )
            }
        }
    }
}
