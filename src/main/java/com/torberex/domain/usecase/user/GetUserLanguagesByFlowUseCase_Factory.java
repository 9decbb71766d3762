/*
 * Creates GetUserLanguagesByFlowUseCase objects on demand for Dagger's object graph. Both
 * providers are held from construction onward and are read only inside get(). get() resolves the
 * repository before the dispatcher, because Java evaluates arguments left to right, and then
 * delegates to newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserLanguagesByFlowUseCase_Factory implements Factory<GetUserLanguagesByFlowUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserLanguagesByFlowUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserLanguagesByFlowUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor: it allocates a factory but touches neither provider, so
   * provider resolution stays deferred until get().
   */
  public static GetUserLanguagesByFlowUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserLanguagesByFlowUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserLanguagesByFlowUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserLanguagesByFlowUseCase(userRepository, ioDispatcher);
  }
}
