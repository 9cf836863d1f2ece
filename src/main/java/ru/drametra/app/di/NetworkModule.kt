/*
 * Builds the app's gRPC client setup for the singleton component. One TLS channel to the host and
 * port from BuildConfig is created once and shared by four coroutine service stubs. Each stub gets
 * its own AuthInterceptor, built from the auth storage and a provider of the auth repository, so
 * every call through these stubs passes through that interceptor. A network monitor is also
 * provided from the application context.
 */
package ru.drametra.app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.grpc.ManagedChannel
import io.grpc.okhttp.OkHttpChannelBuilder
import javax.inject.Provider
import javax.inject.Singleton
import profile.v1.ProfileServiceGrpcKt
import ru.drametra.app.BuildConfig
import ru.drametra.app.data.auth.AuthRepository
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.network.AuthInterceptor
import ru.drametra.app.service.NetworkMonitor
import session.v1.SessionServiceGrpcKt
import telemetry.v2.SessionTelemetryServiceGrpcKt
import track.v1.TrackServiceGrpcKt

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideManagedChannel(): ManagedChannel {
        // useTransportSecurity makes the channel TLS-only; because all stubs share this one
        // channel, shutting it down affects every service.
        return OkHttpChannelBuilder.forAddress(BuildConfig.GRPC_HOST, BuildConfig.GRPC_PORT)
            .useTransportSecurity()
            .build()
    }

    @Provides
    @Singleton
    fun provideSessionServiceStub(
        channel: ManagedChannel,
        authStorage: AuthStorage,
        authRepositoryProvider: Provider<AuthRepository>
    ): SessionServiceGrpcKt.SessionServiceCoroutineStub {
        // The repository arrives as a Provider, so no AuthRepository instance is obtained while
        // this stub is built; one is obtained only when get is called on it.
        return SessionServiceGrpcKt.SessionServiceCoroutineStub(channel)
            .withInterceptors(AuthInterceptor(authStorage, authRepositoryProvider))
    }

    @Provides
    @Singleton
    fun provideTrackServiceStub(
        channel: ManagedChannel,
        authStorage: AuthStorage,
        authRepositoryProvider: Provider<AuthRepository>
    ): TrackServiceGrpcKt.TrackServiceCoroutineStub {
        return TrackServiceGrpcKt.TrackServiceCoroutineStub(channel)
            .withInterceptors(AuthInterceptor(authStorage, authRepositoryProvider))
    }

    @Provides
    @Singleton
    fun provideProfileServiceStub(
        channel: ManagedChannel,
        authStorage: AuthStorage,
        authRepositoryProvider: Provider<AuthRepository>
    ): ProfileServiceGrpcKt.ProfileServiceCoroutineStub {
        return ProfileServiceGrpcKt.ProfileServiceCoroutineStub(channel)
            .withInterceptors(AuthInterceptor(authStorage, authRepositoryProvider))
    }

    @Provides
    @Singleton
    fun provideTelemetryServiceStub(
        channel: ManagedChannel,
        authStorage: AuthStorage,
        authRepositoryProvider: Provider<AuthRepository>
    ): SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub {
        return SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub(channel)
            .withInterceptors(AuthInterceptor(authStorage, authRepositoryProvider))
    }

    /**
     * The application context is used, so this singleton monitor holds no Activity.
     */
    @Provides
    @Singleton
    fun provideNetworkMonitor(@ApplicationContext context: Context): NetworkMonitor {
        return NetworkMonitor(context)
    }
}
