/*
 * Builds the app's navigation graph, a NavHost that starts on the main screen and maps each Screen
 * route to the composable that draws it. Each screen's callbacks either navigate forward or pop
 * the back stack. Most "back" actions pop to Main with inclusive = false, which removes everything
 * above Main but keeps Main itself. The screen that opens auth picks one of two auth destinations,
 * and that choice sets where auth returns to. Destinations that need an id declare a typed route
 * argument, and some of them read it from the back stack entry.
 */
package ru.drametra.app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ru.drametra.app.ui.screen.AuthScreen
import ru.drametra.app.ui.screen.BluetoothGpsScreen
import ru.drametra.app.ui.screen.CreateTrackScreen
import ru.drametra.app.ui.screen.EditTrackScreen
import ru.drametra.app.ui.screen.MainScreen
import ru.drametra.app.ui.screen.SessionsHistoryScreen
import ru.drametra.app.ui.screen.SettingsScreen
import ru.drametra.app.ui.screen.TeamScreen
import ru.drametra.app.ui.screen.TrackDetailsScreen
import ru.drametra.app.ui.screen.TrackKeyPointsScreen
import ru.drametra.app.ui.screen.TrackSelectionScreen
import ru.drametra.app.ui.viewmodel.MainViewModel
import ru.drametra.app.ui.viewmodel.auth.AuthViewModel

/**
 * The caller supplies mainViewModel and only MainScreen receives it, so the main screen uses the
 * caller's instance instead of one scoped to its own destination.
 */
@Composable
fun AppNavigation(
    navController: NavHostController,
    mainViewModel: MainViewModel,
    modifier: Modifier = Modifier
) {
    NavHost(
        navController = navController,
        startDestination = Screen.Main.route,
        modifier = modifier
    ) {
        composable(Screen.Main.route) {
            MainScreen(
                modifier = modifier,
                onNavigateToSessions = { navController.navigate(Screen.SessionsHistory.route) },
                onNavigateToBluetooth = { navController.navigate(Screen.BluetoothGps.route) },
                onNavigateToTrackSelection = { navController.navigate(Screen.TrackSelection.route) },
                onNavigateToSettings = { navController.navigate(Screen.Settings.route) },
                onNavigateToAuth = { navController.navigate(Screen.Auth.route) },
                onNavigateToTeams = { navController.navigate(Screen.Teams.route) },
                viewModel = mainViewModel
            )
        }
        
        // Choosing a session opens TrackDetails with the session's id built into the route, which
        // stacks TrackDetails on top of this history screen.
        composable(Screen.SessionsHistory.route) {
            SessionsHistoryScreen(
                modifier = modifier,
                onSessionClick = { session ->
                    navController.navigate(Screen.TrackDetails.createRoute(session.id))
                },
                onNavigateBack = {
                    navController.popBackStack(Screen.Main.route, inclusive = false)
                }
            )
        }
        
        composable(Screen.BluetoothGps.route) {
            BluetoothGpsScreen(
                modifier = modifier,
                onNavigateBack = {
                    navController.popBackStack(Screen.Main.route, inclusive = false)
                }
            )
        }
        
        // onSelectTrack pops one entry, back to whichever screen opened selection, and does not
        // pass the chosen track on. Edit and details both go forward with the track's trackId in
        // the route.
        composable(Screen.TrackSelection.route) {
            TrackSelectionScreen(
                modifier = modifier,
                onSelectTrack = { track ->
                    navController.popBackStack() // Возвращаемся на предыдущий экран
                },
                onBackClick = {
                    navController.popBackStack(Screen.Main.route, inclusive = false)
                },
                onCreateTrack = { navController.navigate(Screen.CreateTrack.route) },
                onEditTrack = { track ->
                    navController.navigate(Screen.EditTrack.createRoute(track.trackId))
                },
                onDetailsTrack = { track ->
                    navController.navigate(Screen.TrackKeyPoints.createRoute(track.trackId))
                }
            )
        }
        
        // Settings opens AuthFromGate rather than Auth, so leaving auth pops one entry and lands
        // back on Settings instead of jumping to Main.
        composable(Screen.Settings.route) {
            SettingsScreen(
                modifier = modifier,
                onNavigateBack = {
                    navController.popBackStack(Screen.Main.route, inclusive = false)
                },
                onNavigateToAuth = {
                    navController.navigate(Screen.AuthFromGate.route)
                }
            )
        }

        composable(Screen.Auth.route) {
            // hiltViewModel is scoped to this back stack entry, so Auth and AuthFromGate each get
            // their own AuthViewModel instance.
            val viewModel = hiltViewModel<AuthViewModel>()
            AuthScreen(
                modifier = modifier,
                onNavigateBack = {
                    navController.popBackStack(Screen.Main.route, inclusive = false)
                },
                viewModel = viewModel
            )
        }

        // Both callbacks pop a single entry, returning to the screen that opened this destination,
        // either Settings or TrackKeyPoints.
        composable(Screen.AuthFromGate.route) {
            val viewModel = hiltViewModel<AuthViewModel>()
            AuthScreen(
                modifier = modifier,
                onNavigateBack = {
                    navController.popBackStack()
                },
                onNavigateToSettings = {
                    navController.popBackStack()
                },
                viewModel = viewModel
            )
        }

        composable(Screen.Teams.route) {
            TeamScreen(
                onNavigateBack = {
                    navController.popBackStack(Screen.Main.route, inclusive = false)
                }
            )
        }

        // After a track is created, popping to Main clears both CreateTrack and the TrackSelection
        // screen beneath it. The new trackId is not used.
        composable(Screen.CreateTrack.route) {
            CreateTrackScreen(
                onTrackCreated = { trackId ->
                    // Возвращаемся на главный экран после создания трека
                    navController.popBackStack(Screen.Main.route, inclusive = false)
                },
                onNavigateBack = {
                    navController.popBackStack()
                }
            )
        }
        
        // The route carries trackId as a string argument. Update, delete and back all pop one
        // entry, returning to the screen that opened the editor.
        composable(
            route = Screen.EditTrack.route,
            arguments = listOf(
                navArgument("trackId") { type = NavType.StringType }
            )
        ) {
            EditTrackScreen(
                onTrackUpdated = {
                    navController.popBackStack()
                },
                onTrackDeleted = {
                    navController.popBackStack()
                },
                onNavigateBack = {
                    navController.popBackStack()
                }
            )
        }
        
        composable(
            route = Screen.TrackDetails.route,
            arguments = listOf(
                navArgument("sessionId") { type = NavType.LongType }
            )
        ) { backStackEntry ->
            val sessionId = backStackEntry.arguments?.getLong("sessionId") ?: 0L
            TrackDetailsScreen(
                sessionId = sessionId,
                modifier = modifier,
                onNavigateBack = {
                    if (!navController.popBackStack(Screen.SessionsHistory.route, inclusive = false)) {
                        navController.popBackStack(Screen.Main.route, inclusive = false)
                    }
                }
            )
        }

        composable(
            route = Screen.TrackKeyPoints.route,
            arguments = listOf(
                navArgument("trackId") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val trackId = backStackEntry.arguments?.getString("trackId") ?: ""
            // Key points links to AuthFromGate, so finishing or leaving auth pops back here with
            // the same trackId still in place.
            TrackKeyPointsScreen(
                trackId = trackId,
                modifier = modifier,
                onNavigateBack = {
                    navController.popBackStack()
                },
                onNavigateToAuth = {
                    navController.navigate(Screen.AuthFromGate.route)
                }
            )
        }
    }
}
