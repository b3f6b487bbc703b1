/*
 * Hilt singletons for the network API and the settings repository; the repository modules build on
 * both.
 */
package com.belvetec.ang.di

import android.content.Context
import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.database.DataStoreRepositoryImpl
import com.belvetec.ang.data.remote.ApiInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /** Every call passes its full URL (from the stored links), so the base URL is never used. */
    @Provides
    @Singleton
    fun provideApi(): ApiInterface = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiInterface::class.java)

    /**
     * Binds the interface to DataStoreRepositoryImpl, built with the application context, so the
     * whole process shares one instance.
     */
    @Provides
    @Singleton
    fun provideDataStoreRepository(@ApplicationContext context: Context): DataStoreRepository = DataStoreRepositoryImpl(context)
}
