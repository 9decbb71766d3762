/*
 * Supplies GetUserOverviewUseCase to Dagger. The two stored providers are read only in get(), one
 * value each per call, and the results go to newInstance, which constructs the use case.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserOverviewUseCase_Factory implements Factory<GetUserOverviewUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserOverviewUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * No caching happens here: two get() calls give two distinct use case objects, though both may
   * share one repository if its provider returns the same instance.
   */
  @Override
  public GetUserOverviewUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserOverviewUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserOverviewUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserOverviewUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserOverviewUseCase(userRepository, ioDispatcher);
  }
}
