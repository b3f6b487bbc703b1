/*
 * Sets the single DataStoreRepository field of a SplashActivity. injectMembers asks the stored
 * provider for a value and hands it to the static setter, which assigns it.
 */
package com.belvetec.ang.ui;

import com.belvetec.ang.data.database.DataStoreRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  // The provider is kept as given; a null one only fails once injectMembers calls get.
  public SplashActivity_MembersInjector(Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new SplashActivity_MembersInjector(dataStoreRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
  }

  // Assigns the field directly from this class, so the field cannot be private.
  public static void injectDataStoreRepository(SplashActivity instance,
      DataStoreRepository dataStoreRepository) {
    instance.dataStoreRepository = dataStoreRepository;
  }
}
