package ru.drametra.app.service

/**
 * Событие пересечения линии старт/финиш с интерполированным временем.
 * Содержит точное мс-время пересечения, полученное по двум GPS-точкам трека.
 *
 * @property showSpeedAtCrossing true если показывать скорость в момент пересечения
 */
data class GateCrossingEvent(
    val gateId: String,
    val gateName: String,
    val timestampMillis: Long,
    val speedKmh: Float,
    val showSpeedAtCrossing: Boolean = true
)
