/*
 * Supplies GetUserUseCase to Dagger: create() or the constructor keeps two providers, and get()
 * resolves a repository and a dispatcher and passes them to newInstance for construction.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserUseCase_Factory implements Factory<GetUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Kept as a provider so the dispatcher is looked up when get() runs rather than when the factory
   * is built.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserUseCase(userRepository, ioDispatcher);
  }
}
