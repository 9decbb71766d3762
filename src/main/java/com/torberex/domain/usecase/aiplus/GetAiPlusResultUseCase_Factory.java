/*
 * Produces GetAiPlusResultUseCase objects for Dagger from an AiPlusRepository provider and a
 * CoroutineDispatcher provider. get() asks each provider for a value and forwards both to
 * newInstance, which calls the constructor.
 */
package com.torberex.domain.usecase.aiplus;

import com.torberex.domain.repository.AiPlusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAiPlusResultUseCase_Factory implements Factory<GetAiPlusResultUseCase> {
  private final Provider<AiPlusRepository> aiPlusRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The providers are only stored here; nothing is read from them until get() runs.
   */
  public GetAiPlusResultUseCase_Factory(Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.aiPlusRepositoryProvider = aiPlusRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAiPlusResultUseCase get() {
    // Each call constructs a new use case; whether the repository and dispatcher it receives are
    // shared depends on the providers.
    return newInstance(aiPlusRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAiPlusResultUseCase_Factory create(
      Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAiPlusResultUseCase_Factory(aiPlusRepositoryProvider, ioDispatcherProvider);
  }

  public static GetAiPlusResultUseCase newInstance(AiPlusRepository aiPlusRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetAiPlusResultUseCase(aiPlusRepository, ioDispatcher);
  }
}
