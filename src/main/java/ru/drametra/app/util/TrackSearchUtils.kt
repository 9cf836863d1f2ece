package ru.drametra.app.util

import java.text.Normalizer

/**
 * Нижний регистр, стрипит диакритические знаки (NFD + удаление combining marks).
 * Благодаря этому «ё» и «е» при поиске в UI совпадают.
 */
fun normalizeForSearch(s: String): String =
    Normalizer.normalize(s.lowercase(), Normalizer.Form.NFD).replace(
        Regex("\\p{Mn}+"),
        "",
    )

fun matchesTrackSearch(
    displayName: String,
    query: String,
): Boolean {
    if (query.isEmpty()) return true
    return normalizeForSearch(displayName).contains(normalizeForSearch(query))
}

fun matchesAnyTrackSearch(
    names: List<String>,
    query: String,
): Boolean {
    // An empty query returns true even for an empty names list; any other query never matches an
    // empty list.
    if (query.isEmpty()) return true
    return names.any { matchesTrackSearch(it, query) }
}
