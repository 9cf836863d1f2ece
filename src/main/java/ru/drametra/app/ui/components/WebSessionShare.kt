/*
 * Builds the web comparison link for a session and hands it to other apps, either through the
 * system share sheet or through a view intent. shareSessionLink registers a non-exported receiver
 * under a per-call action and wraps that action in a PendingIntent. The chooser fires that
 * PendingIntent when the user picks a target, and the receiver then calls onChosen. A main-thread
 * timeout unregisters the receiver if no pick arrives in time. Both cleanup paths tolerate the
 * receiver already being gone.
 */
package ru.drametra.app.ui.components

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import java.util.UUID
import ru.drametra.app.R

private const val SHARE_CHOSEN_TIMEOUT_MS = 60_000L
private const val SHARE_CHOSEN_ACTION_PREFIX = "ru.drametra.app.action.SESSION_SHARE_CHOSEN"

/**
 * Адрес страницы сравнения сессии в вебе с utm-метками источника (`utm_source=android_app`,
 * `utm_medium=session_cta`).
 */
fun buildSessionWebUrl(serverId: String): String =
    "https://app.example/sessions/$serverId/compare?utm_source=android_app&utm_medium=session_cta"

fun shareSessionLink(
    context: Context,
    url: String,
    onChosen: () -> Unit,
) {
    val text = context.getString(R.string.cta_share_text, url)
    val sendIntent =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

    // The random UUID suffix gives each call its own action, so overlapping share calls never
    // receive each other's callback.
    val action = "${SHARE_CHOSEN_ACTION_PREFIX}_${UUID.randomUUID()}"
    val handler = Handler(Looper.getMainLooper())
    // This is lateinit because the receiver and the runnable reference each other. It is assigned
    // before registration, so onReceive never sees it uninitialized.
    lateinit var timeoutRunnable: Runnable

    val receiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                receiverContext: Context,
                intent: Intent,
            ) {
                // Cancelling the pending timeout here stops it from running later against a
                // receiver that is already unregistered.
                handler.removeCallbacks(timeoutRunnable)
                try {
                    receiverContext.unregisterReceiver(this)
                } catch (e: IllegalArgumentException) {
                    // already unregistered
                }
                onChosen()
            }
        }

    timeoutRunnable =
        Runnable {
            try {
                context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // already unregistered
            }
        }

    // The receiver is registered before the chooser starts, so a quick pick cannot arrive before
    // anything is listening.
    ContextCompat.registerReceiver(
        context,
        receiver,
        IntentFilter(action),
        ContextCompat.RECEIVER_NOT_EXPORTED,
    )
    handler.postDelayed(timeoutRunnable, SHARE_CHOSEN_TIMEOUT_MS)

    // The request code 0 with FLAG_UPDATE_CURRENT does not collide across calls, because each
    // action string differs. FLAG_MUTABLE lets the chooser add the chosen target to the intent.
    val pending =
        PendingIntent.getBroadcast(
            context,
            0,
            Intent(action).setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
    val chooser =
        Intent.createChooser(
            sendIntent,
            context.getString(R.string.cta_share_chooser_title),
            pending.intentSender,
        )
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

fun openSessionInBrowser(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
