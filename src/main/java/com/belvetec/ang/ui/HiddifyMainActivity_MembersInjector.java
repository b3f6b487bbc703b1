/*
 * Fills the three repository fields of a HiddifyMainActivity from Dagger providers. The
 * constructor or create captures the providers, and injectMembers pulls one value from each and
 * hands it to the matching static setter, which writes the field directly.
 */
package com.belvetec.ang.ui;

import com.belvetec.ang.data.database.DataStoreRepository;
import com.belvetec.ang.repository.HomeRepository;
import com.belvetec.ang.repository.InfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HiddifyMainActivity_MembersInjector implements MembersInjector<HiddifyMainActivity> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public HiddifyMainActivity_MembersInjector(Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider) {
    // Providers are stored without checks, so a null one only fails when injectMembers calls get
    // on it.
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  public static MembersInjector<HiddifyMainActivity> create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider) {
    return new HiddifyMainActivity_MembersInjector(dataStoreRepositoryProvider, homeRepositoryProvider, infoRepositoryProvider);
  }

  @Override
  public void injectMembers(HiddifyMainActivity instance) {
    // Each call asks every provider for a value, in this order, so if a later get throws, the
    // fields assigned before it stay set.
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectInfoRepository(instance, infoRepositoryProvider.get());
  }

  // Static so a caller holding a value can set the field without a provider; the direct assignment
  // compiles only because the field is not private.
  public static void injectDataStoreRepository(HiddifyMainActivity instance,
      DataStoreRepository dataStoreRepository) {
    instance.dataStoreRepository = dataStoreRepository;
  }

  public static void injectHomeRepository(HiddifyMainActivity instance,
      HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectInfoRepository(HiddifyMainActivity instance,
      InfoRepository infoRepository) {
    instance.infoRepository = infoRepository;
  }
}
