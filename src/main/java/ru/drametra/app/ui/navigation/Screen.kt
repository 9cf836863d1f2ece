/*
 * Lists the app's navigation destinations as singleton objects that each carry a route string.
 * Routes containing a {placeholder} are patterns, and their createRoute fills in the argument. For
 * example, EditTrack.createRoute("42") gives "edit_track/42".
 */
package ru.drametra.app.ui.navigation

sealed class Screen(val route: String) {
    object Main : Screen("main")
    object SessionsHistory : Screen("sessions_history")
    object BluetoothGps : Screen("bluetooth_gps")
    object TrackSelection : Screen("track_selection")
    object CreateTrack : Screen("create_track")
    object EditTrack : Screen("edit_track/{trackId}") {
        fun createRoute(trackId: String) = "edit_track/$trackId"
    }
    object TrackKeyPoints : Screen("track_key_points/{trackId}") {
        fun createRoute(trackId: String) = "track_key_points/$trackId"
    }
    object Auth : Screen("auth")
    object AuthFromGate : Screen("auth_gate")
    /**
     * Unlike the track routes, this one takes a Long id, so "track_details/7" comes from
     * createRoute(7L).
     */
    object TrackDetails : Screen("track_details/{sessionId}") {
        fun createRoute(sessionId: Long) = "track_details/$sessionId"
    }
    object Settings : Screen("settings")
    object Teams : Screen("teams")
}
