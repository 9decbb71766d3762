/*
 * Supplies GetUserCrowdStatsUseCase instances, each combining a UserRepository and a
 * CoroutineDispatcher taken from providers. Both providers are stored at construction and queried
 * only inside get(). get() then delegates construction to newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserCrowdStatsUseCase_Factory implements Factory<GetUserCrowdStatsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserCrowdStatsUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Asks each provider once per call, repository before dispatcher, and returns a newly built use
   * case. Nothing is cached here.
   */
  @Override
  public GetUserCrowdStatsUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, for code that needs the factory without calling new.
   */
  public static GetUserCrowdStatsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserCrowdStatsUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case from values the caller already holds, with no provider lookup.
   */
  public static GetUserCrowdStatsUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserCrowdStatsUseCase(userRepository, ioDispatcher);
  }
}
