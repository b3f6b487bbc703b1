/*
 * Sets the HomeRepository field of a MyFirebaseMessagingService. injectMembers reads the stored
 * provider once and passes the value to the static setter.
 */
package com.rallanex.ang;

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
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<HomeRepository> homeRepositoryProvider) {
    // Stored as given; a null provider only fails when injectMembers calls get.
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(homeRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The provider is read on every injection, not at construction, so each injected instance gets
    // whatever get returns at that time.
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  // Plain field assignment from this class, so the field must not be private.
  public static void injectHomeRepository(MyFirebaseMessagingService instance,
      HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
