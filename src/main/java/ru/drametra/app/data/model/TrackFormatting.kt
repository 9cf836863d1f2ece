/*
 * Builds track display text: formatTrackLength renders metres through a kilometre or metre
 * template, and trackMetaLine joins the non-blank city, country and length.
 */
package ru.drametra.app.data.model

import java.util.Locale
import kotlin.math.roundToLong

/**
 * Форматирование длины трека (в метрах) для UI.
 */
fun formatTrackLength(
    lengthMeters: Double?,
    kmTemplate: String,
    mTemplate: String
): String? {
    if (lengthMeters == null) return null
    return if (lengthMeters >= 1000) {
        val km = lengthMeters / 1000.0
        // Locale.ROOT forces a dot as the decimal separator, so 1534.0 m gives "1.5".
        val kmText = String.format(Locale.ROOT, "%.1f", km)
        String.format(kmTemplate, kmText)
    } else {
        // The value is rounded to whole metres, so 999.6 yields "1000" with the metre template.
        val m = lengthMeters.roundToLong().toString()
        String.format(mTemplate, m)
    }
}

/** Короткая строка под названием трека: `Город · Страна · длина` (без пустых сегментов). */
fun trackMetaLine(city: String?, country: String?, length: String?): String? {
    val parts = listOfNotNull(
        city?.takeIf { it.isNotBlank() },
        country?.takeIf { it.isNotBlank() },
        length?.takeIf { it.isNotBlank() }
    )
    if (parts.isEmpty()) return null
    return parts.joinToString(" · ")
}
