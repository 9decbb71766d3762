/*
 * Produces DeleteProfileImageUseCase instances from two stored providers, a UserRepository and a
 * CoroutineDispatcher. The providers are resolved inside get() rather than in the constructor.
 * get() forwards the resolved values to newInstance, which performs the actual construction.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteProfileImageUseCase_Factory implements Factory<DeleteProfileImageUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DeleteProfileImageUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the repository and then the dispatcher on each call and returns a fresh use case.
   * This method holds no cached result.
   */
  @Override
  public DeleteProfileImageUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DeleteProfileImageUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteProfileImageUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct constructor call for callers that already hold the two dependencies, with no provider
   * lookup.
   */
  public static DeleteProfileImageUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new DeleteProfileImageUseCase(userRepository, ioDispatcher);
  }
}
