/*
 * Creates GetUserProfileUseCase instances for Dagger, pairing a UserRepository provider with a
 * CoroutineDispatcher provider. The factory keeps no other state, and every get() builds a new use
 * case through newInstance from freshly resolved values.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserProfileUseCase_Factory implements Factory<GetUserProfileUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserProfileUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserProfileUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserProfileUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserProfileUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Entry point for callers that already hold both dependencies; it skips the providers entirely
   * and calls the use case constructor.
   */
  public static GetUserProfileUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserProfileUseCase(userRepository, ioDispatcher);
  }
}
