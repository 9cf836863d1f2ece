/*
 * Shows a dialog that offers a newer APK download, fed by a polling loop tied to the lifecycle.
 * While the screen is resumed, a coroutine wakes each minute. When the app is not recording or
 * busy and an hour has passed since its last request, it stores the client's check result in
 * Compose state. The dialog then appears only if a release exists, the user has not dismissed it
 * and UpdateNoticePolicy.canShow allows it given the stored last-notice time. Dismissing it or
 * opening the link records that time in shared preferences.
 */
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
import ru.drametra.app.BuildConfig
import ru.drametra.app.R
import java.util.concurrent.TimeUnit

@Composable
fun DirectApkUpdateNotice(
    isRecording: Boolean,
    busy: Boolean,
    client: DirectApkUpdateClient = remember { DirectApkUpdateClient(BuildConfig.DIRECT_APK_METADATA_PUBLIC_KEY) },
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val prefs = remember { context.getSharedPreferences("direct_apk_updater", Context.MODE_PRIVATE) }
    val release = remember { mutableStateOf<DirectApkRelease?>(null) }
    val dismissed = remember { mutableStateOf(false) }
    // rememberUpdatedState lets the long-running loop read the latest isRecording and busy values
    // without restarting the effect.
    val allowed = rememberUpdatedState(!isRecording && !busy)
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // This resets to zero on every resume, so the first allowed tick after resuming checks
            // at once: resuming at elapsed 5000 ms checks then, and the next request comes no
            // earlier than 3,605,000 ms.
            var nextNetworkCheck = 0L
            try {
                // Polls every minute, but asks the server at most once an hour.
                while (true) {
                    if (allowed.value && SystemClock.elapsedRealtime() >= nextNetworkCheck) {
                        // The deadline is set before the request, so a slow or failed check still
                        // waits the full hour.
                        nextNetworkCheck = SystemClock.elapsedRealtime() + TimeUnit.HOURS.toMillis(1)
                        release.value = withContext(Dispatchers.IO) { client.check(true) }
                        // A fresh result clears any earlier dismissal, so the dialog can show
                        // again.
                        dismissed.value = false
                    }
                    delay(TimeUnit.MINUTES.toMillis(1))
                }
            } finally {
                // The release is cleared when the lifecycle drops below RESUMED, which hides the
                // dialog until a later check sets it.
                release.value = null
            }
        }
    }
    // Without a release, nothing is drawn.
    val info = release.value ?: return
    if (dismissed.value || !UpdateNoticePolicy.canShow(true, info.versionCode, BuildConfig.VERSION_CODE.toLong(),
            isRecording, busy, System.currentTimeMillis(), prefs.getLong("last_notice", 0))) return
    // Only the first locale's language is checked; any language other than "ru" gets the English
    // notes and reason.
    val russian = LocalConfiguration.current.locales[0].language == "ru"
    val required = info.isRequiredFor(BuildConfig.VERSION_CODE.toLong())
    fun dismiss() {
        // canShow reads this time back as last_notice, which defaults to 0 if no notice was ever
        // dismissed.
        prefs.edit().putLong("last_notice", System.currentTimeMillis()).apply()
        dismissed.value = true
    }
    AlertDialog(
        onDismissRequest = { dismiss() },
        confirmButton = { TextButton(onClick = {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl))
                    .addCategory(Intent.CATEGORY_BROWSABLE))
                // dismiss runs only after startActivity succeeds; on ActivityNotFoundException the
                // dialog stays open.
                dismiss()
            } catch (_: ActivityNotFoundException) {
            }
        }, content = `ComposableSingletons$DirectApkUpdateNoticeKt`.updateButtonContent) },
        dismissButton = { TextButton(onClick = { dismiss() }, content = `ComposableSingletons$DirectApkUpdateNoticeKt`.laterButtonContent) },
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
