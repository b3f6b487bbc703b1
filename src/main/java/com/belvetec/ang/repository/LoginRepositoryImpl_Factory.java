/*
 * Builds a LoginRepositoryImpl by calling its constructor with an ApiInterface and a
 * DataStoreRepository obtained from providers. create captures the two providers, and get resolves
 * them and passes both to newInstance.
 */
package com.belvetec.ang.repository;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.data.remote.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public LoginRepositoryImpl_Factory(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Resolves both providers and creates a distinct LoginRepositoryImpl every time. Reuse across
    // callers depends on any scoping around this factory.
    return newInstance(apiProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new LoginRepositoryImpl_Factory(apiProvider, dataStoreRepositoryProvider);
  }

  public static LoginRepositoryImpl newInstance(ApiInterface api,
      DataStoreRepository dataStoreRepository) {
    // A constructor result is never null, so no null check is applied, unlike the module-backed
    // factories.
    return new LoginRepositoryImpl(api, dataStoreRepository);
  }
}
