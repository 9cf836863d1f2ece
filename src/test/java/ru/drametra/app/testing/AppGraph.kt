/*
 * Most members are lazy, so a test builds only the parts it touches. Touching any gRPC stub
 * creates the channel, and creating the channel starts StandIn first. The auth Provider lets the
 * HTTP client and the stubs reach authRepository, even though building authRepository itself needs
 * authApi, and authApi is built from that client. signIn drives the register, verify and login
 * steps through AuthRepository. close is meant to run after each test so the next graph starts
 * from a signed-out store and an unset AppDatabase.INSTANCE.
 */
package ru.drametra.app.testing

import android.content.Context
import io.grpc.ManagedChannel
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import ru.drametra.app.analytics.NoOpProductAnalytics
import ru.drametra.app.data.auth.AuthRepository
import ru.drametra.app.data.auth.storage.AuthDataStore
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.repository.SessionDataUploadRepository
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.data.repository.SessionStreamingSyncRepository
import ru.drametra.app.data.repository.SubscriptionRepository
import ru.drametra.app.data.repository.TeamRemoteDataSourceImpl
import ru.drametra.app.data.repository.TeamRepository
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.data.repository.TrackSyncRepository
import ru.drametra.app.data.subscription.SubscriptionDataStore
import ru.drametra.app.di.AppModule
import ru.drametra.app.di.NetworkModule
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.RecordingStateHolder

/**
 * The app's database, repositories and service stubs for one test, joined as AppModule and NetworkModule join
 * them; the channel starts the stand-in on first use.
 */
class AppGraph(
    val context: Context = RuntimeEnvironment.getApplication(),
    val db: AppDatabase = AppModule.provideDatabase(context),
    prefsName: String = "drametra_prefs",
) {
    val gson = AppModule.provideGson()
    val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    val authStorage = AuthDataStore(context, gson)
    /**
     * Reads authRepository only when the Provider's get is called, which breaks the cycle
     * authRepository → authApi → OkHttp client → auth at construction time.
     */
    private val auth = Provider { authRepository }
    /**
     * Kept as its own Lazy so close can ask isInitialized without creating a channel, and so
     * without starting StandIn.
     */
    private val channelLazy = lazy { StandIn.start(); NetworkModule.provideManagedChannel() }
    val channel: ManagedChannel by channelLazy
    val trackStub by lazy { NetworkModule.provideTrackServiceStub(channel, authStorage, auth) }
    val sessionStub by lazy { NetworkModule.provideSessionServiceStub(channel, authStorage, auth) }
    val profileStub by lazy { NetworkModule.provideProfileServiceStub(channel, authStorage, auth) }
    /**
     * Built eagerly from DAOs and a clock only; nothing here touches the network.
     */
    val sessions = SessionRepository(db.sessionDao(), db.lapDao(), db.gpsPointDao(), db.crossingDao(), db.sensorSampleDao(), MonotonicTimeProvider())
    val trackSync by lazy { TrackSyncRepository(db.trackDao(), db.catalogSyncStateDao(), authStorage, prefs, gson, trackStub) }
    val tracks by lazy { TrackRepository(db.trackDao(), trackSync, prefs, gson) }
    val subscriptions by lazy { SubscriptionRepository(profileStub, SubscriptionDataStore(context), RecordingStateHolder()) }
    val authApi by lazy {
        val client = AppModule.provideOkHttpClient(AppModule.provideCookieManager(), authStorage, auth)
        AppModule.provideAuthApi(AppModule.provideRetrofit(gson, client))
    }
    /**
     * Building it pulls in tracks (and through trackSync the track stub, so the channel and
     * StandIn), subscriptions (the profile stub) and authApi.
     */
    val authRepository: AuthRepository by lazy {
        AppModule.provideAuthRepository(authApi, authStorage, sessions, tracks, NoOpProductAnalytics(), subscriptions)
    }
    val teams by lazy { TeamRepository(TeamRemoteDataSourceImpl(profileStub)) }
    val upload by lazy { SessionDataUploadRepository(authStorage, db.gpsPointDao(), db.lapDao(), db.crossingDao(), sessions, sessionStub) }
    val sessionSync by lazy { SessionStreamingSyncRepository(db.sessionDao(), authStorage, prefs, gson, sessionStub, upload, authRepository, sessions) }

    /** Registers, verifies and signs in a new account on the stand-in through AuthRepository; returns its user id. */
    fun signIn(): String = runBlocking {
        StandIn.start()
        // nanoTime makes each call register a fresh address on the same running StandIn.
        val email = "driver-${System.nanoTime()}@example.com"
        val password = "lap-timer-1"
        val reg = authRepository.register(authRepository.initRegistration().getOrThrow().flow_id, email, password, "Ann", "Lap", null, true, "1").getOrThrow()
        // The code shows up in StandIn's console output asynchronously, so it may still be missing
        // on the first read.
        var code = StandIn.verificationCode(email)
        // Polls at most 100 more times, 50 ms apart (about 5 s). If no code has appeared by then,
        // code!! on the next line throws.
        repeat(100) { if (code == null) { Thread.sleep(50); code = StandIn.verificationCode(email) } }
        authRepository.verifyCode(reg.verificationFlowId!!, email, code!!).getOrThrow()
        authRepository.login(email, password).getOrThrow()
        // The user id comes from the auth state stored by login; if traits or id is missing, the
        // !! throws.
        authStorage.authState.first().traits!!.id!!
    }

    /** Signs out (the auth DataStore outlives a test), closes the channel and the database and drops its singleton. */
    fun close() {
        runBlocking { authStorage.clear() }
        // Shuts the channel down only if some stub created it, so close never starts StandIn just
        // to stop it.
        if (channelLazy.isInitialized()) channel.shutdownNow()
        db.close()
        // Sets the static INSTANCE field of AppDatabase to null through reflection.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}
