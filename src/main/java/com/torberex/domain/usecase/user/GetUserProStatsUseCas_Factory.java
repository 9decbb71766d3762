/*
 * Builds GetUserProStatsUseCas objects for Dagger, with the same three dependencies as
 * GetUserPaymentInfoUseCase: a UserRepository, a GetMeUseCase and a CoroutineDispatcher. get()
 * resolves all three providers on every call and passes them to newInstance, which calls the
 * constructor; no instance is kept, so each call gives a new use case.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserProStatsUseCas_Factory implements Factory<GetUserProStatsUseCas> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserProStatsUseCas_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserProStatsUseCas get() {
    return newInstance(userRepositoryProvider.get(), getMeUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserProStatsUseCas_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserProStatsUseCas_Factory(userRepositoryProvider, getMeUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must stay userRepository, getMeUseCase, ioDispatcher, since it is passed
   * straight through to the constructor in that order.
   */
  public static GetUserProStatsUseCas newInstance(UserRepository userRepository,
      GetMeUseCase getMeUseCase, CoroutineDispatcher ioDispatcher) {
    return new GetUserProStatsUseCas(userRepository, getMeUseCase, ioDispatcher);
  }
}
