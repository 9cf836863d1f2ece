/*
 * Connects the pure decideCta rule to live data. evaluate reads the current session list and login
 * state, reads the stored prompt flags and calls decideCta with the clock's time. The three
 * on-callbacks write those same preference keys, so what the UI reports after showing or acting on
 * a card changes later decisions. The injected Clock sets both the decision time and the default
 * day recorded for a shown share card.
 */
package ru.drametra.app.domain.cta

import android.content.SharedPreferences
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.di.CtaPreferences

@Singleton
class SessionCtaManager @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val authStorage: AuthStorage,
    @CtaPreferences private val prefs: SharedPreferences,
    private val clock: Clock,
) {
    suspend fun evaluate(): CtaDecision {
        // first() takes only the next value each flow emits, so evaluate returns one decision
        // instead of following later changes.
        val sessions = sessionRepository.getAllSessions().first()
        val authState = authStorage.authState.first()
        val isAuthenticated = authState.isLoggedIn
        val now = LocalDateTime.now(clock)
        val snapshot = readPrefsSnapshot()

        return decideCta(
            sessions = sessions,
            isAuthenticated = isAuthenticated,
            prefs = snapshot,
            now = now,
        )
    }

    fun onRegisterCardResolved() {
        prefs.edit().putBoolean(KEY_REGISTER_SHOWN, true).apply()
    }

    fun onShareCardShown(today: LocalDate = LocalDate.now(clock)) {
        prefs.edit()
            .putLong(KEY_SHARE_LAST_SHOWN_EPOCH_DAY, today.toEpochDay())
            .apply()
    }

    fun onTargetAction() {
        prefs.edit().putBoolean(KEY_SHARE_TARGET_ACTION_DONE, true).apply()
    }

    private fun readPrefsSnapshot(): CtaPrefsSnapshot {
        return CtaPrefsSnapshot(
            registerCardShown = prefs.getBoolean(KEY_REGISTER_SHOWN, false),
            shareTargetActionDone = prefs.getBoolean(KEY_SHARE_TARGET_ACTION_DONE, false),
            shareCardLastShownEpochDay = if (prefs.contains(KEY_SHARE_LAST_SHOWN_EPOCH_DAY)) {
                prefs.getLong(KEY_SHARE_LAST_SHOWN_EPOCH_DAY, -1L)
            } else {
                null
            },
        )
    }

    private companion object {
        const val KEY_REGISTER_SHOWN = "register_card_shown"
        const val KEY_SHARE_TARGET_ACTION_DONE = "share_target_action_done"
        const val KEY_SHARE_LAST_SHOWN_EPOCH_DAY = "share_card_last_shown_epoch_day"
    }
}
