/*
 * Provides one process-wide HomeRepository over the shared API client and settings repository.
 * Hilt injects it into the main activity and into both engine services.
 */
package com.belvetec.ang.di

import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.remote.ApiInterface
import com.belvetec.ang.repository.HomeRepository
import com.belvetec.ang.repository.HomeRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HomeModule {
    @Provides
    @Singleton
    fun provideHomeRepository(api: ApiInterface, dataStoreRepository: DataStoreRepository): HomeRepository =
        HomeRepositoryImpl(api, dataStoreRepository)
}
