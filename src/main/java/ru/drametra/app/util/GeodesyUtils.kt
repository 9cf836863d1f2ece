package ru.drametra.app.util

import kotlin.Pair
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import ru.drametra.app.data.model.LatLng

/**
 * Утилиты для геодезических вычислений.
 */
object GeodesyUtils {
    /**
     * Mean radius; every formula here treats the Earth as a sphere.
     */
    private const val EARTH_RADIUS_METERS = 6_371_000.0

    /**
     * Вычисляет азимут (направление) из точки [from] в точку [to] в градусах.
     * Результат лежит в диапазоне [0, 360), где 0 – север, 90 – восток.
     */
    fun calculateBearing(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)

        val dLon = Math.toRadians(to.longitude - from.longitude)

        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        val bearingDeg = Math.toDegrees(atan2(y, x))

        // atan2 gives (-180, 180]; adding 360 maps, for example, -90 (west) to 270.
        return if (bearingDeg < 0) bearingDeg + 360.0 else bearingDeg
    }

    /**
     * Вычисляет точку, смещённую от [point] на расстояние [distanceMeters] в направлении [bearingDeg].
     */
    fun movePoint(point: LatLng, bearingDeg: Double, distanceMeters: Double): LatLng {
        val latRad = Math.toRadians(point.latitude)
        val lonRad = Math.toRadians(point.longitude)
        val bearingRad = Math.toRadians(bearingDeg)

        // Arc length turned into a central angle in radians: 1000 m / 6,371,000 ≈ 0.000157.
        val angularDistance = distanceMeters / EARTH_RADIUS_METERS

        val newLatRad = asin(
            sin(latRad) * cos(angularDistance) +
            cos(latRad) * sin(angularDistance) * cos(bearingRad)
        )

        // Longitude is not wrapped, so moving east from 179.9° can give a value above 180°.
        val newLonRad = lonRad + atan2(
            sin(bearingRad) * sin(angularDistance) * cos(latRad),
            cos(angularDistance) - sin(latRad) * sin(newLatRad)
        )

        return LatLng(
            latitude = Math.toDegrees(newLatRad),
            longitude = Math.toDegrees(newLonRad)
        )
    }

    /**
     * Продлевает отрезок между [right] и [left] симметрично в обе стороны на [extensionMeters].
     * Возвращает пару (продлённая right, продлённая left).
     */
    fun extendLine(right: LatLng, left: LatLng, extensionMeters: Double): Pair<LatLng, LatLng> {
        val bearing = calculateBearing(right, left)
        // Right moves along the reverse bearing and left along the forward one, so the segment
        // grows by 2 × extensionMeters.
        val extendedRight = movePoint(right, bearing + 180.0, extensionMeters)
        val extendedLeft = movePoint(left, bearing, extensionMeters)
        return Pair(extendedRight, extendedLeft)
    }

    /**
     * Вычисляет расстояние между двумя точками в метрах (формула Хаверсина).
     */
    fun calculateDistance(point1: LatLng, point2: LatLng): Double {
        val latDiff = Math.toRadians(point2.latitude - point1.latitude)
        val lonDiff = Math.toRadians(point2.longitude - point1.longitude)
        val lat1 = Math.toRadians(point1.latitude)
        val lat2 = Math.toRadians(point2.latitude)

        val a = sin(latDiff / 2) * sin(latDiff / 2) +
                sin(lonDiff / 2) * sin(lonDiff / 2) * cos(lat1) * cos(lat2)
        // c is the central angle; identical points give a = 0 and a distance of 0.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return EARTH_RADIUS_METERS * c
    }
}
