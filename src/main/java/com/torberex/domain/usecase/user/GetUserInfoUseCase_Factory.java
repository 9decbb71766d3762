/*
 * Supplies GetUserInfoUseCase instances to Dagger: the constructor or create() keeps a repository
 * provider and a dispatcher provider, and get() resolves both and passes them to newInstance.
 * Nothing here checks for null, so a provider that returns null passes it straight to the use case
 * constructor.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserInfoUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserInfoUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserInfoUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets code that already holds the repository and dispatcher build the use case without any
   * providers; the argument order is repository, then dispatcher.
   */
  public static GetUserInfoUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserInfoUseCase(userRepository, ioDispatcher);
  }
}
