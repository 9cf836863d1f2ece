package ru.drametra.app.data.model

/**
 * Выбор строки для заданного языка с откатом на скалярное поле.
 * [lang] — код языка, ключ в [i18n].
 */
fun localizedTrackField(
    scalar: String?,
    i18n: Map<String, String>?,
    lang: String
): String? {
    // A blank translation counts as missing; the scalar is then returned as is, even blank.
    val hit = i18n?.get(lang)?.takeIf { it.isNotBlank() }
    if (hit != null) return hit
    return scalar
}

/**
 * Falls back to name, so never null.
 */
fun Track.localizedName(lang: String): String =
    localizedTrackField(name, nameI18n, lang) ?: name

fun Track.localizedDescription(lang: String): String? =
    localizedTrackField(description, descriptionI18n, lang)

fun Track.localizedCity(lang: String): String? =
    localizedTrackField(city, cityI18n, lang)

fun Track.localizedCountry(lang: String): String? =
    localizedTrackField(country, countryI18n, lang)
