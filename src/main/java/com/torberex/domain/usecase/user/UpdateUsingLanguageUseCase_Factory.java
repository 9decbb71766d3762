/*
 * Supplies UpdateUsingLanguageUseCase objects, which need a GetMeUseCase besides the user
 * repository and dispatcher. Each get asks the three providers in that order and hands the values
 * to newInstance. The nested use case therefore comes from its own provider instead of being built
 * here.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUsingLanguageUseCase_Factory implements Factory<UpdateUsingLanguageUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Source of the nested GetMeUseCase. Whether it is shared between use cases depends on this
   * provider's scoping.
   */
  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUsingLanguageUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUsingLanguageUseCase get() {
    return newInstance(userRepositoryProvider.get(), getMeUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUsingLanguageUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUsingLanguageUseCase_Factory(userRepositoryProvider, getMeUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Takes already-built dependencies, for callers that do not go through providers.
   */
  public static UpdateUsingLanguageUseCase newInstance(UserRepository userRepository,
      GetMeUseCase getMe, CoroutineDispatcher ioDispatcher) {
    return new UpdateUsingLanguageUseCase(userRepository, getMe, ioDispatcher);
  }
}
