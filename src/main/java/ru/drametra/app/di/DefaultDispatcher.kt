package ru.drametra.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier для стандартного CoroutineDispatcher.
 * Для CPU-интенсивных операций (десериализация, вычисления).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
