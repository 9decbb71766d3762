/*
 * Builds GetLiteProofreadShortUrlUseCase objects. Unlike its LiteRepository-based neighbours, it
 * depends on a UtilRepository together with a CoroutineDispatcher. get() fetches one value from
 * each provider per call and passes them to newInstance, which constructs the use case.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.UtilRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLiteProofreadShortUrlUseCase_Factory implements Factory<GetLiteProofreadShortUrlUseCase> {
  /**
   * Queried only in get(), so the UtilRepository is resolved at request time and not when the
   * factory is created.
   */
  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLiteProofreadShortUrlUseCase_Factory(Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLiteProofreadShortUrlUseCase get() {
    return newInstance(utilRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLiteProofreadShortUrlUseCase_Factory create(
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLiteProofreadShortUrlUseCase_Factory(utilRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLiteProofreadShortUrlUseCase newInstance(UtilRepository utilRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetLiteProofreadShortUrlUseCase(utilRepository, ioDispatcher);
  }
}
