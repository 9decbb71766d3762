/*
 * Builds DeleteUserAbroadUseCase objects, pairing a UserRepository with a CoroutineDispatcher
 * drawn from providers. Because lookups are deferred to get(), holding the factory does not itself
 * resolve either dependency.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteUserAbroadUseCase_Factory implements Factory<DeleteUserAbroadUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DeleteUserAbroadUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each invocation queries both providers, repository first, and constructs a new use case. No
   * instance is retained here.
   */
  @Override
  public DeleteUserAbroadUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor that wraps the same two providers.
   */
  public static DeleteUserAbroadUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteUserAbroadUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case from already-resolved arguments, skipping the providers.
   */
  public static DeleteUserAbroadUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new DeleteUserAbroadUseCase(userRepository, ioDispatcher);
  }
}
