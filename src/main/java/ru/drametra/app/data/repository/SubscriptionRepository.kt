package ru.drametra.app.data.repository

import android.util.Log
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import profile.v1.ProfileOuterClass
import profile.v1.ProfileServiceGrpcKt
import ru.drametra.app.data.subscription.SubscriptionDataStore
import ru.drametra.app.service.RecordingStateHolder

/**
 * Repository that caches the current subscription plan and refreshes it from the
 * gRPC profile service. [refresh] never throws — a failed call keeps the
 * last known plan (or "free" on first install).
 *
 * Async refreshes ([refreshAsync]) run on a repository-scoped coroutine rather than
 * the caller's scope. A monotonic [epoch] is captured before each network call and
 * re-checked before applying the result, so a refresh that was in-flight at logout
 * cannot publish a stale plan after state has already rolled over.
 *
 * Downgrades are deferred while recording. Upgrades apply immediately. A pending
 * downgrade is applied and persisted to DataStore when recording stops
 * (see [RecordingStateHolder.isRecording]).
 */
@Singleton
class SubscriptionRepository @Inject constructor(
    private val profileStub: ProfileServiceGrpcKt.ProfileServiceCoroutineStub,
    private val dataStore: SubscriptionDataStore,
    private val recordingStateHolder: RecordingStateHolder
) {
    // Repository-scoped (SupervisorJob + Dispatchers.IO): the DataStore persist and
    // the deferred-downgrade collector below are not tied to any caller's lifecycle.
    private val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _plan = MutableStateFlow(PLAN_FREE)
    val plan: StateFlow<String> = _plan.asStateFlow()

    // Lock for synchronized(...) over the state-mutating pairs, so concurrent
    // refresh() / onLogout() calls cannot interleave mid-mutation.
    private val stateLock = Any()
    private val epoch = AtomicInteger(0)
    private var pendingDowngrade: String? = null

    init {
        // Prime from DataStore so a cold start or a gRPC failure has a known baseline.
        repositoryScope.launch {
            dataStore.plan.firstOrNull()?.let { _plan.value = it }
        }
        // Release a deferred downgrade once recording actually stops.
        repositoryScope.launch {
            recordingStateHolder.isRecording.collect { recording ->
                if (!recording) {
                    synchronized(stateLock) {
                        // A logout during recording is deferred like any other downgrade, so free
                        // is applied here once recording ends.
                        pendingDowngrade?.let {
                            pendingDowngrade = null
                            setPlanNow(it)
                        }
                    }
                }
            }
        }
    }

    suspend fun refresh() {
        val myEpoch = epoch.get()
        try {
            val request = ProfileOuterClass.GetProfileRequest.newBuilder().build()
            val response = profileStub.getProfile(request)
            // A blank plan id from the server is treated as free.
            val newPlan = response.profile.subscriptionPlanId.ifBlank { PLAN_FREE }
            synchronized(stateLock) {
                // Drop a stale result: logout rolled the epoch over while this
                // call was in-flight.
                if (epoch.get() != myEpoch) {
                    Log.d(TAG, "Discarding stale refresh() response (epoch changed since request)")
                    // Returning here also leaves the synchronized block, so the lock is released
                    // and the stale plan is neither applied nor persisted.
                    return
                }
                applyPlanLocked(newPlan)
            }
        } catch (e: Exception) {
            Log.w(TAG, "refresh() failed, keeping last known plan", e)
        }
    }

    /** Fire-and-forget refresh, independent of the caller's coroutine scope. */
    fun refreshAsync() {
        repositoryScope.launch { refresh() }
    }

    /** Reset the plan to free and drop any in-flight refresh results by bumping the epoch. */
    fun onLogout() {
        synchronized(stateLock) {
            // The epoch is bumped under the same lock as the reset, so any refresh that takes the
            // lock afterwards sees a changed epoch and drops its result.
            epoch.incrementAndGet()
            applyPlanLocked(PLAN_FREE)
        }
    }

    // Caller must hold stateLock.
    private fun applyPlanLocked(newPlan: String) {
        // Only "pro" ranks above the rest, so any other id, unknown ones included, counts as free.
        // Going from pro to any other id is a downgrade.
        if (rank(newPlan) < rank(_plan.value) && recordingStateHolder.isRecording.value) {
            // Defer the downgrade until the current recording ends.
            pendingDowngrade = newPlan
        } else {
            // An upgrade or a same-rank plan cancels a deferred downgrade, so a later pro result
            // during recording wins over an earlier free one.
            pendingDowngrade = null
            setPlanNow(newPlan)
        }
    }

    private fun setPlanNow(newPlan: String) {
        _plan.value = newPlan
        // The in-memory value changes first. The DataStore write runs later on the repository
        // scope, so this call never suspends.
        repositoryScope.launch { dataStore.savePlan(newPlan) }
    }

    companion object {
        private const val TAG = "SubscriptionRepository"

        const val PLAN_FREE = "free"
        const val PLAN_PRO = "pro"

        private fun rank(planId: String): Int = if (planId == PLAN_PRO) 1 else 0
    }
}
