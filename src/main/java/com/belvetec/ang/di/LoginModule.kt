/*
 * Provides one process-wide LoginRepository over the shared API client and settings repository.
 * Because of @Singleton, every injection point receives the same instance.
 */
package com.belvetec.ang.di

import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.remote.ApiInterface
import com.belvetec.ang.repository.LoginRepository
import com.belvetec.ang.repository.LoginRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LoginModule {
    @Provides
    @Singleton
    fun provideLoginRepository(api: ApiInterface, dataStoreRepository: DataStoreRepository): LoginRepository =
        LoginRepositoryImpl(api, dataStoreRepository)
}
