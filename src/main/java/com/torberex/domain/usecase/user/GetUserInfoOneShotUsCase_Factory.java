/*
 * Creates GetUserInfoOneShotUsCase objects for Dagger, drawing a user repository and an IO
 * coroutine dispatcher from providers and passing them to the constructor through newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserInfoOneShotUsCase_Factory implements Factory<GetUserInfoOneShotUsCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserInfoOneShotUsCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserInfoOneShotUsCase get() {
    // Both providers are read on every call, so the factory keeps no instance of its own and each
    // call yields a new use case.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Wraps the two providers without resolving them; nothing is fetched until get() runs.
   */
  public static GetUserInfoOneShotUsCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserInfoOneShotUsCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserInfoOneShotUsCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserInfoOneShotUsCase(userRepository, ioDispatcher);
  }
}
