/*
 * Supplies GetAiPlusHistoryListUseCase objects to Dagger. The factory holds one provider for the
 * AiPlusRepository and one for the CoroutineDispatcher passed as ioDispatcher; get() reads one
 * value from each and hands them to newInstance, which calls the use case constructor. The static
 * create wraps a pair of providers in a new factory.
 */
package com.torberex.domain.usecase.aiplus;

import com.torberex.domain.repository.AiPlusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAiPlusHistoryListUseCase_Factory implements Factory<GetAiPlusHistoryListUseCase> {
  private final Provider<AiPlusRepository> aiPlusRepositoryProvider;

  /**
   * Which dispatcher arrives here depends on the binding that supplies this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAiPlusHistoryListUseCase_Factory(
      Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.aiPlusRepositoryProvider = aiPlusRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAiPlusHistoryListUseCase get() {
    // Each call builds a separate use case object.
    return newInstance(aiPlusRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAiPlusHistoryListUseCase_Factory create(
      Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAiPlusHistoryListUseCase_Factory(aiPlusRepositoryProvider, ioDispatcherProvider);
  }

  public static GetAiPlusHistoryListUseCase newInstance(AiPlusRepository aiPlusRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetAiPlusHistoryListUseCase(aiPlusRepository, ioDispatcher);
  }
}
