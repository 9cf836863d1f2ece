/*
 * Draws only the card's label, across the full width of the scope. Its font size is fitted to that
 * width and to a height cap taken from stackedInnerH rather than from the scope's own height.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import ru.drametra.app.ui.components.rememberHudFittedFontSize
import ru.drametra.app.ui.theme.telemetrySilver

/**
 * Стековая раскладка: подпись карточки на всю ширину.
 */
internal class LapTimeCardBodyStacked(
    private val stackedInnerH: Float,
    private val textMeasurer: TextMeasurer,
    private val labelStyle: TextStyle,
    private val label: String,
    private val fontScale: Float,
    private val labelTestTag: String?,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        scope.run {
            val w = maxWidth.value
            // The height cap is 24% of stackedInnerH, floored at 9; a 50-tall stack gives 12, and
            // a 30-tall one gives 9.
            val lim = (stackedInnerH * 0.24f).coerceAtLeast(9f)
            val labelPx = rememberHudFittedFontSize(
                textMeasurer,
                labelStyle,
                label,
                w,
                lim,
            )
            // The fitted size is divided by fontScale before it becomes sp, and it is floored at 1
            // sp so a zero result still yields a usable font size.
            val uh = (labelPx / fontScale).coerceAtLeast(1f).sp
            // The text is a single unwrapped line with visible overflow, and the test tag is
            // attached only when labelTestTag is non-null.
            Text(
                text = label,
                style = labelStyle,
                color = telemetrySilver,
                fontSize = uh,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (labelTestTag != null) Modifier.testTag(labelTestTag) else Modifier,
                    ),
            )
        }
    }
}
