/*
 * Builds a HomeRepositoryImpl by calling its constructor with an ApiInterface and a
 * DataStoreRepository taken from providers. create wraps the providers, and get fetches both
 * values and passes them to newInstance.
 */
package com.belvetec.ang.repository;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.data.remote.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public HomeRepositoryImpl_Factory(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // Constructs a new HomeRepositoryImpl on every call. Sharing one instance would need a scoping
    // wrapper around this factory.
    return newInstance(apiProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new HomeRepositoryImpl_Factory(apiProvider, dataStoreRepositoryProvider);
  }

  /**
   * No null check is needed here, because a constructor call never yields null.
   */
  public static HomeRepositoryImpl newInstance(ApiInterface api,
      DataStoreRepository dataStoreRepository) {
    return new HomeRepositoryImpl(api, dataStoreRepository);
  }
}
