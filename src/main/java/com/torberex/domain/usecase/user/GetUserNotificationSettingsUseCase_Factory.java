/*
 * Wires GetUserNotificationSettingsUseCase for Dagger: the factory holds providers for the
 * repository and the I/O dispatcher, and get() turns them into concrete values and builds the use
 * case through newInstance. The providers stay unresolved until get() is called, so constructing
 * or creating this factory does nothing beyond storing two references.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserNotificationSettingsUseCase_Factory implements Factory<GetUserNotificationSettingsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserNotificationSettingsUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserNotificationSettingsUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserNotificationSettingsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserNotificationSettingsUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct constructor call with dependencies that are already resolved; get() funnels through
   * here, so both paths build the use case the same way.
   */
  public static GetUserNotificationSettingsUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserNotificationSettingsUseCase(userRepository, ioDispatcher);
  }
}
