package ru.drametra.app.service

import kotlin.math.sqrt

/**
 * Plane vector in degree units (x = longitude, y = latitude) for the crossing-direction check.
 */
data class Vector2D(val x: Double, val y: Double) {
    fun magnitude(): Double = sqrt(x * x + y * y)

    fun isValid(): Boolean = x.isFinite() && y.isFinite()

    fun isZero(): Boolean = magnitude() < EPSILON

    private companion object {
        const val EPSILON = 1e-12
    }
}
