/*
 * Supplies UpdateCrowdNotificationSettingUseCase to Dagger. The factory holds a UserRepository
 * provider and a CoroutineDispatcher provider and resolves both only when get() runs, then builds
 * the use case through newInstance. Constructing the factory therefore has no effect on either
 * dependency.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateCrowdNotificationSettingUseCase_Factory implements Factory<UpdateCrowdNotificationSettingUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateCrowdNotificationSettingUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Returns a distinct use case per call; any reuse across callers has to come from a scope that
   * wraps this factory.
   */
  @Override
  public UpdateCrowdNotificationSettingUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateCrowdNotificationSettingUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateCrowdNotificationSettingUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateCrowdNotificationSettingUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateCrowdNotificationSettingUseCase(userRepository, ioDispatcher);
  }
}
