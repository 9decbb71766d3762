/*
 * Supplies UpdateUserOverviewUseCase objects, the same type UpdateModeUseCase receives as a
 * dependency. Each get resolves a user repository and a dispatcher from stored providers and
 * builds a new use case through newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserOverviewUseCase_Factory implements Factory<UpdateUserOverviewUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUserOverviewUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserOverviewUseCase get() {
    // Resolves both providers at call time. An exception from either propagates, and no use case
    // is built.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUserOverviewUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUserOverviewUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers build the use case straight from values, without going through providers.
   */
  public static UpdateUserOverviewUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateUserOverviewUseCase(userRepository, ioDispatcher);
  }
}
