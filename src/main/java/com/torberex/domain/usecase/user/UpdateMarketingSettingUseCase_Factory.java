/*
 * Builds UpdateMarketingSettingUseCase objects for Dagger's dependency graph. Providers are handed
 * in once, through create or the constructor. Each get call then asks them for a user repository
 * and a coroutine dispatcher and passes both to newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateMarketingSettingUseCase_Factory implements Factory<UpdateMarketingSettingUseCase> {
  /**
   * Consulted on every get call, so the repository instance follows whatever scoping the provider
   * itself applies.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateMarketingSettingUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateMarketingSettingUseCase get() {
    // Providers are asked in constructor-argument order, and every call returns a new use case
    // object.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateMarketingSettingUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateMarketingSettingUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers build the use case directly from ready values, without going through providers.
   */
  public static UpdateMarketingSettingUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateMarketingSettingUseCase(userRepository, ioDispatcher);
  }
}
