/*
 * Builds the composable body of a lap-time card, sized from the box's own constraints. The value
 * font size is fitted first to the full width and a row height of maxHeight / 1.18. The value is
 * then measured at that size with Density(1f, 1f), so its pixel width is in the same units as
 * maxW. The label gets the rest of the width, and its font size is fitted to that width and to h *
 * 0.3. Both sizes are divided by fontScale, floored at 1, because Compose multiplies sp by
 * fontScale again when it draws. For example, maxW = 200 with a measured value width of 94 gives
 * labelShare = 100 and labelW = 100.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.drametra.app.ui.components.rememberHudFittedFontSize
import ru.drametra.app.ui.theme.telemetrySilver

/**
 * Lap card body: label and value side by side in one row. The value is fitted to the full box
 * first; the label gets the width left over by the measured value.
 */
internal fun LapTimeCardBodyLambda(
    textMeasurer: TextMeasurer,
    valueText: String,
    fontScale: Float,
    h: Float,
    labelStyle: TextStyle,
    label: String,
    labelTestTag: String?,
    valueColor: Color,
    valueTestTag: String?
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val maxW = this.maxWidth.value
    val maxH = this.maxHeight.value
    val rowH = maxH / 1.18f
    val valueStyle =
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            fontFeatureSettings = "tnum",
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    val valuePxRaw =
        rememberHudFittedFontSize(textMeasurer, valueStyle, valueText, maxW, rowH)
    val valuePxAdj = (valuePxRaw / fontScale).coerceAtLeast(1f)
    val valueFontSp = valuePxAdj.sp
    val sharePlain =
        textMeasurer
            .measure(
                text = valueText,
                style =
                    valueStyle.merge(
                        TextStyle(fontSize = valuePxRaw.sp)
                    ),
                softWrap = false,
                density = Density(1f, 1f)
            )
            .size
            .width
            .toFloat()
    // Reserve a little extra room for the value's tabular digits
    val labelShare = sharePlain / 0.94f
    val labelW = (maxW - labelShare).coerceAtLeast(0f)
    val labelH = h * 0.3f
    val labelPxRaw =
        rememberHudFittedFontSize(textMeasurer, labelStyle, label, labelW, labelH)
    val labelFontSp = (labelPxRaw / fontScale).coerceAtLeast(1f).sp
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label has a fixed width of labelW, which can be 0 when the value takes the whole
        // width. With Visible overflow and no wrapping, the label then draws past its slot instead
        // of breaking onto more lines. Each test tag is added only when its string is non-null.
        Text(
            label,
            modifier =
                Modifier
                    .then(if (labelTestTag != null) Modifier.testTag(labelTestTag) else Modifier)
                    .width(labelW.dp),
            color = telemetrySilver,
            fontSize = labelFontSp,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1,
            style = labelStyle
        )
        // weight(1f) gives the value the width left after the label, which is maxW - labelW.
        // Unless labelW was clamped to 0, that equals labelShare, which is at least the measured
        // value width. End alignment keeps the tabular digits on the right edge.
        Text(
            valueText,
            modifier =
                Modifier
                    .weight(1f)
                    .then(if (valueTestTag != null) Modifier.testTag(valueTestTag) else Modifier),
            color = valueColor,
            fontSize = valueFontSp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1,
            style = valueStyle
        )
    }
}
