/*
 * Produces GetUserPrivateInfoOneShotUseCase objects for Dagger. The factory holds no state besides
 * its two final provider fields. get() pulls a repository and a dispatcher from them and passes
 * both to newInstance, which constructs a new use case each time.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserPrivateInfoOneShotUseCase_Factory implements Factory<GetUserPrivateInfoOneShotUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserPrivateInfoOneShotUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserPrivateInfoOneShotUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Gives the same result as the public constructor and resolves neither provider, so an exception
   * thrown inside a provider surfaces only at get().
   */
  public static GetUserPrivateInfoOneShotUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserPrivateInfoOneShotUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserPrivateInfoOneShotUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserPrivateInfoOneShotUseCase(userRepository, ioDispatcher);
  }
}
