/*
 * Supplies an InfoRepository to Dagger by handing an ApiInterface and a DataStoreRepository, both
 * taken from providers, to InfoModule.INSTANCE.provideInfoRepository. The factory is built once
 * through create, and get is called each time an instance is wanted.
 */
package com.belvetec.ang.di;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.data.remote.ApiInterface;
import com.belvetec.ang.repository.InfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ProvideInfoRepositoryFactory implements Factory<InfoRepository> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public InfoModule_ProvideInfoRepositoryFactory(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public InfoRepository get() {
    // Each call pulls fresh values from both providers, api first, and keeps nothing. Reuse of one
    // repository depends on any scoping around this factory.
    return provideInfoRepository(apiProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static InfoModule_ProvideInfoRepositoryFactory create(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new InfoModule_ProvideInfoRepositoryFactory(apiProvider, dataStoreRepositoryProvider);
  }

  public static InfoRepository provideInfoRepository(ApiInterface api,
      DataStoreRepository dataStoreRepository) {
    // A null from the module method makes checkNotNullFromProvides throw, so the error appears
    // here instead of at a later use.
    return Preconditions.checkNotNullFromProvides(InfoModule.INSTANCE.provideInfoRepository(api, dataStoreRepository));
  }
}
