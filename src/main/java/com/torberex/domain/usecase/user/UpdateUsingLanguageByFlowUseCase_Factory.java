/*
 * Supplies UpdateUsingLanguageByFlowUseCase objects from stored providers for a user repository
 * and a coroutine dispatcher. get resolves both and forwards them to newInstance, which calls the
 * use case constructor and gives a new object on every request.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUsingLanguageByFlowUseCase_Factory implements Factory<UpdateUsingLanguageByFlowUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Read on each get, so the dispatcher given to the use case is whatever the provider returns at
   * that moment.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUsingLanguageByFlowUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUsingLanguageByFlowUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same arguments and effect.
   */
  public static UpdateUsingLanguageByFlowUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUsingLanguageByFlowUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateUsingLanguageByFlowUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateUsingLanguageByFlowUseCase(userRepository, ioDispatcher);
  }
}
