/*
 * Creates GetAiPlusInfoUseCase objects for Dagger by pairing an AiPlusRepository with a
 * CoroutineDispatcher. Both come from providers held in fields; get() reads each one once and
 * passes the values to newInstance, which calls the constructor with the repository first and the
 * dispatcher second.
 */
package com.torberex.domain.usecase.aiplus;

import com.torberex.domain.repository.AiPlusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAiPlusInfoUseCase_Factory implements Factory<GetAiPlusInfoUseCase> {
  private final Provider<AiPlusRepository> aiPlusRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAiPlusInfoUseCase_Factory(Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.aiPlusRepositoryProvider = aiPlusRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAiPlusInfoUseCase get() {
    // Nothing is cached here, so two get() calls give two use case objects.
    return newInstance(aiPlusRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAiPlusInfoUseCase_Factory create(
      Provider<AiPlusRepository> aiPlusRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAiPlusInfoUseCase_Factory(aiPlusRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Follows the same construction path as get(), but takes the dependencies directly instead of
   * reading them from providers.
   */
  public static GetAiPlusInfoUseCase newInstance(AiPlusRepository aiPlusRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetAiPlusInfoUseCase(aiPlusRepository, ioDispatcher);
  }
}
