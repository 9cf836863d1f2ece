package ru.drametra.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import kotlin.math.min

/** Эталонный размер шрифта (sp), при котором [TextMeasurer] замеряет текст. */
const val HUD_FIT_REFERENCE_SP = 100f

/**
 * Доля ширины ряда под текст.
 */
const val HUD_FIT_WIDTH_SAFETY_MARGIN = 0.94f

/**
 * Максимальный font size (в тех же единицах, что [androidx.compose.ui.unit.sp]), при котором
 * строка шириной [measuredWidthAtReferencePx] при [referenceSp] sp влезает в [availableWidthRaw],
 * не больше [heightCapRaw] и не меньше 1.
 */
fun hudFitFontSizeRaw(
    measuredWidthAtReferencePx: Float,
    availableWidthRaw: Float,
    heightCapRaw: Float,
    referenceSp: Float = HUD_FIT_REFERENCE_SP,
    safetyMargin: Float = HUD_FIT_WIDTH_SAFETY_MARGIN,
    /** Суммарный letterSpacing по всем символам; вычитается из доступной ширины. */
    letterSpacingTotalRaw: Float = 0f,
): Float {
    // With no width, fall back to the 1 sp minimum.
    if (availableWidthRaw <= 0f) return 1f
    // Nothing to measure, so only the height cap limits the size.
    if (measuredWidthAtReferencePx <= 0f) return heightCapRaw.coerceAtLeast(1f)
    val allowedW = availableWidthRaw * safetyMargin
    // Width scales linearly with font size. For example, 500 available × 0.94 = 470, and text 200
    // wide at 100 sp gives 235 before the height cap.
    val scaledW = (allowedW - letterSpacingTotalRaw.coerceAtLeast(0f)) * referenceSp / measuredWidthAtReferencePx
    val size = min(heightCapRaw, scaledW)
    return size.coerceAtLeast(1f)
}

/**
 * Замер при [HUD_FIT_REFERENCE_SP] с тем же [style], но без letterSpacing в измерении;
 * letterSpacing (в sp) учитывается отдельно как значение × [text].length.
 */
@Composable
fun rememberHudFittedFontSize(
    textMeasurer: TextMeasurer,
    style: TextStyle,
    text: String,
    availableWidthPx: Float,
    heightCapP: Float,
): Float = remember(
    text,
    style,
    availableWidthPx,
    heightCapP,
    textMeasurer,
) {
    if (text.isEmpty()) {
        hudFitFontSizeRaw(0f, availableWidthPx, heightCapP)
    } else {
        val lsAsRawPerUnit = if (style.letterSpacing.isSp) style.letterSpacing.value else 0f
        // Всегда без spacing в самом measure (иначе double-count с lsPer×N).
        val measureStyle = if (style.letterSpacing.isSp) style.copy(letterSpacing = 0.sp) else style
        // Density(1, 1) makes 1 sp equal 1 px, so the measured width is in the same raw units as
        // availableWidthPx.
        val m = textMeasurer.measure(
            text = text,
            style = measureStyle.merge(TextStyle(fontSize = HUD_FIT_REFERENCE_SP.sp)),
            softWrap = false,
            density = Density(1f, 1f),
        )
        val w = m.size.width.toFloat()
        val letterSpacingTotal = lsAsRawPerUnit * text.length
        hudFitFontSizeRaw(
            measuredWidthAtReferencePx = w,
            availableWidthRaw = availableWidthPx,
            heightCapRaw = heightCapP,
            letterSpacingTotalRaw = letterSpacingTotal,
        )
    }
}

/** Отношение высоты строки к размеру шрифта (по замеру «0» при эталонном размере). */
@Composable
fun rememberHudLineRatio(
    textMeasurer: TextMeasurer,
    style: TextStyle,
): Float = remember(style, textMeasurer) {
    val r = textMeasurer.measure(
        text = "0",
        style = style.merge(TextStyle(fontSize = HUD_FIT_REFERENCE_SP.sp)),
        softWrap = false,
        density = Density(1f, 1f),
    )
    val m = r.size.height.toFloat()
    // Used when the measurement reports zero height.
    if (m > 0f) m / HUD_FIT_REFERENCE_SP else 1.18f
}
