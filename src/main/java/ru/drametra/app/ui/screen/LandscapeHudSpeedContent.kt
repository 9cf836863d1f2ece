/*
 * Renders the landscape HUD speed cell. SpeedCardBody receives heights that are fixed fractions of
 * the cell's maxHeight, so its text scales with the cell.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Контент ячейки speed: [BoxWithConstraintsScope] — пропорциональные пропорции спидометра. */
internal class LandscapeHudSpeedContent(
    private val currentSpeed: Float,
    private val showLocalSpeedExtrema: Boolean,
    private val speedExtremaMax: Float?,
    private val speedExtremaMin: Float?,
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val hPx = maxHeight.value
        // The four fractions add up to 0.80 of the height. For example, a 100 dp cell gives 12,
        // 38, 8 and 22. These are dp counts, because maxHeight.value is in dp.
        val labelH = hPx * 0.12f
        val mainTextH = hPx * 0.38f
        val extremaLabelH = hPx * 0.08f
        val extremaValH = hPx * 0.22f
        SpeedCardBody(
            currentSpeed = currentSpeed,
            showLocalSpeedExtrema = showLocalSpeedExtrema,
            speedExtremaMax = speedExtremaMax,
            speedExtremaMin = speedExtremaMin,
            labelHeight = labelH,
            mainTextHeight = mainTextH,
            extremaLabelHeight = extremaLabelH,
            extremaValueHeight = extremaValH,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
