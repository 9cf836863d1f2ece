/*
 * Checks that GeodesyUtils distance, bearing and movement agree on a one-degree step north along
 * longitude 30.
 */
package ru.drametra.app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drametra.app.data.model.LatLng

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GeodesyUtilsTest {
    @Test
    fun distanceBearingAndMoveAgreeOnOneDegreeOfLatitude() {
        val from = LatLng(59.0, 30.0)
        val to = LatLng(60.0, 30.0)
        // One degree of arc on the 6 371 km sphere.
        assertEquals(111_194.93, GeodesyUtils.calculateDistance(from, to), 0.01)
        assertEquals(0.0, GeodesyUtils.calculateBearing(from, to), 1e-9)
        // A step due west along the equator gives 270, so bearings run from 0 to 360, not
        // negative.
        assertEquals(270.0, GeodesyUtils.calculateBearing(LatLng(0.0, 1.0), LatLng(0.0, 0.0)), 1e-9)
        // Moving the computed distance north should land back on 60, 30.
        val moved = GeodesyUtils.movePoint(from, 0.0, 111_194.93)
        assertEquals(60.0, moved.latitude, 1e-6)
        assertEquals(30.0, moved.longitude, 1e-9)
    }
}
