/*
 * Provides one process-wide InfoRepository over the shared API client and settings repository. The
 * main activity uses it to refresh the panel's API info.
 */
package com.belvetec.ang.di

import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.remote.ApiInterface
import com.belvetec.ang.repository.InfoRepository
import com.belvetec.ang.repository.InfoRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object InfoModule {
    @Provides
    @Singleton
    fun provideInfoRepository(api: ApiInterface, dataStoreRepository: DataStoreRepository): InfoRepository =
        InfoRepositoryImpl(api, dataStoreRepository)
}
