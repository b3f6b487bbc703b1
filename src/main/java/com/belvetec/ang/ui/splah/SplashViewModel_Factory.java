/*
 * Builds SplashViewModel instances for Dagger by reading the stored DataStoreRepository provider
 * in get and passing the value to newInstance.
 */
package com.belvetec.ang.ui.splah;

import com.belvetec.ang.data.database.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public SplashViewModel_Factory(Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Every call reads the provider again and constructs a new view model.
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new SplashViewModel_Factory(dataStoreRepositoryProvider);
  }

  // Lets callers with a repository in hand build the view model without a provider.
  public static SplashViewModel newInstance(DataStoreRepository dataStoreRepository) {
    return new SplashViewModel(dataStoreRepository);
  }
}
