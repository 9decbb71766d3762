/*
 * Produces BecomingProTranslatorBannerUseCase objects for Dagger. It holds a UserRepository
 * provider, a PreferenceRepository provider and a CoroutineDispatcher provider, set through create
 * or the constructor. Each get call resolves the three providers in that order and forwards the
 * values through newInstance to the use case constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BecomingProTranslatorBannerUseCase_Factory implements Factory<BecomingProTranslatorBannerUseCase> {
  /**
   * Stored as providers, so each get call does fresh lookups. The order here matches the order
   * used by the constructor, create and newInstance.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BecomingProTranslatorBannerUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls the user repository provider first, the preference repository provider second and the
   * dispatcher provider last. It then returns a newly constructed use case.
   */
  @Override
  public BecomingProTranslatorBannerUseCase get() {
    return newInstance(userRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static BecomingProTranslatorBannerUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BecomingProTranslatorBannerUseCase_Factory(userRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the use case without a factory.
   * The argument order follows the use case constructor.
   */
  public static BecomingProTranslatorBannerUseCase newInstance(UserRepository userRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new BecomingProTranslatorBannerUseCase(userRepository, preferenceRepository, ioDispatcher);
  }
}
