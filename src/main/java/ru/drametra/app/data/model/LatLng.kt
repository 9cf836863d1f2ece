package ru.drametra.app.data.model

/**
 * Географическая точка (широта, долгота в градусах). Сериализуется Gson внутри configurationsJson треков.
 */
data class LatLng(
    val latitude: Double,
    val longitude: Double
)
