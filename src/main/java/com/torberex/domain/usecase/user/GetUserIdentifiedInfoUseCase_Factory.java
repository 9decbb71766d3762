/*
 * Produces GetUserIdentifiedInfoUseCase objects from a UserRepository and a CoroutineDispatcher
 * reached through stored providers. Resolution is deferred until get(), so creating the factory
 * does not touch either dependency. Construction itself happens in newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserIdentifiedInfoUseCase_Factory implements Factory<GetUserIdentifiedInfoUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserIdentifiedInfoUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the repository provider and then the dispatcher provider on each call and returns a
   * fresh use case. Any sharing of the dependencies comes from the providers, not from this
   * factory.
   */
  @Override
  public GetUserIdentifiedInfoUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserIdentifiedInfoUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserIdentifiedInfoUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes already-resolved dependencies and constructs the use case directly, skipping the
   * providers.
   */
  public static GetUserIdentifiedInfoUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserIdentifiedInfoUseCase(userRepository, ioDispatcher);
  }
}
