/*
 * Builds GetUserInfoOneShotUseCase objects for Dagger from two providers, a UserRepository and a
 * CoroutineDispatcher. create() only stores the providers, so nothing is resolved until get()
 * runs. get() then pulls one value from each provider and hands both to newInstance, which calls
 * the constructor directly.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserInfoOneShotUseCase_Factory implements Factory<GetUserInfoOneShotUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserInfoOneShotUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserInfoOneShotUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserInfoOneShotUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserInfoOneShotUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserInfoOneShotUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserInfoOneShotUseCase(userRepository, ioDispatcher);
  }
}
