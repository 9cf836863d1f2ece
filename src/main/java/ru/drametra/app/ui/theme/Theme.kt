package ru.drametra.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Lower-case names used by the team, GPS and track-details screens (kept out of Color.kt: the
// JVM getters of LapCyan and lapCyan would clash in one file class).
val asphaltGray = AsphaltGray
val greenDelta = GreenDelta
val heatRed = HeatRed
val lapCyan = LapCyan
val telemetrySilver = TelemetrySilver

private val DrameTraColorScheme = darkColorScheme(
    primary = LapCyan,
    onPrimary = TrackNavy,
    secondary = GreenDelta,
    onSecondary = TrackNavy,
    background = TrackNavy,
    onBackground = Color.White,
    surface = ProtocolGraphite,
    onSurface = Color.White,
    surfaceVariant = AsphaltGray,
    onSurfaceVariant = TelemetrySilver,
    error = HeatRed,
)

/** The app is dark only: one colour scheme, no dynamic colour. */
@Composable
fun DrameTraTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = DrameTraColorScheme, content = content)
}
