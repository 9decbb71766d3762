/*
 * Produces DeleteUserExperienceUseCase instances by combining a UserRepository and a
 * CoroutineDispatcher obtained from stored providers. Provider access is deferred to get(), which
 * passes the resolved values to newInstance for construction.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteUserExperienceUseCase_Factory implements Factory<DeleteUserExperienceUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DeleteUserExperienceUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call asks the repository provider and then the dispatcher provider, and builds a fresh
   * use case. No instance is kept between calls.
   */
  @Override
  public DeleteUserExperienceUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DeleteUserExperienceUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteUserExperienceUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies; no provider is queried.
   */
  public static DeleteUserExperienceUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new DeleteUserExperienceUseCase(userRepository, ioDispatcher);
  }
}
