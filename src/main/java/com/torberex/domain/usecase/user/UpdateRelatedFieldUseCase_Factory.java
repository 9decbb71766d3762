/*
 * Supplies UpdateRelatedFieldUseCase objects from stored providers for a user repository and a
 * coroutine dispatcher. Each get resolves them in that order and calls newInstance, which runs the
 * use case constructor with both values.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateRelatedFieldUseCase_Factory implements Factory<UpdateRelatedFieldUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateRelatedFieldUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateRelatedFieldUseCase get() {
    // A new use case is created per call, even when both providers return the same shared objects.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only stores the providers and resolves nothing until
   * get.
   */
  public static UpdateRelatedFieldUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateRelatedFieldUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateRelatedFieldUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateRelatedFieldUseCase(userRepository, ioDispatcher);
  }
}
