/*
 * Supplies UpdateUsingLanguageNotificationSettingUseCase objects. The constructor or create stores
 * providers for a user repository and an I/O coroutine dispatcher. Each get asks both for a value
 * and passes them to newInstance, which builds a new use case.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUsingLanguageNotificationSettingUseCase_Factory implements Factory<UpdateUsingLanguageNotificationSettingUseCase> {
  /**
   * Queried on each get rather than once, so the factory holds no repository of its own.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUsingLanguageNotificationSettingUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUsingLanguageNotificationSettingUseCase get() {
    // An exception from either provider propagates out of get before any use case is created.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUsingLanguageNotificationSettingUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUsingLanguageNotificationSettingUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateUsingLanguageNotificationSettingUseCase newInstance(
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateUsingLanguageNotificationSettingUseCase(userRepository, ioDispatcher);
  }
}
