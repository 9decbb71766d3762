/*
 * Creates DeleteUserEducationUseCase objects from a UserRepository provider and a
 * CoroutineDispatcher provider. The providers are stored untouched until get(). get() resolves
 * them and delegates construction to newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteUserEducationUseCase_Factory implements Factory<DeleteUserEducationUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DeleteUserEducationUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves both dependencies afresh for each request, repository before dispatcher, and returns
   * a new use case. Whether the repository or the dispatcher is shared depends on the providers,
   * not on this factory.
   */
  @Override
  public DeleteUserEducationUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DeleteUserEducationUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteUserEducationUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the use case directly from supplied values, with no provider involved.
   */
  public static DeleteUserEducationUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new DeleteUserEducationUseCase(userRepository, ioDispatcher);
  }
}
