/*
 * Builds an InfoRepositoryImpl by calling its constructor with an ApiInterface and a
 * DataStoreRepository pulled from two providers. create stores the providers, and get hands the
 * fetched values to newInstance.
 */
package com.belvetec.ang.repository;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.data.remote.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoRepositoryImpl_Factory implements Factory<InfoRepositoryImpl> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public InfoRepositoryImpl_Factory(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public InfoRepositoryImpl get() {
    // Each get builds a separate InfoRepositoryImpl from freshly fetched dependencies. Any single
    // shared instance comes from outside this factory.
    return newInstance(apiProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static InfoRepositoryImpl_Factory create(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new InfoRepositoryImpl_Factory(apiProvider, dataStoreRepositoryProvider);
  }

  public static InfoRepositoryImpl newInstance(ApiInterface api,
      DataStoreRepository dataStoreRepository) {
    // The result comes straight from the constructor, so it cannot be null and is returned without
    // a check.
    return new InfoRepositoryImpl(api, dataStoreRepository);
  }
}
