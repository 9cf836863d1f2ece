/*
 * Draws the best-lap card as one row: a localized label at the start, then the best lap time in
 * the width that is left, aligned to the end. The current font scale is read once and passed to
 * both the label and BestLapContent, so both size their text against the same scale. The
 * bestLapTime state and the viewModel are not read here; they are handed on unchanged to
 * BestLapContent.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.drametra.app.R
import ru.drametra.app.ui.viewmodel.MainViewModel

internal class BestLapCardContent(
    private val bestLapTime: State<Long?>,
    private val viewModel: MainViewModel,
) {
    /**
     * Marking invoke as an operator lets a holder of this object call it like a composable
     * function inside the card's layout.
     */
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
                        val fontScale = LocalDensity.current.fontScale
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The label is given a fixed em size of 13 with the shared font scale,
                            // so its width is set by the text and not by the card.
                            LapCardLabel(
                                text = stringResource(R.string.main_lap_best),
                                emSize = 13f,
                                fontScale = fontScale,
                            )
                            // weight(1f) gives this box all the row width left after the label and
                            // padding. BestLapContent then gets its bounds from the constraints,
                            // and CenterEnd keeps the time against the right edge.
                            BoxWithConstraints(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f),
                                contentAlignment = Alignment.CenterEnd
                            ) {
                                BestLapContent(fontScale, bestLapTime, viewModel)
                            }
                    }
    }
}
