/*
 * Creates GetVoiceEventUserStatsUseCase objects for Dagger from a provider of the event repository
 * and a provider of the IO dispatcher. get() pulls a value from each provider on every call and
 * hands both to newInstance. Every request therefore yields a fresh use case wrapping whatever the
 * providers return at that moment.
 */
package com.torberex.domain.usecase.event;

import com.torberex.domain.repository.VoiceEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetVoiceEventUserStatsUseCase_Factory implements Factory<GetVoiceEventUserStatsUseCase> {
  private final Provider<VoiceEventRepository> voiceEventRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetVoiceEventUserStatsUseCase_Factory(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.voiceEventRepositoryProvider = voiceEventRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetVoiceEventUserStatsUseCase get() {
    return newInstance(voiceEventRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Has the same effect as calling the constructor: the providers are stored as given and not
   * resolved until get() runs.
   */
  public static GetVoiceEventUserStatsUseCase_Factory create(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetVoiceEventUserStatsUseCase_Factory(voiceEventRepositoryProvider, ioDispatcherProvider);
  }

  public static GetVoiceEventUserStatsUseCase newInstance(
      VoiceEventRepository voiceEventRepository, CoroutineDispatcher ioDispatcher) {
    return new GetVoiceEventUserStatsUseCase(voiceEventRepository, ioDispatcher);
  }
}
