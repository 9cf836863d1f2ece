package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/**
 * Speed card content. It passes the current speed, the min and max extrema, and size limits
 * derived from the card height to SpeedCardBody.
 */
internal class MainScreenSpeedContent(
	private val currentSpeedDelegate: State<Float>,
	private val showLocalSpeedExtremaDelegate: State<Boolean>,
	private val speedExtremaMaxDelegate: State<Float>,
	private val speedExtremaMinDelegate: State<Float>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
	override fun invoke(
		box: BoxWithConstraintsScope,
		`$composer`: Composer,
		`$changed`: Int
	) {
		sourceInformation(`$composer`, "C1779@88614L654:MainScreen.kt#4lwgyd")
		var `$dirty` = `$changed`
		if ((`$changed` and 6) == 0) {
			`$dirty` = `$changed` or (if (`$composer`.changed(box)) 4 else 2)
		}
		if ((`$dirty` and 19) == 18 && `$composer`.skipping) {
			`$composer`.skipToGroupEnd()
		} else {
			if (isTraceInProgress()) {
				traceEventStart(
					209445105, `$dirty`, -1,
					"ru.drametra.app.ui.screen.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:1773)"
				)
			}
			// Every limit below scales with the card height only. A height of 200 gives a speed
			// limit of 112, a unit label of 18 and a corner value of 52. extremaCapWidthSp stays
			// at 12 at any height.
			val parentH = box.maxHeight.value
			// Size caps as fractions of the card height
			val speedCap = 0.56f
			val cornerValue = 0.26f
			SpeedCardBody(
				kmh = this.currentSpeedDelegate.value,
				showLocalSpeedExtrema = this.showLocalSpeedExtremaDelegate.value,
				maxKmh = this.speedExtremaMaxDelegate.value,
				minKmh = this.speedExtremaMinDelegate.value,
				extremaCapWidthSp = 12.0f,
				speedCapPx = (parentH * speedCap),
				kmhUnitCapPx = (parentH * 0.09f),
				cornerValuePx = (parentH * cornerValue),
				modifier = Modifier.fillMaxSize(),
				`$composer`, 100687872, 0
			)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
	}
}
