/*
 * Sets the DataStoreRepository and HomeRepository fields of a LoginByKey from two Dagger
 * providers. injectMembers reads each provider once and passes the value to its static setter.
 */
package com.belvetec.ang.ui;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.repository.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginByKey_MembersInjector implements MembersInjector<LoginByKey> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public LoginByKey_MembersInjector(Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    // Kept as given with no null check, so a missing provider surfaces only when injectMembers
    // calls get.
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<LoginByKey> create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new LoginByKey_MembersInjector(dataStoreRepositoryProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginByKey instance) {
    // Data store first, then home; if the second get throws, the data store field is already
    // assigned.
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  // Writes the value as given, including null, so callers that already hold a repository can skip
  // the providers; the field must be visible from this package.
  public static void injectDataStoreRepository(LoginByKey instance,
      DataStoreRepository dataStoreRepository) {
    instance.dataStoreRepository = dataStoreRepository;
  }

  public static void injectHomeRepository(LoginByKey instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
