/*
 * Builds GetAiplusRequestAvailabilityUseCase objects for Dagger from an AiPlusRepository and a
 * CoroutineDispatcher. The two providers stay unresolved until get() runs. At that point get()
 * asks each provider for a value and hands both to newInstance, so every get() call yields a new
 * use-case object.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.AiPlusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAiplusRequestAvailabilityUseCase_Factory implements Factory<GetAiplusRequestAvailabilityUseCase> {
  private final Provider<AiPlusRepository> aiPlusRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAiplusRequestAvailabilityUseCase_Factory(
      Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.aiPlusRepositoryProvider = aiPlusRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAiplusRequestAvailabilityUseCase get() {
    // The repository value is passed first and the dispatcher second, matching the parameter order
    // of the use-case constructor.
    return newInstance(aiPlusRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAiplusRequestAvailabilityUseCase_Factory create(
      Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAiplusRequestAvailabilityUseCase_Factory(aiPlusRepositoryProvider, ioDispatcherProvider);
  }

  public static GetAiplusRequestAvailabilityUseCase newInstance(AiPlusRepository aiPlusRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetAiplusRequestAvailabilityUseCase(aiPlusRepository, ioDispatcher);
  }
}
