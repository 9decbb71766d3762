/*
 * Creates GetLiteShortUrlUseCase for Dagger from a UtilRepository provider and a
 * CoroutineDispatcher provider. The create, get and newInstance methods form a chain that ends in
 * one constructor call.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.UtilRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLiteShortUrlUseCase_Factory implements Factory<GetLiteShortUrlUseCase> {
  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLiteShortUrlUseCase_Factory(Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Pulls a repository and a dispatcher from the stored providers each time, so two calls give two
   * distinct use case objects.
   */
  @Override
  public GetLiteShortUrlUseCase get() {
    return newInstance(utilRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLiteShortUrlUseCase_Factory create(
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLiteShortUrlUseCase_Factory(utilRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Passes the utility repository first and the dispatcher second, the same order the constructor
   * takes.
   */
  public static GetLiteShortUrlUseCase newInstance(UtilRepository utilRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetLiteShortUrlUseCase(utilRepository, ioDispatcher);
  }
}
