/*
 * Supplies UpdateUserSelfIntroductionUseCase objects. On each get it reads the stored user
 * repository and dispatcher providers, in that order, and passes both to newInstance. The use case
 * therefore receives values current at request time, not ones captured when the factory was built.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserSelfIntroductionUseCase_Factory implements Factory<UpdateUserSelfIntroductionUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Not null-checked here, so a missing dispatcher provider surfaces only when get runs.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUserSelfIntroductionUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserSelfIntroductionUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUserSelfIntroductionUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUserSelfIntroductionUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static path shared with get.
   */
  public static UpdateUserSelfIntroductionUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateUserSelfIntroductionUseCase(userRepository, ioDispatcher);
  }
}
