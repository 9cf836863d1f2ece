/*
 * Lays out the delta card: an optional best-lap or last-lap label above one line of delta text
 * whose font size is fitted to the card. The container's size is read through BoxWithConstraints.
 * A height cap is built from deltaValueHeightFraction and a measured line ratio, and
 * rememberHudFittedFontSize then returns the fitted size at font scale 1. That size is divided by
 * the user's font scale before it is used as sp. Every input comes from the constructor, and
 * invoke only reads them.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.min
import ru.drametra.app.R
import ru.drametra.app.ui.components.rememberHudFittedFontSize
import ru.drametra.app.ui.components.rememberHudLineRatio
import ru.drametra.app.ui.theme.TelemetrySilver
import ru.drametra.app.ui.viewmodel.DeltaReferenceType

/**
 * Delta card content: the delta value fitted to the card size, with an optional
 * reference-lap label above it.
 */
internal class DeltaCardColumnContent(
    private val deltaValueHeightFraction: Float,
    private val formattedDelta: String,
    private val showReferenceLabel: Boolean,
    private val deltaReferenceType: DeltaReferenceType,
    private val deltaColor: Color,
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
                        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                            val containerHeight = maxHeight
                            val maxH = containerHeight.value
                            val fontScale = LocalDensity.current.fontScale
                            val textMeasurer = rememberTextMeasurer()
                            // The 16 taken from the width matches the 8.dp padding on each side of
                            // the Column below. The floor of 1 keeps the fit from working with
                            // zero or negative width when the card is very narrow.
                            val availW = (maxWidth.value - 16f).coerceAtLeast(1f)
                            // This style matches the drawn delta Text in weight, family, tabular
                            // figures and dropped font padding, so the measurements match what is
                            // drawn. It has no font size because the fit chooses one.
                            val deltaStyleForFit = TextStyle(
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Monospace,
                                fontFeatureSettings = "tnum",
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                            val deltaLineRatio = rememberHudLineRatio(textMeasurer, deltaStyleForFit)
                            // The cap is the smaller of the height share and the padded height
                            // divided by the line ratio. For example, with maxH 200, a fraction of
                            // 0.5 and a ratio of 1.2, the values are 100 and 153.3, so the cap is
                            // 100.
                            val totalNatural = min(
                                deltaValueHeightFraction * maxH,
                                ((maxH - 16f) / deltaLineRatio).coerceAtLeast(1f)
                            )
                            val blockSpAtFontScale1 = rememberHudFittedFontSize(
                                textMeasurer = textMeasurer,
                                style = deltaStyleForFit,
                                text = formattedDelta,
                                availableWidthPx = availW,
                                heightCapP = totalNatural,
                            )
                            // An sp size is multiplied by fontScale when it is drawn, so dividing
                            // here cancels that. A fitted 40 at fontScale 1.25 becomes 32.sp and
                            // draws at the fitted 40.
                            val sharedFontSp = (blockSpAtFontScale1 / fontScale).coerceAtLeast(1f).sp
                            // The label is 10% of the height but never under 10, and both values
                            // are divided by fontScale for the same reason. With maxH 80 the
                            // result is max(8, 10), which is 10/fontScale.
                            val labelSp = kotlin.math.max(maxH * 0.10f / fontScale, 10f / fontScale).coerceAtLeast(1f).sp
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // The delta's height cap does not subtract this label's height.
                                if (showReferenceLabel) {
                                    val label = when (deltaReferenceType) {
                                        DeltaReferenceType.BEST_LAP -> stringResource(R.string.main_delta_reference_best)
                                        DeltaReferenceType.LAST_LAP -> stringResource(R.string.main_delta_reference_last)
                                    }
                                    Text(
                                        text = label,
                                        color = TelemetrySilver,
                                        fontSize = labelSp,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                                // With softWrap off, a single line and visible overflow, the delta
                                // never wraps or ellipsizes. Text wider than the card draws past
                                // the edges, centred.
                                Text(
                                    text = formattedDelta,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = deltaColor,
                                    fontSize = sharedFontSp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Visible,
                                    softWrap = false,
                                    maxLines = 1,
                                    style = TextStyle(
                                        fontFamily = FontFamily.Monospace,
                                        fontFeatureSettings = "tnum",
                                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                                    )
                                )
                            }
                        }
    }
}
