/*
 * Feeds the speed card body with live speed, the optional local extrema and text heights derived
 * from the card's height. Each State is read during composition, so a change to any of them
 * recomposes the card.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class MainScreenSpeedContent(
	private val currentSpeedDelegate: State<Float>,
	private val showLocalSpeedExtremaDelegate: State<Boolean>,
	private val speedExtremaMaxDelegate: State<Float?>,
	private val speedExtremaMinDelegate: State<Float?>,
) {
	@Composable
	operator fun invoke(box: BoxWithConstraintsScope) {
			val parentH = box.maxHeight.value
			// Size caps as fractions of the card height
			val speedCap = 0.56f
			val cornerValue = 0.26f
			// Heights scale with the card: a card 100 high gives 56 for the main speed, 9 for the
			// label and 26 for the extrema values. The extrema label stays at a fixed 12 whatever
			// the size.
			SpeedCardBody(
				currentSpeed = this.currentSpeedDelegate.value,
				showLocalSpeedExtrema = this.showLocalSpeedExtremaDelegate.value,
				speedExtremaMax = this.speedExtremaMaxDelegate.value,
				speedExtremaMin = this.speedExtremaMinDelegate.value,
				extremaLabelHeight = 12.0f,
				mainTextHeight = (parentH * speedCap),
				labelHeight = (parentH * 0.09f),
				extremaValueHeight = (parentH * cornerValue),
				modifier = Modifier.fillMaxSize()
			)
	}
}
