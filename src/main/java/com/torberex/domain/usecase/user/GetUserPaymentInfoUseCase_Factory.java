/*
 * Creates GetUserPaymentInfoUseCase objects for Dagger from three providers: a UserRepository, a
 * GetMeUseCase and a CoroutineDispatcher. Because one dependency is itself a use case, each get()
 * also asks the GetMeUseCase provider for an instance before construction. newInstance takes the
 * three resolved values and calls the constructor, and create only stores the providers without
 * resolving any of them.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserPaymentInfoUseCase_Factory implements Factory<GetUserPaymentInfoUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserPaymentInfoUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserPaymentInfoUseCase get() {
    // Providers are queried left to right, repository, GetMeUseCase, then dispatcher, and the
    // values are passed in that same order.
    return newInstance(userRepositoryProvider.get(), getMeUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserPaymentInfoUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserPaymentInfoUseCase_Factory(userRepositoryProvider, getMeUseCaseProvider, ioDispatcherProvider);
  }

  public static GetUserPaymentInfoUseCase newInstance(UserRepository userRepository,
      GetMeUseCase getMeUseCase, CoroutineDispatcher ioDispatcher) {
    return new GetUserPaymentInfoUseCase(userRepository, getMeUseCase, ioDispatcher);
  }
}
