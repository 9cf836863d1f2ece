package ru.drametra.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier для DataStore с кэшем активной команды.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ActiveTeamDataStore
