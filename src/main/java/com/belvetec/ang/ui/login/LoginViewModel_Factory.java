/*
 * Builds LoginViewModel instances for Dagger. The factory holds providers for the login, data
 * store and info repositories, and get pulls one value from each and passes them to newInstance,
 * which calls the constructor.
 */
package com.belvetec.ang.ui.login;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.repository.InfoRepository;
import com.belvetec.ang.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider) {
    // Providers are stored unchecked and not read until get, so building the factory fetches no
    // repositories.
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call reads all three providers again and creates a new view model; the argument order
    // must match the constructor: login, data store, info.
    return newInstance(loginRepositoryProvider.get(), dataStoreRepositoryProvider.get(), infoRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, dataStoreRepositoryProvider, infoRepositoryProvider);
  }

  // Static so callers that already hold the three repositories can build the view model without
  // providers; the arguments pass through unchanged.
  public static LoginViewModel newInstance(LoginRepository loginRepository,
      DataStoreRepository dataStoreRepository, InfoRepository infoRepository) {
    return new LoginViewModel(loginRepository, dataStoreRepository, infoRepository);
  }
}
