/*
 * Gives subscription screens the current plan string and a nullable logged-in flag, and forwards
 * gate-view and gate-click events to ProductAnalytics. accessSession maps the auth state to
 * isLoggedIn and keeps collecting for 5 seconds after its last collector leaves, so a quick
 * resubscribe, such as after rotation, does not restart the upstream.
 */
package ru.drametra.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.auth.storage.AuthState
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.repository.SubscriptionRepository

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    subscriptionRepository: SubscriptionRepository,
    authStorage: AuthStorage,
    private val productAnalytics: ProductAnalytics,
) : ViewModel() {

    /**
     * Passed through as is, so it shares the repository's flow and its current value.
     */
    val plan: StateFlow<String> = subscriptionRepository.plan

    /** Снимок сессии из [AuthStorage]; `null` до первой эмиссии. */
    val accessSession: StateFlow<Boolean?> = authStorage.authState
        .map<AuthState, Boolean?> { it.isLoggedIn }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Forwards the arguments unchanged and in the same order.
     */
    fun trackGateShown(featureId: String, surface: String) {
        productAnalytics.trackGateShown(featureId, surface)
    }

    fun trackGateCtaClick(featureId: String, cta: String) {
        productAnalytics.trackGateCtaClick(featureId, cta)
    }
}
