/*
 * Builds InitSttStreamingUseCase from an SttRepository provider and a CoroutineDispatcher
 * provider. get() resolves both and forwards them to newInstance(). Java evaluates arguments left
 * to right, so the repository is resolved first.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.SttRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InitSttStreamingUseCase_Factory implements Factory<InitSttStreamingUseCase> {
  /**
   * Whether this use case shares its SttRepository with the send and stop streaming use cases
   * depends only on what this provider returns. Nothing in this class ties them together.
   */
  private final Provider<SttRepository> sttRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public InitSttStreamingUseCase_Factory(Provider<SttRepository> sttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sttRepositoryProvider = sttRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InitSttStreamingUseCase get() {
    return newInstance(sttRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static InitSttStreamingUseCase_Factory create(
      Provider<SttRepository> sttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new InitSttStreamingUseCase_Factory(sttRepositoryProvider, ioDispatcherProvider);
  }

  public static InitSttStreamingUseCase newInstance(SttRepository sttRepository,
      CoroutineDispatcher ioDispatcher) {
    return new InitSttStreamingUseCase(sttRepository, ioDispatcher);
  }
}
