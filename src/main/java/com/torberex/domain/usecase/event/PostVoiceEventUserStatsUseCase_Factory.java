/*
 * Supplies PostVoiceEventUserStatsUseCase to Dagger from two stored providers, one for the event
 * repository and one for the IO dispatcher. Nothing is resolved when the factory is built. get()
 * asks each provider for a value and passes both to newInstance, yielding a new use case per call.
 */
package com.torberex.domain.usecase.event;

import com.torberex.domain.repository.VoiceEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostVoiceEventUserStatsUseCase_Factory implements Factory<PostVoiceEventUserStatsUseCase> {
  private final Provider<VoiceEventRepository> voiceEventRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PostVoiceEventUserStatsUseCase_Factory(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.voiceEventRepositoryProvider = voiceEventRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PostVoiceEventUserStatsUseCase get() {
    return newInstance(voiceEventRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor; the returned factory keeps its providers unresolved
   * until get() runs.
   */
  public static PostVoiceEventUserStatsUseCase_Factory create(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostVoiceEventUserStatsUseCase_Factory(voiceEventRepositoryProvider, ioDispatcherProvider);
  }

  public static PostVoiceEventUserStatsUseCase newInstance(
      VoiceEventRepository voiceEventRepository, CoroutineDispatcher ioDispatcher) {
    return new PostVoiceEventUserStatsUseCase(voiceEventRepository, ioDispatcher);
  }
}
