/*
 * Supplies a LoginRepository to Dagger by pulling an ApiInterface and a DataStoreRepository from
 * providers and passing them to LoginModule.INSTANCE.provideLoginRepository. create builds the
 * factory from the two providers, and get is called for each instance needed.
 */
package com.belvetec.ang.di;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.data.remote.ApiInterface;
import com.belvetec.ang.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public LoginModule_ProvideLoginRepositoryFactory(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public LoginRepository get() {
    // Queries both providers on every call, api before data store, and stores no result. Whether
    // callers share one repository is decided outside this class.
    return provideLoginRepository(apiProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static LoginModule_ProvideLoginRepositoryFactory create(Provider<ApiInterface> apiProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(apiProvider, dataStoreRepositoryProvider);
  }

  public static LoginRepository provideLoginRepository(ApiInterface api,
      DataStoreRepository dataStoreRepository) {
    // checkNotNullFromProvides throws when the module returns null, which stops a null repository
    // from being injected anywhere.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideLoginRepository(api, dataStoreRepository));
  }
}
