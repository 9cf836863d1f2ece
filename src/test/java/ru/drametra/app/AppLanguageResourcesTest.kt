package ru.drametra.app

import android.app.Application
import android.content.res.Configuration
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLanguageResourcesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * DrameTraApplication turns AppLanguage.RUSSIAN / ENGLISH into the tag "ru" / "en" and hands
     * LocaleListCompat.forLanguageTags(tag) to AppCompat as the app's locales; the system then serves
     * the app's resources in them. Here that locale list is put into the app's configuration.
     */
    private fun trackSelectionTitleIn(tag: String): String {
        val locales = LocaleListCompat.forLanguageTags(tag).unwrap() as LocaleList
        val config = Configuration(app.resources.configuration).apply { setLocales(locales) }
        return app.createConfigurationContext(config).getString(R.string.track_selection_title)
    }

    @Test
    fun russianAndEnglishTagsServeTheirStringsAndOtherLanguagesGetEnglish() {
        assertEquals("Треки", trackSelectionTitleIn("ru"))
        assertEquals("Tracks", trackSelectionTitleIn("en"))
        assertEquals("Tracks", trackSelectionTitleIn("de"))
    }
}
