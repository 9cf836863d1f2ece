package ru.drametra.app.ui.theme

import androidx.compose.ui.graphics.Color

// Palette of the app; TrackNavy and LapCyan match @color/track_navy and @color/lap_cyan.
val TrackNavy = Color(0xFF0B1D3A)
val LapCyan = Color(0xFF00D1FF)
val LapSteel = Color(0xFF7A8A9E)
val AsphaltGray = Color(0xFF2A2D33)
val PitGray = Color(0xFF3A3F47)
val ProtocolGraphite = Color(0xFF1E2126)
val TelemetrySilver = Color(0xFFB8C1CC)
val GreenDelta = Color(0xFF22C55E)
val HeatRed = Color(0xFFEF4444)

