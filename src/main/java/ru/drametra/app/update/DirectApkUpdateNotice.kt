package ru.drametra.app.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.drametra.app.R
import java.util.concurrent.TimeUnit

@Composable
fun DirectApkUpdateNotice(isDebug: Boolean, isEmulator: Boolean) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val prefs = remember { context.getSharedPreferences("direct_apk_updater", Context.MODE_PRIVATE) }
    val client = remember { DirectApkUpdateClient("MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEA0JXAzm/EhrzMld1fXzd0nHzJwS465bH5MfNz8F+7SUCsPJk2ZJaHku14lZmVIXfHU1nxCHTlq1P5ZfdnKICzKrvjPERZdPk0x4egNrUNjzJ7jx1G1xHw3cUPYaWbbcleyYhOvpEqHYU+dO40CmhdU9NzbLi9LhsMxDt76YM38v2A1Eu3EegHW7URpgtXty5Wy6zgxHQsca/tFwhKNmm1dNfwYHk/EP6eE8qzI6EGJqOIwIA88GzCHy2cHQcrliTm78UuyPckbAp06IHvYHo/F9SJhRSTjCbv2Yep9YFVO3Q5w+DngMS7Zs6x66gBOwcL2eqFeh640qIaqYkGuGSy1X5Bsr7R4e09UUkgW9YyZRwwOqw+WYX4FgPUqxUBpC2HASsvqifYgjmLbxUrSGTzOWO1kvOnsgZKi1OlIXCLHovDBhT6BUuGkCBBzL4VRhYzd8eJ/7rLa2gMgn5TOguiW16mzcY3/fAppgzhJ/4nqel6aE9PJ+viw8l5k6lqZR8LAgMBAAE=") }
    val release = remember { mutableStateOf<DirectApkRelease?>(null) }
    val dismissed = remember { mutableStateOf(false) }
    // Updated state lets the running loop see new flag values without restarting the effect.
    val allowed = rememberUpdatedState(!isDebug && !isEmulator)
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Local to the resumed block, so it restarts at zero on every resume and the first
            // allowed pass asks the server at once.
            var nextNetworkCheck = 0L
            try {
                // Polls every minute, but asks the server at most once an hour.
                while (true) {
                    if (allowed.value && SystemClock.elapsedRealtime() >= nextNetworkCheck) {
                        // The next check is scheduled before the call, so the hour counts from
                        // when this request starts, however long it takes.
                        nextNetworkCheck = SystemClock.elapsedRealtime() + TimeUnit.HOURS.toMillis(1)
                        release.value = withContext(Dispatchers.IO) { client.check(true) }
                        // A fresh result brings back a dialog dismissed earlier in this session.
                        // The stored "last_notice" time still limits it through canShow.
                        dismissed.value = false
                    }
                    delay(TimeUnit.MINUTES.toMillis(1))
                }
            } finally {
                // Leaving RESUMED cancels the loop, and clearing the release here hides the dialog
                // until the next check.
                release.value = null
            }
        }
    }
    val info = release.value ?: return
    if (dismissed.value || !UpdateNoticePolicy.canShow(true, info.versionCode, 53L,
            isDebug, isEmulator, System.currentTimeMillis(), prefs.getLong("last_notice", 0))) return
    // Only the first locale counts. Any language other than Russian gets the English texts.
    val russian = LocalConfiguration.current.locales[0].language == "ru"
    val required = info.isRequiredFor(53L)
    fun dismiss() {
        // The time is stored in preferences, so canShow's limit holds across restarts. A missing
        // value reads as 0.
        prefs.edit().putLong("last_notice", System.currentTimeMillis()).apply()
        dismissed.value = true
    }
    AlertDialog(
        onDismissRequest = { dismiss() },
        confirmButton = { TextButton(onClick = {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl))
                    .addCategory(Intent.CATEGORY_BROWSABLE))
                // Dismisses only after a handler opened the link. If none exists, the dialog stays
                // open.
                dismiss()
            } catch (_: ActivityNotFoundException) {
            }
        }) { Text(stringResource(R.string.direct_update_open)) } },
        dismissButton = { TextButton(onClick = { dismiss() }) {
            Text(stringResource(R.string.network_permission_later))
        } },
        title = { Text(stringResource(
            if (required) R.string.direct_update_required else R.string.direct_update_available,
            info.versionName)) },
        text = { Text(stringResource(
            R.string.direct_update_details,
            if (russian) info.notesRu else info.notesEn,
            info.sizeBytes.toString()) + if (required) {
            "\n" + if (russian) info.requiredReasonRu else info.requiredReasonEn
        } else "") }
    )
}
