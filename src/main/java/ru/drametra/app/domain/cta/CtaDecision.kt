/*
 * The possible prompt outcomes: none, a register card, or a share card for a session id.
 */
package ru.drametra.app.domain.cta

sealed class CtaDecision {
    object None : CtaDecision()
    object RegisterCard : CtaDecision()
    data class ShareCard(val sessionId: String) : CtaDecision()
}
