/*
 * Supplies UpdateProSmsSettingUseCase objects for dependency injection. Providers for a user
 * repository and a coroutine dispatcher are stored at construction. Every get call resolves both
 * and builds a new use case through newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateProSmsSettingUseCase_Factory implements Factory<UpdateProSmsSettingUseCase> {
  /**
   * Final and set once, so the factory never swaps its source of repositories after creation.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateProSmsSettingUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
                                            Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateProSmsSettingUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Same effect as the public constructor, so wiring code can obtain the factory through a static
   * call.
   */
  public static UpdateProSmsSettingUseCase_Factory create(
          Provider<UserRepository> userRepositoryProvider,
          Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateProSmsSettingUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateProSmsSettingUseCase newInstance(UserRepository userRepository,
                                                       CoroutineDispatcher ioDispatcher) {
    return new UpdateProSmsSettingUseCase(userRepository, ioDispatcher);
  }
}
