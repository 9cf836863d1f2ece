package ru.drametra.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import ru.drametra.app.R
import ru.drametra.app.service.TimerState
import ru.drametra.app.ui.theme.HeatRed
import ru.drametra.app.ui.theme.LapCyan
import ru.drametra.app.ui.theme.TrackNavy

/**
 * Global countdown: the remaining seconds while the timer runs, then the time-up text for a few
 * seconds. TimerService resets the state as soon as it reaches zero, so the end is seen as
 * active -> inactive.
 */
@Composable
fun TimerOverlay(timerState: TimerState) {
    var wasActive by remember { mutableStateOf(false) }
    var timeUp by remember { mutableStateOf(false) }
    LaunchedEffect(timerState.isActive) {
        if (timerState.isActive) {
            wasActive = true
            timeUp = false
        } else if (wasActive) {
            wasActive = false
            timeUp = true
            delay(3000)
            timeUp = false
        }
    }
    if (!timerState.isActive && !timeUp) return
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = if (timerState.isActive) timerState.remainingSeconds.toString() else stringResource(R.string.timer_overlay_time_up),
            color = if (timerState.isActive) LapCyan else HeatRed,
            fontSize = if (timerState.isActive) 120.sp else 64.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .background(TrackNavy.copy(alpha = 0.8f), RoundedCornerShape(24.dp))
                .padding(horizontal = 32.dp, vertical = 8.dp),
        )
    }
}
