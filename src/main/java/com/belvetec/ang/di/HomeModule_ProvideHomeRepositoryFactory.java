/*
 * Supplies a HomeRepository to Dagger by taking an ApiInterface and a DataStoreRepository from
 * their providers and passing both to HomeModule.INSTANCE.provideHomeRepository. Callers build the
 * factory once through create and then call get whenever a repository is needed.
 */
package com.belvetec.ang.di;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.data.remote.ApiInterface;
import com.belvetec.ang.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public HomeModule_ProvideHomeRepositoryFactory(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public HomeRepository get() {
    // Both providers are asked for a value on every call, api first. No result is cached here, so
    // any sharing of one repository must come from whatever wraps this factory.
    return provideHomeRepository(apiProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static HomeModule_ProvideHomeRepositoryFactory create(
      Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new HomeModule_ProvideHomeRepositoryFactory(apiProvider, dataStoreRepositoryProvider);
  }

  public static HomeRepository provideHomeRepository(ApiInterface api,
      DataStoreRepository dataStoreRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // fails here rather than at the place it is injected.
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeRepository(api, dataStoreRepository));
  }
}
