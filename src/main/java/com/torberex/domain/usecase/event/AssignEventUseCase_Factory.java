/*
 * Supplies AssignEventUseCase instances to Dagger by holding one provider for the event repository
 * and one for the IO dispatcher. Neither provider is resolved until get() is called, and get()
 * passes both values to newInstance; create and the constructor only store the providers.
 */
package com.torberex.domain.usecase.event;

import com.torberex.domain.repository.VoiceEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AssignEventUseCase_Factory implements Factory<AssignEventUseCase> {
  private final Provider<VoiceEventRepository> voiceEventRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AssignEventUseCase_Factory(Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.voiceEventRepositoryProvider = voiceEventRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call builds a new use case, fetching the repository before the dispatcher, and caches
   * nothing between calls.
   */
  @Override
  public AssignEventUseCase get() {
    return newInstance(voiceEventRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AssignEventUseCase_Factory create(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AssignEventUseCase_Factory(voiceEventRepositoryProvider, ioDispatcherProvider);
  }

  public static AssignEventUseCase newInstance(VoiceEventRepository voiceEventRepository,
      CoroutineDispatcher ioDispatcher) {
    return new AssignEventUseCase(voiceEventRepository, ioDispatcher);
  }
}
