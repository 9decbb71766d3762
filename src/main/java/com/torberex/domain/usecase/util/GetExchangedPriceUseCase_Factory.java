/*
 * Supplies GetExchangedPriceUseCase instances for Dagger by combining a utility repository with an
 * IO coroutine dispatcher, each read from its provider inside get().
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.repository.UtilRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetExchangedPriceUseCase_Factory implements Factory<GetExchangedPriceUseCase> {
  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetExchangedPriceUseCase_Factory(Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetExchangedPriceUseCase get() {
    // Builds a new use case on every call; the factory holds only the two providers and keeps no
    // result.
    return newInstance(utilRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetExchangedPriceUseCase_Factory create(
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetExchangedPriceUseCase_Factory(utilRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static path for callers that already have the repository and dispatcher and need no providers.
   */
  public static GetExchangedPriceUseCase newInstance(UtilRepository utilRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetExchangedPriceUseCase(utilRepository, ioDispatcher);
  }
}
