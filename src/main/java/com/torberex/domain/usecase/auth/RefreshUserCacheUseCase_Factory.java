/*
 * Produces RefreshUserCacheUseCase objects from a UserRepository and an IO CoroutineDispatcher,
 * both obtained from providers held in final fields. get resolves them on each call, and
 * newInstance is the single constructor call.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RefreshUserCacheUseCase_Factory implements Factory<RefreshUserCacheUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RefreshUserCacheUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RefreshUserCacheUseCase get() {
    // No caching happens here, so each get yields a distinct use case.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RefreshUserCacheUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Wraps the providers without resolving them.
    return new RefreshUserCacheUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static RefreshUserCacheUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new RefreshUserCacheUseCase(userRepository, ioDispatcher);
  }
}
