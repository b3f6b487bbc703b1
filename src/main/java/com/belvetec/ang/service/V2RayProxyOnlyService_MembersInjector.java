/*
 * Fills the dataStoreRepository and homeRepository fields of a V2RayProxyOnlyService that has
 * already been constructed. The injector is built once with create. injectMembers then takes one
 * value from each provider and writes it through the two static setters, which assign the fields
 * directly, so those fields must be visible from this package.
 */
package com.belvetec.ang.service;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.repository.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2RayProxyOnlyService_MembersInjector implements MembersInjector<V2RayProxyOnlyService> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public V2RayProxyOnlyService_MembersInjector(
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<V2RayProxyOnlyService> create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new V2RayProxyOnlyService_MembersInjector(dataStoreRepositoryProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(V2RayProxyOnlyService instance) {
    // Data store is set before the home repository, and each provider is asked once per call. Two
    // services injected separately get whatever objects the providers return each time.
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  public static void injectDataStoreRepository(V2RayProxyOnlyService instance,
      DataStoreRepository dataStoreRepository) {
    // A plain assignment that replaces any reference the field already held.
    instance.dataStoreRepository = dataStoreRepository;
  }

  public static void injectHomeRepository(V2RayProxyOnlyService instance,
      HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
