/*
 * Supplies GetMeUseCase instances built from a UserRepository and a CoroutineDispatcher obtained
 * via providers. Lookup happens only when get() runs, not when the factory is built.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetMeUseCase_Factory implements Factory<GetMeUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetMeUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Queries both providers once per call, repository first, and returns a new use case each time.
   * No result is cached.
   */
  @Override
  public GetMeUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetMeUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetMeUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case directly from dependencies passed in by the caller, without provider
   * lookup.
   */
  public static GetMeUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetMeUseCase(userRepository, ioDispatcher);
  }
}
