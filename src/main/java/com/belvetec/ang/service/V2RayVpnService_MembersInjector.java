/*
 * Sets the dataStoreRepository and homeRepository fields on an existing V2RayVpnService. create
 * captures the two providers once. Each injectMembers call fetches one value from each provider
 * and assigns it through the static setters, which write the fields directly and so need them to
 * be reachable from this package.
 */
package com.belvetec.ang.service;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.repository.HomeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2RayVpnService_MembersInjector implements MembersInjector<V2RayVpnService> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public V2RayVpnService_MembersInjector(
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<V2RayVpnService> create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new V2RayVpnService_MembersInjector(dataStoreRepositoryProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(V2RayVpnService instance) {
    // The order is fixed: data store first, then home repository. Each call queries both providers
    // again rather than reusing earlier values.
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  public static void injectDataStoreRepository(V2RayVpnService instance,
      DataStoreRepository dataStoreRepository) {
    instance.dataStoreRepository = dataStoreRepository;
  }

  public static void injectHomeRepository(V2RayVpnService instance, HomeRepository homeRepository) {
    // Overwrites the field unconditionally, so injecting the same service twice leaves the second
    // value in place.
    instance.homeRepository = homeRepository;
  }
}
