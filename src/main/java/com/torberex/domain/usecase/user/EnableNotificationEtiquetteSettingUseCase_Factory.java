/*
 * Builds EnableNotificationEtiquetteSettingUseCase objects from a UserRepository and a
 * CoroutineDispatcher, both reached through providers kept in final fields. Nothing is resolved at
 * construction time. get() queries the providers and then hands the results to newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EnableNotificationEtiquetteSettingUseCase_Factory implements Factory<EnableNotificationEtiquetteSettingUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EnableNotificationEtiquetteSettingUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the repository, then the dispatcher, on every call and returns a newly built use
   * case. This factory stores no instance between requests.
   */
  @Override
  public EnableNotificationEtiquetteSettingUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a factory that wraps the given providers.
   */
  public static EnableNotificationEtiquetteSettingUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EnableNotificationEtiquetteSettingUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the use case from already-resolved dependencies and skips the providers.
   */
  public static EnableNotificationEtiquetteSettingUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new EnableNotificationEtiquetteSettingUseCase(userRepository, ioDispatcher);
  }
}
