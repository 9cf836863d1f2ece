package ru.drametra.app.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.net.CookieManager
import java.net.CookiePolicy
import java.time.Clock
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.drametra.app.BuildConfig
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.analytics.productAnalyticsFor
import ru.drametra.app.data.auth.AuthRepository
import ru.drametra.app.data.auth.AuthRepositoryImpl
import ru.drametra.app.data.auth.remote.AuthApi
import ru.drametra.app.data.auth.storage.AuthDataStore
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.database.BluetoothDeviceDao
import ru.drametra.app.data.database.CatalogSyncStateDao
import ru.drametra.app.data.database.CrossingDao
import ru.drametra.app.data.database.GpsPointDao
import ru.drametra.app.data.database.LapDao
import ru.drametra.app.data.database.SensorSampleDao
import ru.drametra.app.data.database.SessionDao
import ru.drametra.app.data.database.TcpGpsDeviceDao
import ru.drametra.app.data.database.TrackDao
import ru.drametra.app.data.database.TrackGateDao
import ru.drametra.app.data.network.TokenRefreshInterceptor
import ru.drametra.app.data.repository.BaseSessionSyncRepository
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.data.repository.SessionStreamingSyncRepository
import ru.drametra.app.data.repository.SubscriptionRepository
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.service.IGpsDataProvider
import ru.drametra.app.service.ble.AndroidGattClientFactory
import ru.drametra.app.service.ble.GattClientFactory

/**
 * Dagger Hilt модуль для предоставления зависимостей приложения.
 * 
 * Предоставляет:
 * - Gson для парсинга JSON
 * - CookieManager для хранения сессионных cookie
 * - OkHttpClient с логированием и cookie jar
 * - Retrofit для API клиента
 * - AuthApi для HTTP запросов авторизации
 * - AuthStorage для хранения состояния авторизации
 * - AuthRepository для управления авторизацией
 * - Coroutine dispatcher на основе Dispatchers.Default
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {

    /**
     * Биндит AndroidGattClientFactory как реализацию GattClientFactory.
     *
     * @param impl Реализация AndroidGattClientFactory
     * @return GattClientFactory
     */
    @Binds
    @Singleton
    abstract fun bindGattClientFactory(
        impl: AndroidGattClientFactory
    ): GattClientFactory

    /**
     * Биндит GpsProviderManager как реализацию IGpsDataProvider.
     *
     * @param gpsProviderManager Реализация менеджера GPS источников
     * @return IGpsDataProvider
     */
    @Binds
    @Singleton
    abstract fun bindGpsDataProvider(
        gpsProviderManager: GpsProviderManager
    ): IGpsDataProvider

    /**
     * Биндит SessionStreamingSyncRepository как реализацию BaseSessionSyncRepository.
     *
     * @param sessionStreamingSyncRepository Реализация SessionStreamingSyncRepository
     * @return BaseSessionSyncRepository
     */
    @Binds
    @Singleton
    abstract fun bindSessionSyncRepository(
        sessionStreamingSyncRepository: SessionStreamingSyncRepository
    ): BaseSessionSyncRepository

    companion object {
    /**
     * Предоставляет Gson instance для парсинга JSON.
     * 
     * @return Gson instance
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideGson(): Gson {
        // Default settings. The same instance parses API responses and is passed to AuthDataStore,
        // so a change here affects both the network format and the stored auth state.
        return GsonBuilder()
            .create()
    }

    /**
     * Предоставляет CookieManager для хранения сессионных cookie.
     * Использует ACCEPT_ALL для сохранения всех cookie от сервера.
     * 
     * @return CookieManager instance
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideCookieManager(): CookieManager {
        // ACCEPT_ALL stores cookies from any domain in a response, not only from the server that
        // sent it. JavaNetCookieJar then replays them on later requests to matching hosts.
        return CookieManager().apply {
            setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        }
    }

    /**
     * Предоставляет OkHttpClient с настроенным логированием и cookie jar.
     * Логирование настроено на уровень NONE для минимизации логов.
     *
     * Включает:
     * - TokenRefreshInterceptor для автоматического обновления истёкших токенов
     * - Cookie jar для сессионных cookie
     * - Logging interceptor
     *
     * @param cookieManager CookieManager для хранения cookie
     * @param authStorage AuthStorage для получения токенов
     * @param authRepositoryProvider Provider для ленивого доступа к AuthRepository
     * @return OkHttpClient instance
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideOkHttpClient(
        cookieManager: CookieManager,
        authStorage: AuthStorage,
        authRepositoryProvider: Provider<AuthRepository>
    ): OkHttpClient {
        // At NONE this interceptor passes requests through without logging. A higher level would
        // print the bearer token added by authInterceptor.
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        // TokenRefreshInterceptor для автоматического обновления токенов
        val tokenRefreshInterceptor = TokenRefreshInterceptor(authStorage, authRepositoryProvider)

        // Auth interceptor для добавления токена из authState
        val authInterceptor = okhttp3.Interceptor { chain ->
            val original = chain.request()
            // Blocks the OkHttp call thread until authState emits its first value. The state is
            // read on every request, so a new token applies from the next request on.
            val state = runBlocking { authStorage.authState.first() }
            // accessToken wins; token is used only when accessToken is null.
            val token = state.accessToken ?: state.token
            
            // header() replaces any Authorization value the caller set. When logged out or without
            // a token, the request goes out unchanged, including any header the caller added.
            val request = if (state.isLoggedIn && token != null) {
                original.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
            } else {
                original
            }
            
            chain.proceed(request)
        }

        // Application interceptors run in the order added. tokenRefreshInterceptor sees the
        // request before Authorization is set. Any request it sends on through chain.proceed still
        // passes authInterceptor, which reads the auth state again. logging runs last, so it would
        // see the Authorization header.
        return OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(cookieManager))
            .addInterceptor(tokenRefreshInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(logging)
            .build()
    }

    /**
     * Предоставляет Retrofit для API запросов.
     * 
     * Converter: Gson для JSON сериализации/десериализации
     * 
     * @param gson Gson instance
     * @param okHttpClient OkHttpClient instance
     * @return Retrofit instance
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideRetrofit(
        gson: Gson,
        okHttpClient: OkHttpClient
    ): Retrofit {
        // Retrofit requires the base URL to end with "/". Relative paths in AuthApi resolve
        // against it.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.BFF_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Предоставляет AuthApi для HTTP запросов авторизации.
     * 
     * @param retrofit Retrofit instance
     * @return AuthApi instance
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideAuthApi(retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }

    /**
     * Предоставляет DataStore для хранения состояния авторизации.
     * 
     * @param context Application context (автоматически предоставляется Hilt)
     * @param gson Gson instance
     * @return AuthStorage instance
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideAuthStorage(
        @ApplicationContext context: Context,
        gson: Gson
    ): AuthStorage {
        return AuthDataStore(context, gson)
    }

    /**
     * Предоставляет AuthRepository для управления авторизацией.
     *
     * @param api AuthApi instance
     * @param storage AuthStorage instance
     * @param sessionRepository SessionRepository instance
     * @param trackRepository TrackRepository instance
     * @param productAnalytics ProductAnalytics instance
     * @param subscriptionRepository SubscriptionRepository instance
     * @return AuthRepository instance
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideAuthRepository(
        api: AuthApi,
        storage: AuthStorage,
        sessionRepository: SessionRepository,
        trackRepository: TrackRepository,
        productAnalytics: ProductAnalytics,
        subscriptionRepository: SubscriptionRepository
    ): AuthRepository {
        return AuthRepositoryImpl(api, storage, sessionRepository, trackRepository, productAnalytics, subscriptionRepository)
    }

    /**
     * Предоставляет AppDatabase для Room.
     * 
     * @param context Application context (автоматически предоставляется Hilt)
     * @return AppDatabase instance
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideDatabase(
        @ApplicationContext context: Context
    ): AppDatabase {
        return AppDatabase.getDatabase(context)
    }

    /**
     * Предоставляет TrackDao для работы с треками.
     * 
     * @param database AppDatabase instance
     * @return TrackDao instance
     */
    @Provides
    @JvmStatic
    fun provideTrackDao(database: AppDatabase): TrackDao {
        // DAO providers are unscoped: each injection asks the singleton database for the DAO
        // again.
        return database.trackDao()
    }

    @Provides
    @JvmStatic
    fun provideSessionDao(database: AppDatabase): SessionDao {
        return database.sessionDao()
    }

    @Provides
    @JvmStatic
    fun provideLapDao(database: AppDatabase): LapDao {
        return database.lapDao()
    }

    @Provides
    @JvmStatic
    fun provideGpsPointDao(database: AppDatabase): GpsPointDao {
        return database.gpsPointDao()
    }

    @Provides
    @JvmStatic
    fun provideCrossingDao(database: AppDatabase): CrossingDao {
        return database.crossingDao()
    }

    @Provides
    @JvmStatic
    fun provideBluetoothDeviceDao(database: AppDatabase): BluetoothDeviceDao {
        return database.bluetoothDeviceDao()
    }

    @Provides
    @JvmStatic
    fun provideTcpGpsDeviceDao(database: AppDatabase): TcpGpsDeviceDao {
        return database.tcpGpsDeviceDao()
    }

    @Provides
    @JvmStatic
    fun provideSensorSampleDao(database: AppDatabase): SensorSampleDao {
        return database.sensorSampleDao()
    }

    @Provides
    @JvmStatic
    fun provideCatalogSyncStateDao(database: AppDatabase): CatalogSyncStateDao {
        return database.catalogSyncStateDao()
    }

    @Provides
    @JvmStatic
    fun provideTrackGateDao(database: AppDatabase): TrackGateDao {
        return database.trackGateDao()
    }

    /**
     * Предоставляет SharedPreferences для хранения настроек приложения.
     * 
     * @param context Application context (автоматически предоставляется Hilt)
     * @return SharedPreferences instance
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        // MODE_PRIVATE limits the file to this app's user id.
        return context.getSharedPreferences("drametra_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Предоставляет стандартный coroutine dispatcher для CPU-интенсивных операций.
     *
     * @return Dispatchers.Default для десериализации и вычислений
     */
    @Provides
    @JvmStatic
    fun provideDefaultCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Предоставляет Clock для получения текущего времени.
     *
     * @return Clock instance (системное время в UTC)
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideClock(): Clock = Clock.systemUTC()

    /**
     * Предоставляет ProductAnalytics singleton.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideProductAnalytics(): ProductAnalytics {
        // The key DrameTraApplication activates AppMetrica with. Its placeholder activates nothing
        // (AppMetrica rejects it, and events before activation throw), so it counts as no key.
        return productAnalyticsFor(BuildConfig.APPMETRICA_API_KEY.takeUnless { it == "YOUR_APPMETRICA_API_KEY" }.orEmpty())
    }

    /**
     * Предоставляет SharedPreferences для хранения данных CTA onboarding.
     */
    @Provides
    @Singleton
    @JvmStatic
    @CtaPreferences
    fun provideCtaPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(
            "cta_prefs",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Флаг записи measurement v2 (телеметрия v2): off, as telemetry.MeasurementContract.NEW_CAPTURE_ENABLED
     * says. Not read from there, so the graph does not wait for the telemetry layer to compile.
     */
    @Provides
    @JvmStatic
    fun provideMeasurementV2Capture(): Boolean = false

    }
}
