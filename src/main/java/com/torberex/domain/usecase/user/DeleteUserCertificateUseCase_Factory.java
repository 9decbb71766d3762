/*
 * Supplies DeleteUserCertificateUseCase instances built from a UserRepository and a
 * CoroutineDispatcher. The constructor only records the two providers. get() later resolves them
 * and hands the results to newInstance, so lookup waits until an instance is actually requested.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteUserCertificateUseCase_Factory implements Factory<DeleteUserCertificateUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DeleteUserCertificateUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls the repository provider, then the dispatcher provider, and returns a newly constructed
   * use case on every call. Nothing is cached between calls.
   */
  @Override
  public DeleteUserCertificateUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DeleteUserCertificateUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteUserCertificateUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes ready dependencies and constructs the use case without going through any provider.
   */
  public static DeleteUserCertificateUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new DeleteUserCertificateUseCase(userRepository, ioDispatcher);
  }
}
