/*
 * Assembles GetUserPrivateInfoUseCase for Dagger from three providers: a UserRepository, a
 * GetMeUseCase and a CoroutineDispatcher. Unlike the two-argument user factories, this one also
 * depends on another use case. Each get() therefore resolves a GetMeUseCase from its provider as
 * well as the repository and dispatcher, then hands all three to newInstance in that order.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserPrivateInfoUseCase_Factory implements Factory<GetUserPrivateInfoUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Resolved on each get() call; whether the GetMeUseCase is shared or fresh depends on what this
   * provider returns.
   */
  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserPrivateInfoUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserPrivateInfoUseCase get() {
    return newInstance(userRepositoryProvider.get(), getMeUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserPrivateInfoUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserPrivateInfoUseCase_Factory(userRepositoryProvider, getMeUseCaseProvider, ioDispatcherProvider);
  }

  public static GetUserPrivateInfoUseCase newInstance(UserRepository userRepository,
      GetMeUseCase getMeUseCase, CoroutineDispatcher ioDispatcher) {
    return new GetUserPrivateInfoUseCase(userRepository, getMeUseCase, ioDispatcher);
  }
}
