/*
 * Hosts the whole Compose UI in a single activity and ties device-level concerns to it: immersive
 * fullscreen with the screen kept on, runtime permission requests that start the injected GPS
 * provider, and a locked or free screen orientation read from preferences. It also sets a
 * per-activity UI locale and handles volume-key shortcuts. onCreate applies fullscreen, requests
 * permissions and sets the stored orientation before calling setContent. The composition then
 * keeps the orientation in sync with SettingsViewModel, forwards every GPS point to MainViewModel,
 * and wires onVolumeSessionToggle so that onKeyDown can start or stop a session. GPS updates start
 * from the permission path and stop in onDestroy.
 */
package ru.drametra.app

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import ru.drametra.app.service.IGpsDataProvider
import ru.drametra.app.service.TimerService
import ru.drametra.app.ui.components.DistantTrackStartDialog
import ru.drametra.app.ui.components.StartCheckProgressOverlay
import ru.drametra.app.ui.components.TimerOverlay
import ru.drametra.app.ui.navigation.AppNavigation
import ru.drametra.app.ui.theme.DrameTraTheme
import ru.drametra.app.ui.viewmodel.MainViewModel
import ru.drametra.app.ui.viewmodel.PreferredLockedOrientation
import ru.drametra.app.ui.viewmodel.SettingsViewModel
import ru.drametra.app.ui.viewmodel.VolumeDownAction
import ru.drametra.app.update.DirectApkUpdateNotice

/**
 * Ориентация экрана для активити: без блокировки — `unspecified`, иначе выбранная
 * пользователем фиксированная ориентация.
 */
fun resolveRequestedOrientation(
    isOrientationUnlocked: Boolean,
    preferredLockedOrientation: PreferredLockedOrientation,
): Int =
    if (isOrientationUnlocked) {
        // Unlocked lets the sensor and the system choose the rotation. The locked branch's when
        // covers every enum value, so a new PreferredLockedOrientation will not compile until it
        // is mapped here.
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } else {
        when (preferredLockedOrientation) {
            PreferredLockedOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            PreferredLockedOrientation.REVERSE_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            PreferredLockedOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }


@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    
    @Inject
    lateinit var gpsDataProvider: IGpsDataProvider
    
    @Inject
    lateinit var timerService: TimerService
    
    /** Запуск/стоп сессии по кнопке громкости; задаётся из композиции, сбрасывается при уходе. */
    var onVolumeSessionToggle: (() -> Unit)? = null

    /** True while the key event being handled is an auto-repeat of a held key. */
    private var volumeKeyRepeat = false
    
    /**
     * The launcher is registered while the activity is constructed, because
     * registerForActivityResult must be called before the activity reaches STARTED. The callback
     * ignores the returned map and re-reads the system state, so location counts as granted when
     * either fine or coarse access is held, including access granted on an earlier launch.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        Log.d("DEBUG_GPS_FLOW", "MainActivity - Permission result received")
        Log.d("MainActivity", "Permission results: $permissions")
        val locationGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Bluetooth results play no part in this decision. If location is denied, the provider
        // stays unstarted until requestPermissions runs again in a later onCreate.
        if (locationGranted) {
            Log.d("DEBUG_GPS_FLOW", "MainActivity - Location permission granted, starting GPS provider")
            startGpsProvider()
        } else {
            Log.e("DEBUG_GPS_FLOW", "MainActivity - Location permission denied, GPS will not start")
            // Log error if location permissions are denied
            Log.e("MainActivity", "Location permission was denied")
        }
    }
    
    /**
     * DrameTraApplication hands the stored language to AppCompatDelegate, which reaches AppCompat
     * activities only; this activity applies the same stored choice to its own configuration.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Hilt fields are not injected yet at this point, so the stored name is read directly from
        // the "app_settings" preferences. "RUSSIAN" gives "ru" and "ENGLISH" gives "en"; "SYSTEM",
        // a missing key or any other value gives null, which leaves the system locale.
        val tag = when (newBase.getSharedPreferences("app_settings", MODE_PRIVATE).getString("app_language", "SYSTEM")) {
            "RUSSIAN" -> "ru"
            "ENGLISH" -> "en"
            else -> null
        }
        // applyOverrideConfiguration only takes effect when called before the activity's resources
        // are first used, which is why it runs here and not in onCreate. Only the locale is set;
        // the other fields of the new Configuration stay undefined, so the device values are kept.
        tag?.let { applyOverrideConfiguration(Configuration().apply { setLocales(LocaleList.forLanguageTags(it)) }) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        Log.d("DEBUG_GPS_FLOW", "MainActivity - onCreate() called")
        Log.d("MainActivity", "MainActivity onCreate started")
        
        // Настройка fullscreen режима
        setupFullscreenMode()
        
        // Запрашиваем разрешения
        Log.d("DEBUG_GPS_FLOW", "MainActivity - About to request permissions")
        // The answer to this request arrives later through requestPermissionLauncher, after
        // setContent has already run.
        requestPermissions()

        // Apply the saved orientation before setContent
        val prefs = getSharedPreferences("app_settings", MODE_PRIVATE)
        // The stored orientation is applied before setContent instead of waiting for the settings
        // flows in the composition. When the keys are absent, the defaults give a locked LANDSCAPE
        // orientation.
        val initialResolvedOrientation = resolveRequestedOrientation(
            isOrientationUnlocked = prefs.getBoolean("orientation_unlocked", false),
            preferredLockedOrientation = PreferredLockedOrientation.fromPreferenceValue(prefs.getString("preferred_locked_orientation", "LANDSCAPE"))
        )
        requestedOrientation = initialResolvedOrientation
        
        setContent {
            DrameTraTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    
                    val navController = rememberNavController()
                    val viewModel: MainViewModel = hiltViewModel()
                    
                    // Позволяет кнопке громкости запускать и останавливать сессию, пока композиция активна.
                    DisposableEffect(viewModel) {
                        // The lambda reads viewModel.isRecording.value at the moment of the key
                        // press: a press while recording calls stopSession, and any other press
                        // calls requestStartSession.
                        onVolumeSessionToggle = {
                            if (viewModel.isRecording.value) {
                                viewModel.stopSession()
                            } else {
                                viewModel.requestStartSession()
                            }
                        }
                        // Clearing the lambda on dispose makes handleVolumeKey see null and pass
                        // the key to the system, instead of calling into a ViewModel whose
                        // composition is gone.
                        onDispose { onVolumeSessionToggle = null }
                    }
                    val settingsViewModel: SettingsViewModel = hiltViewModel()
                    val currentSession by viewModel.currentSession.collectAsStateWithLifecycle()
                    // This is the same TimerService instance that handleVolumeKey starts, so a
                    // timer started by a volume key appears in TimerOverlay.
                    val timerState by timerService.timerState.collectAsStateWithLifecycle()
                    val isOrientationUnlocked by settingsViewModel.isOrientationUnlocked.collectAsStateWithLifecycle()
                    val preferredLockedOrientation by settingsViewModel.preferredLockedOrientation.collectAsStateWithLifecycle()
                    val distantTrackPrompt by viewModel.distantTrackPrompt.collectAsStateWithLifecycle()
                    val distantTrackCheckVisible by viewModel.distantTrackCheckVisible.collectAsStateWithLifecycle()

                    // Update orientation when settings change (toggle or preferred orientation radio)
                    LaunchedEffect(isOrientationUnlocked, preferredLockedOrientation) {
                        // The effect also runs on the first composition, re-applying the
                        // orientation already set in onCreate. After that it re-runs whenever
                        // either setting changes.
                        requestedOrientation = resolveRequestedOrientation(isOrientationUnlocked, preferredLockedOrientation)
                    }
                    
                    // Collect GPS data regardless of session state
                    LaunchedEffect(gpsDataProvider) {
                        // Retry logic: restart collection if it fails
                        while (true) {
                            try {
                                // currentSession is a delegated State, so each point reads the
                                // session that is current at that moment. For example, session 42
                                // tags the point with sessionId 42, and no session tags it with
                                // 0L.
                                gpsDataProvider.currentLocation.collectLatest { gpsPoint ->
                                    if (gpsPoint != null) {
                                        try {
                                            val session = currentSession
                                            // Always update GPS data, even if no active session
                                            viewModel.updateGpsData(gpsPoint.copy(sessionId = session?.id ?: 0L))
                                        } catch (e: Exception) {
                                            // An error for one point is caught inside the
                                            // collectLatest block, so collection continues with
                                            // the next point.
                                            Log.e("DEBUG_GPS_FLOW", "MainActivity - Error processing GPS point: ${e.message}", e)
                                            // Don't retry, just log - collection will continue
                                        }
                                    }
                                }
                            } catch (e: CancellationException) {
                                // Cancellation is normal, don't restart
                                throw e
                            } catch (e: Exception) {
                                // Any other failure of the flow is logged, and after a 1000 ms
                                // pause the while loop subscribes again. Cancellation, for example
                                // when the effect leaves the composition, was rethrown above, so
                                // the loop ends instead.
                                Log.e("DEBUG_GPS_FLOW", "MainActivity - GPS collection error: ${e.message}, restarting...", e)
                                // Wait a bit before retrying
                                delay(1000)
                            }
                        }
                    }
                    
                    Scaffold { paddingValues ->
                        AppNavigation(
                            navController = navController,
                            mainViewModel = viewModel,
                            modifier = Modifier.padding(paddingValues)
                        )
                    }

                    // Each callback only forwards the user's choice to MainViewModel. The dialog
                    // stays on screen for as long as distantTrackPrompt is non-null.
                    distantTrackPrompt?.let { prompt ->
                        DistantTrackStartDialog(
                            selectedTrackName = prompt.selectedTrackName,
                            candidates = prompt.candidates,
                            onKeepSelectedTrack = { viewModel.keepSelectedTrackAndStart() },
                            onStartOnCandidate = { candidate -> viewModel.startOnNearbyTrack(candidate) },
                            onDismiss = { viewModel.dismissDistantTrackPrompt() }
                        )
                    }

                    if (distantTrackCheckVisible) {
                        StartCheckProgressOverlay()
                    }

                    // Update notice; suppressed while no destination is shown, the timer is ticking
                    // or the distant-track check or prompt is visible.
                    val isRecording by viewModel.isRecording.collectAsStateWithLifecycle()
                    val navBackStackEntry by navController.currentBackStackEntryAsState()
                    DirectApkUpdateNotice(
                        isRecording,
                        navBackStackEntry == null || timerState.isActive ||
                            distantTrackCheckVisible || distantTrackPrompt != null
                    )

                    // Global timer overlay - visible on ALL screens, drawn last to stay on top
                    TimerOverlay(timerState)
                }
            }
        }
    }
    
    /**
     * FLAG_KEEP_SCREEN_ON keeps the display awake while this window is visible. The legacy
     * systemUiVisibility flags are set on every version. On API 30+ the WindowInsetsController
     * path is applied as well, hiding the status and navigation bars, which can be brought back
     * temporarily by a swipe.
     */
    private fun setupFullscreenMode() {
        // Устанавливаем флаги для fullscreen
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // immersive mode
        )
        
        // Для Android 11+ (API 30+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With decor fitting turned off, the window's content also draws in the areas behind
            // the system bars.
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }
    
    private fun requestPermissions() {
        Log.d("DEBUG_GPS_FLOW", "MainActivity - requestPermissions() called")
        Log.d("MainActivity", "Requesting permissions")
        
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions from API 31, while
        // BLUETOOTH and BLUETOOTH_ADMIN are install-time permissions on older versions. All four
        // go through the same filter as location.
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        )
        
        // Only permissions that are not yet granted are requested. For example, if everything
        // except BLUETOOTH_SCAN is granted, the array holds just BLUETOOTH_SCAN and size 1 is
        // logged.
        val permissionsToRequest = permissions.filter { permission ->
            val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            Log.d("DEBUG_GPS_FLOW", "MainActivity - Permission $permission: granted=$granted")
            !granted
        }.toTypedArray()
        
        Log.d("DEBUG_GPS_FLOW", "MainActivity - Permissions to request: ${permissionsToRequest.size}")
        
        if (permissionsToRequest.isNotEmpty()) {
            Log.d("DEBUG_GPS_FLOW", "MainActivity - Launching permission request")
            // launch returns at once and the user answers later, so the check below sees the
            // permissions as they were before this request.
            requestPermissionLauncher.launch(permissionsToRequest)

            val locationGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            // When location is already held, GPS starts now instead of waiting for the user to
            // answer the other prompts.
            if (locationGranted) {
                Log.d("DEBUG_GPS_FLOW", "MainActivity - Location already granted, starting GPS while awaiting other permissions")
                startGpsProvider()
            }
        } else {
            Log.d("DEBUG_GPS_FLOW", "MainActivity - All permissions granted, starting GPS provider")
            startGpsProvider()
        }
    }
    
    /**
     * Any exception from startLocationUpdates is logged and not rethrown, so the activity carries
     * on without location data.
     */
    private fun startGpsProvider() {
        Log.d("DEBUG_GPS_FLOW", "MainActivity - startGpsProvider() called")
        Log.d("MainActivity", "Starting GPS provider")
        try {
            Log.d("DEBUG_GPS_FLOW", "MainActivity - Starting GPS data provider")
            gpsDataProvider.startLocationUpdates()
            Log.d("DEBUG_GPS_FLOW", "MainActivity - GPS provider started successfully")
            Log.d("MainActivity", "GPS provider started")
        } catch (e: Exception) {
            Log.e("DEBUG_GPS_FLOW", "MainActivity - Error starting GPS provider: ${e.message}", e)
            Log.e("MainActivity", "Error starting GPS provider", e)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // This stops the location updates started through startGpsProvider, and it runs after
        // super.onDestroy.
        gpsDataProvider.stopLocationUpdates()
    }
    
    // Обработка возврата в fullscreen при смене фокуса
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Focus returns after dialogs such as the permission prompt close; re-applying the
            // flags hides the bars again.
            setupFullscreenMode()
        }
    }
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A null event counts as a first press. The flag is stored before dispatch because
        // handleVolumeKey reads it when toggling a session; for example, repeatCount 3 makes it
        // true.
        volumeKeyRepeat = (event?.repeatCount ?: 0) > 0
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Returning true consumes the key, so the volume does not change. false hands the
                // key to super, so the usual volume handling applies.
                if (handleVolumeKey("volume_up_action")) true else super.onKeyDown(keyCode, event)
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (handleVolumeKey("volume_down_action")) true else super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /** @return true if the key was consumed, false to pass through to system (e.g. NOTHING). */
    private fun handleVolumeKey(prefKey: String): Boolean {
        Log.d("MainActivity", "Volume key pressed, prefKey=$prefKey")
        // Preferences are read on every press, so a changed setting applies to the next press
        // without restarting the activity. Both volume keys share one mapping: "TIMER" and
        // "START_STOP_SESSION" map to their actions, and anything else, including a missing key,
        // becomes NOTHING.
        val prefs = getSharedPreferences("app_settings", MODE_PRIVATE)
        val actionName = prefs.getString(prefKey, "NOTHING")
        // For example, volume_up_action = "TIMER" with no timer_duration_seconds stored starts a
        // 30-second timer.
        val duration = prefs.getInt("timer_duration_seconds", 30)
        val action = when (actionName) {
            "TIMER" -> VolumeDownAction.TIMER
            "START_STOP_SESSION" -> VolumeDownAction.START_STOP_SESSION
            else -> VolumeDownAction.NOTHING
        }

        return when (action) {
            VolumeDownAction.NOTHING -> {
                Log.d("MainActivity", "Volume key action is NOTHING for prefKey=$prefKey, passing to system")
                false
            }
            VolumeDownAction.TIMER -> {
                // The key is consumed even while a timer is running, so presses during a countdown
                // neither restart it nor change the volume.
                if (timerService.isTimerActive()) {
                    Log.d("MainActivity", "Timer already active, ignoring key press (prefKey=$prefKey)")
                    true
                } else {
                    Log.d("MainActivity", "Starting timer for $duration seconds (prefKey=$prefKey)")
                    timerService.startTimer(duration)
                    true
                }
            }
            VolumeDownAction.START_STOP_SESSION -> {
                // The lambda is read once into a local, so the null check and the call use the
                // same lambda.
                val toggle = onVolumeSessionToggle
                if (toggle != null) {
                    Log.d("MainActivity", "Toggling session via volume key (prefKey=$prefKey)")
                    // Auto-repeats of a held key are consumed without toggling again.
                    if (!volumeKeyRepeat) toggle()
                    true
                } else {
                    Log.w("MainActivity", "Session toggle not wired; passing volume key to system (prefKey=$prefKey)")
                    false
                }
            }
        }
    }
}
