/*
 * Tells Hilt to satisfy every TeamRemoteDataSource request with TeamRemoteDataSourceImpl, one
 * instance per singleton component; the implementation must itself be injectable.
 */
package ru.drametra.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.drametra.app.data.repository.TeamRemoteDataSource
import ru.drametra.app.data.repository.TeamRemoteDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class TeamBindingsModule {

    @Binds
    @Singleton
    abstract fun bindTeamRemoteDataSource(
        impl: TeamRemoteDataSourceImpl
    ): TeamRemoteDataSource
}
