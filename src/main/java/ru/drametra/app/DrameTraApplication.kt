/*
 * Sets up process-wide services when the app process starts. attachBaseContext installs MultiDex
 * and configures ACRA to mail crash reports as a JSON file attachment. onCreate then initialises
 * DebugLogger, applies the stored UI language, starts a subscription refresh, configures
 * osmdroid's tile cache and conditionally activates AppMetrica. The two Hilt-provided repositories
 * are fetched through DebugLoggerEntryPoint rather than through injected fields. Each onCreate
 * step sits in its own try/catch, so a failure in one is logged and the following steps still run.
 */
package ru.drametra.app

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.multidex.MultiDex

import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import java.io.File

import org.acra.ACRA
import org.acra.config.CoreConfigurationBuilder
import org.acra.config.MailSenderConfigurationBuilder
import org.acra.data.StringFormat
import org.osmdroid.config.Configuration

import ru.drametra.app.ui.viewmodel.AppLanguage
import ru.drametra.app.util.DebugLogger

/**
 * Application класс для Hilt и аналитики
 */
@HiltAndroidApp(Application::class)
class DrameTraApplication : Hilt_DrameTraApplication() {

    override fun attachBaseContext(base: Context) {
        // super must run first, because getString below needs the base context to be attached
        // before it can read a resource.
        super.attachBaseContext(base)
        // Включаем поддержку multidex
        MultiDex.install(this)
        
        // Инициализация ACRA для отправки отчётов об ошибках
        try {
            // ACRA is configured here rather than in onCreate so that crashes raised later during
            // onCreate can already be reported. A failure while configuring it is logged, and
            // startup continues without crash reporting.
            val acraConfig = CoreConfigurationBuilder()
                .withBuildConfigClass(BuildConfig::class.java)
                .withReportFormat(StringFormat.JSON)
            
            // Настройка отправки через почту
            val mailSenderConfig = MailSenderConfigurationBuilder()
                .withMailTo("crash-reports@mail.example")
                .withReportAsFile(true)
                .withReportFileName("Crash.txt")
                .withSubject(getString(R.string.acra_mail_subject))
                .build()
            
            // Подключаем отправку через почту к конфигурации ACRA
            acraConfig.withPluginConfigurations(mailSenderConfig)
            
            // Инициализация ACRA через Application
            ACRA.init(this, acraConfig)
            Log.d("DrameTraApp", "ACRA успешно инициализирован")
        } catch (e: Exception) {
            Log.e("DrameTraApp", "Ошибка инициализации ACRA: ${e.message}", e)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("DrameTraApp", "Application onCreate начат")
        
        // Инициализируем DebugLogger и применяем выбранный язык
        try {
            // Resolving the repository, DebugLogger.init and the language step share one try
            // block, so if either of the first two throws, the stored language is not applied.
            val settingsRepository = EntryPointAccessors.fromApplication(
                this,
                DebugLoggerEntryPoint::class.java
            ).settingsRepository()

            DebugLogger.init(this, settingsRepository)
            Log.d("DrameTraApp", "DebugLogger успешно инициализирован")

            // Передаём выбранный пользователем язык в AppCompat
            val language = settingsRepository.appLanguage.value
            // SYSTEM leaves AppCompat's locale untouched, so the device locale applies. For
            // example, ENGLISH gives tag "en", which is passed to setApplicationLocales. The when
            // has to cover every enum value, so SYSTEM maps to an empty tag, and the isNotEmpty
            // check drops it.
            if (language != AppLanguage.SYSTEM) {
                val tag = when (language) {
                    AppLanguage.RUSSIAN -> "ru"
                    AppLanguage.ENGLISH -> "en"
                    AppLanguage.SYSTEM -> ""
                }
                if (tag.isNotEmpty()) {
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
                }
            }
        } catch (e: Exception) {
            Log.e("DrameTraApp", "Ошибка инициализации DebugLogger: ${e.message}", e)
        }

        // Обновляем статус подписки
        try {
            val subscriptionRepository = EntryPointAccessors.fromApplication(
                this,
                DebugLoggerEntryPoint::class.java,
            ).subscriptionRepository()
            // onCreate uses no result of refreshAsync; only exceptions thrown synchronously by it
            // or by the entry-point lookup are caught here.
            subscriptionRepository.refreshAsync()
        } catch (e: Exception) {
            Log.e("DrameTraApp", "Ошибка обновления статуса подписки: ${e.message}", e)
        }

        // Инициализируем osmdroid конфигурацию
        try {
            Log.d("DrameTraApp", "Инициализируем osmdroid конфигурацию")
            val osmdroidConfig = Configuration.getInstance()
            // load reads osmdroid's settings from its own "osmdroid" preferences file. The user
            // agent, paths and cache sizes set after it override whatever was loaded.
            osmdroidConfig.load(this, getSharedPreferences("osmdroid", MODE_PRIVATE))
            // Tile servers receive this value as the User-Agent header of each tile request.
            osmdroidConfig.userAgentValue = "DrameTra/1.0"
            
            // Both directories sit under cacheDir, which the system may clear, so they are created
            // on every start; mkdirs leaves existing directories as they are.
            val osmdroidBasePath = File(cacheDir, "osmdroid")
            osmdroidBasePath.mkdirs()
            val osmdroidTileCache = File(osmdroidBasePath, "tiles")
            osmdroidTileCache.mkdirs()
            osmdroidConfig.osmdroidBasePath = osmdroidBasePath
            osmdroidConfig.osmdroidTileCache = osmdroidTileCache
            
            // 100 МБ на файловый кэш тайлов, при очистке сокращается до 90 МБ
            osmdroidConfig.setTileFileSystemCacheMaxBytes(100L * 1024 * 1024)
            osmdroidConfig.setTileFileSystemCacheTrimBytes(90L * 1024 * 1024)
            
            Log.d("DrameTraApp", "osmdroid успешно инициализирован")
        } catch (e: Exception) {
            Log.e("DrameTraApp", "Ошибка инициализации osmdroid: ${e.message}", e)
        }
        
        // Активируем AppMetrica для аналитики, если задан API-ключ
        try {
            val apiKey = "YOUR_APPMETRICA_API_KEY"
            if (apiKey.isNotEmpty() && apiKey != "YOUR_APPMETRICA_API_KEY") {
                val configBuilder = AppMetricaConfig.newConfigBuilder(apiKey)
                // Включаем логирование только в debug режиме
                if (BuildConfig.APPLICATION_ID.endsWith(".debug")) {
                    configBuilder.withLogs()
                }
                val config = configBuilder.build()
                AppMetrica.activate(this, config)
                Log.d("DrameTraApp", "AppMetrica успешно активирована")
            } else {
                Log.d("DrameTraApp", "AppMetrica не активирована: API-ключ не задан")
            }
        } catch (e: Exception) {
            Log.e("DrameTraApp", "Ошибка активации AppMetrica: ${e.message}", e)
        }
        Log.d("DrameTraApp", "Application onCreate завершен")
    }
}
