/*
 * Fills four fields of a NiceCheckFragment (cookie jar, user repository, current-domain use case
 * and event bus) from Dagger providers. The constructor or create only stores the providers.
 * injectMembers then asks each provider once per call and hands the value to a static setter,
 * which writes straight into the fragment's field. The static setters can also be called alone
 * with values already at hand.
 */
package com.torberex.presentation.store.niceId;

import com.torberex.domain.repository.UserRepository;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class NiceCheckFragment_MembersInjector implements MembersInjector<NiceCheckFragment> {
  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Keeps the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public NiceCheckFragment_MembersInjector(Provider<CookieJar> cookieJarProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.cookieJarProvider = cookieJarProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NiceCheckFragment> create(Provider<CookieJar> cookieJarProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new NiceCheckFragment_MembersInjector(cookieJarProvider, userRepositoryProvider, getCurrentDomainUseCaseProvider, eventBusProvider);
  }

  /**
   * Each call draws values from the providers in the order shown, so repeated calls may set new
   * objects or shared ones, depending on each provider's binding. The fragment's four fields are
   * not set by this class until this runs.
   */
  @Override
  public void injectMembers(NiceCheckFragment instance) {
    injectCookieJar(instance, cookieJarProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectGetCurrentDomainUseCase(instance, getCurrentDomainUseCaseProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The direct field write means the fragment's cookieJar field cannot be private; the same holds
   * for the other three setters.
   */
  public static void injectCookieJar(NiceCheckFragment instance, CookieJar cookieJar) {
    instance.cookieJar = cookieJar;
  }

  public static void injectUserRepository(NiceCheckFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectGetCurrentDomainUseCase(NiceCheckFragment instance,
      GetCurrentDomainUseCase getCurrentDomainUseCase) {
    instance.getCurrentDomainUseCase = getCurrentDomainUseCase;
  }

  public static void injectEventBus(NiceCheckFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
