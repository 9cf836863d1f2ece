/*
 * Lays out a Delta grid cell as one row of blocks. The cell's pixel width, minus the row padding,
 * goes through shared helpers that return a per-block slot width and a count of trailing filler
 * slots. Both results are then handed to DeltaBlockRow.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import ru.drametra.app.ui.viewmodel.DeltaBlockPresentation

/** Контент ячейки Delta: [BoxWithConstraintsScope] — только блоки, с шириной по ячейке сетки. */
internal class DeltaVisualBlocksContent(
    private val numBlocks: Int,
    private val presentation: DeltaBlockPresentation,
    private val maxBlocks: Int,
    private val blockColor: Color,
    private val isDiamond: Boolean,
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val density = LocalDensity.current
        // The padding applies on both sides, so it is subtracted twice. Constraints are in pixels,
        // so the dp padding is rounded to whole pixels first.
        val innerWidthPx =
            constraints.maxWidth - with(density) { (deltaBlockRowHorizontalPadding * 2).roundToPx() }
        val slotWidthPx =
            deltaBlockSlotWidthPx(
                containerWidthPx = innerWidthPx,
                spacingPx = with(density) { deltaBlockRowSpacing.roundToPx() },
                maxBlocks = maxBlocks,
            )
        // The slot width is worked out in whole pixels and only then turned back into dp, so the
        // single width passed to the row stays pixel-aligned.
        val blockWidth = with(density) { slotWidthPx.toDp() }
        val trailingFiller =
            deltaBlockTrailingFillerSlots(
                presentation = presentation,
                numBlocks = numBlocks,
                maxBlocks = maxBlocks,
            )
        DeltaBlockRow(
            numBlocks = numBlocks,
            trailingFillerSlots = trailingFiller,
            blockColor = blockColor,
            isDiamond = isDiamond,
            proportionalHeight = true,
            blockWidth = blockWidth,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
