/*
 * Creates StopSttStreamingUseCase. The constructor and create() only capture the two providers,
 * and get() resolves both before calling newInstance(). Any failure from the repository or
 * dispatcher provider therefore arises at get() time, not when the factory is built.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.SttRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StopSttStreamingUseCase_Factory implements Factory<StopSttStreamingUseCase> {
  private final Provider<SttRepository> sttRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StopSttStreamingUseCase_Factory(Provider<SttRepository> sttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sttRepositoryProvider = sttRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StopSttStreamingUseCase get() {
    return newInstance(sttRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static StopSttStreamingUseCase_Factory create(
      Provider<SttRepository> sttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StopSttStreamingUseCase_Factory(sttRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Goes straight to the constructor with arguments that are already resolved, for callers that
   * have no providers. It does no checks of its own on the arguments.
   */
  public static StopSttStreamingUseCase newInstance(SttRepository sttRepository,
      CoroutineDispatcher ioDispatcher) {
    return new StopSttStreamingUseCase(sttRepository, ioDispatcher);
  }
}
