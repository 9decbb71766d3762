/*
 * Supplies UpdateUserProfileUseCase objects. Providers for a user repository and an I/O coroutine
 * dispatcher are stored once. Each get asks both for a value and hands them to newInstance, which
 * builds a separate use case per call.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserProfileUseCase_Factory implements Factory<UpdateUserProfileUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers only. No repository or dispatcher is looked up until get runs.
   */
  public UpdateUserProfileUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserProfileUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUserProfileUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUserProfileUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateUserProfileUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    // Single construction point used by get.
    return new UpdateUserProfileUseCase(userRepository, ioDispatcher);
  }
}
