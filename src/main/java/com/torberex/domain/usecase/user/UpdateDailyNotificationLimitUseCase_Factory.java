/*
 * Builds UpdateDailyNotificationLimitUseCase objects for Dagger from two stored providers. get()
 * takes one repository and one dispatcher from them and calls newInstance. create() and the
 * constructor only record the providers, so no dependency is created until the first get().
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateDailyNotificationLimitUseCase_Factory implements Factory<UpdateDailyNotificationLimitUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateDailyNotificationLimitUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateDailyNotificationLimitUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateDailyNotificationLimitUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateDailyNotificationLimitUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Calls the use case constructor straight away with values the caller already has, bypassing the
   * providers that get() would consult.
   */
  public static UpdateDailyNotificationLimitUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateDailyNotificationLimitUseCase(userRepository, ioDispatcher);
  }
}
