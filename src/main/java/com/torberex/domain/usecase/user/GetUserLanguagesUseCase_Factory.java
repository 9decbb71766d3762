/*
 * Produces GetUserLanguagesUseCase instances for Dagger by joining a UserRepository provider and a
 * CoroutineDispatcher provider. get() asks each provider for one value per call and forwards the
 * pair to newInstance, so a fresh use case comes back each time.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserLanguagesUseCase_Factory implements Factory<GetUserLanguagesUseCase> {
  /**
   * Read on every get() call rather than once at construction, so a provider that returns
   * different repositories yields use cases bound to different ones.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserLanguagesUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserLanguagesUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserLanguagesUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserLanguagesUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserLanguagesUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserLanguagesUseCase(userRepository, ioDispatcher);
  }
}
