/*
 * Gives Dagger a way to build GetUserProStatsUseCase: two providers are stored at construction,
 * and get() draws one repository and one dispatcher from them and calls newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserProStatsUseCase_Factory implements Factory<GetUserProStatsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserProStatsUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * The repository provider is called before the dispatcher provider, since Java evaluates
   * arguments left to right. If the first provider throws, the second is never called.
   */
  @Override
  public GetUserProStatsUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserProStatsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserProStatsUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserProStatsUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserProStatsUseCase(userRepository, ioDispatcher);
  }
}
