/*
 * Builds PostFindPasswordUseCase objects for Dagger from an AuthRepository and an IO
 * CoroutineDispatcher. Both are held as providers and resolved only when get is called, after
 * which newInstance performs the single constructor call.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostFindPasswordUseCase_Factory implements Factory<PostFindPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PostFindPasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PostFindPasswordUseCase get() {
    // Returns a new instance on each call. The repository is resolved before the dispatcher, in
    // constructor order.
    return newInstance(authRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static PostFindPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostFindPasswordUseCase_Factory(authRepositoryProvider, ioDispatcherProvider);
  }

  public static PostFindPasswordUseCase newInstance(AuthRepository authRepository,
      CoroutineDispatcher ioDispatcher) {
    // Callable directly with ready dependencies, bypassing the providers.
    return new PostFindPasswordUseCase(authRepository, ioDispatcher);
  }
}
