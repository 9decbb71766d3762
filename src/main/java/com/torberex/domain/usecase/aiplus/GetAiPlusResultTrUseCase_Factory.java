/*
 * Hands out GetAiPlusResultTrUseCase objects to Dagger. The factory stores a repository provider
 * and a dispatcher provider; on get() it pulls one value from each and forwards them to
 * newInstance, which makes the constructor call. The static create builds a factory around a given
 * pair of providers.
 */
package com.torberex.domain.usecase.aiplus;

import com.torberex.domain.repository.AiPlusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAiPlusResultTrUseCase_Factory implements Factory<GetAiPlusResultTrUseCase> {
  private final Provider<AiPlusRepository> aiPlusRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAiPlusResultTrUseCase_Factory(Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.aiPlusRepositoryProvider = aiPlusRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAiPlusResultTrUseCase get() {
    // The repository is fetched before the dispatcher, and each call returns a new use case.
    return newInstance(aiPlusRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAiPlusResultTrUseCase_Factory create(
      Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAiPlusResultTrUseCase_Factory(aiPlusRepositoryProvider, ioDispatcherProvider);
  }

  public static GetAiPlusResultTrUseCase newInstance(AiPlusRepository aiPlusRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetAiPlusResultTrUseCase(aiPlusRepository, ioDispatcher);
  }
}
