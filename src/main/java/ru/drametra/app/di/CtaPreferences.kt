package ru.drametra.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier для SharedPreferences CTA.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CtaPreferences
