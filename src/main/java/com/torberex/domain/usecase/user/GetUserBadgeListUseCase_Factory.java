/*
 * Creates GetUserBadgeListUseCase objects from a UserRepository provider and a CoroutineDispatcher
 * provider. The providers stay unresolved until get(), which hands their values to newInstance for
 * construction.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserBadgeListUseCase_Factory implements Factory<GetUserBadgeListUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserBadgeListUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Every call resolves the repository, then the dispatcher, and constructs a new use case. This
   * method keeps no instance between calls.
   */
  @Override
  public GetUserBadgeListUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the same two providers.
   */
  public static GetUserBadgeListUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserBadgeListUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction from ready-made dependencies, bypassing the providers.
   */
  public static GetUserBadgeListUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserBadgeListUseCase(userRepository, ioDispatcher);
  }
}
