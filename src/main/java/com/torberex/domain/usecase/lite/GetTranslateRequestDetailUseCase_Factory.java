/*
 * Supplies GetTranslateRequestDetailUseCase to Dagger from a LiteRepository provider and a
 * CoroutineDispatcher provider. The create method wraps the providers, get resolves them, and
 * newInstance turns the results into the use case.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTranslateRequestDetailUseCase_Factory implements Factory<GetTranslateRequestDetailUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTranslateRequestDetailUseCase_Factory(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Both providers are consulted anew on each call, so every call returns a separate instance.
   */
  @Override
  public GetTranslateRequestDetailUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTranslateRequestDetailUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTranslateRequestDetailUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Bypasses the providers entirely. It takes a ready repository and dispatcher.
   */
  public static GetTranslateRequestDetailUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetTranslateRequestDetailUseCase(liteRepository, ioDispatcher);
  }
}
