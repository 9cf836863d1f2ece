/*
 * Picks the post-session prompt from its arguments alone, with no storage or clock access. Only
 * significant sessions count. A guest can get a single register card, and a signed-in user can get
 * a share card for a recent synced session, at most once a day until the target action is done.
 */
@file:JvmName("SessionCtaManagerKt")

package ru.drametra.app.domain.cta

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import ru.drametra.app.data.model.Session

private const val SIGNIFICANT_MIN_LAPS = 2
private val SIGNIFICANT_MIN_DURATION: Duration = Duration.ofMinutes(3)
private const val REGISTER_MIN_SIGNIFICANT_SESSIONS = 3
private val POST_SESSION_COOLDOWN: Duration = Duration.ofHours(3)
private val SHARE_CARD_WINDOW: Duration = Duration.ofDays(7)
private const val STATUS_FINISHED = "FINISHED"

fun isSignificantSession(session: Session): Boolean {
    if (session.status != STATUS_FINISHED) return false
    val endTime = session.endTime ?: return false
    if (session.totalLaps < SIGNIFICANT_MIN_LAPS) return false
    // Example: start 10:00:00 and end 10:02:59 give 2m59s, which is under three minutes, so the
    // session is ignored however many laps it has.
    val duration = Duration.between(session.startTime, endTime)
    return duration >= SIGNIFICANT_MIN_DURATION
}

fun decideCta(
    sessions: List<Session>,
    isAuthenticated: Boolean,
    prefs: CtaPrefsSnapshot,
    now: LocalDateTime,
): CtaDecision {
    val significantSessions = sessions.filter { isSignificantSession(it) }
    if (significantSessions.isEmpty()) return CtaDecision.None

    if (!isAuthenticated) {
        if (prefs.registerCardShown) return CtaDecision.None
        if (significantSessions.size < REGISTER_MIN_SIGNIFICANT_SESSIONS) return CtaDecision.None
        // endTime!! cannot fail here because isSignificantSession rejects sessions with no end
        // time. Example: the last session ended at 12:00 and now is 14:30, which is 2h30m, under
        // three hours, so no card is shown yet.
        val lastEndTime = significantSessions.maxOf { it.endTime!! }
        val cooldown = Duration.between(lastEndTime, now)
        if (cooldown < POST_SESSION_COOLDOWN) return CtaDecision.None
        return CtaDecision.RegisterCard
    }

    if (prefs.shareTargetActionDone) return CtaDecision.None

    val today = LocalDate.from(now)
    val shownTodayAlready = prefs.shareCardLastShownEpochDay == today.toEpochDay()
    if (shownTodayAlready) return CtaDecision.None

    val targetSession = significantSessions
        .asSequence()
        .filter { it.serverId != null }
        .filter {
            val endTime = it.endTime!!
            val sinceEnd = Duration.between(endTime, now)
            // Both bounds are inclusive. An end time later than now gives a negative duration,
            // which fails the lower bound.
            sinceEnd >= POST_SESSION_COOLDOWN && sinceEnd <= SHARE_CARD_WINDOW
        }
        .maxByOrNull { it.endTime!! }
        ?: return CtaDecision.None

    return CtaDecision.ShareCard(targetSession.serverId!!)
}
