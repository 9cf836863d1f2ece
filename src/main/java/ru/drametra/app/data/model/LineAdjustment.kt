/*
 * Represents one line correction: a rotation in degrees, or an extension or shortening in meters.
 */
package ru.drametra.app.data.model

/**
 * Модель для описания корректировки линии
 */
sealed class LineAdjustment {
    data class Rotate(val degrees: Double) : LineAdjustment()
    data class Extend(val meters: Double) : LineAdjustment()
    data class Shorten(val meters: Double) : LineAdjustment()
}
