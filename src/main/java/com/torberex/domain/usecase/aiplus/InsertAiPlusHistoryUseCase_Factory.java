/*
 * Makes InsertAiPlusHistoryUseCase objects for Dagger. The two fields hold providers for the
 * AiPlusRepository and the ioDispatcher; get() takes one value from each and sends them to
 * newInstance, which runs the constructor with the repository first.
 */
package com.torberex.domain.usecase.aiplus;

import com.torberex.domain.repository.AiPlusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InsertAiPlusHistoryUseCase_Factory implements Factory<InsertAiPlusHistoryUseCase> {
  private final Provider<AiPlusRepository> aiPlusRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public InsertAiPlusHistoryUseCase_Factory(
      Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.aiPlusRepositoryProvider = aiPlusRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InsertAiPlusHistoryUseCase get() {
    // The providers are read on every call, so each returned use case is a separate object.
    return newInstance(aiPlusRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static InsertAiPlusHistoryUseCase_Factory create(
      Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new InsertAiPlusHistoryUseCase_Factory(aiPlusRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Skips the providers and builds the use case from objects already in hand.
   */
  public static InsertAiPlusHistoryUseCase newInstance(AiPlusRepository aiPlusRepository,
      CoroutineDispatcher ioDispatcher) {
    return new InsertAiPlusHistoryUseCase(aiPlusRepository, ioDispatcher);
  }
}
