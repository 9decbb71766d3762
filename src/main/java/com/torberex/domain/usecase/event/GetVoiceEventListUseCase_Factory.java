/*
 * Builds GetVoiceEventListUseCase from three providers: the event repository, the preference
 * repository and the IO dispatcher. The constructor stores them unchanged, and get() resolves them
 * in that order on every call. newInstance does the actual construction and can also be called
 * directly with ready objects, without going through the providers.
 */
package com.torberex.domain.usecase.event;

import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.VoiceEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetVoiceEventListUseCase_Factory implements Factory<GetVoiceEventListUseCase> {
  private final Provider<VoiceEventRepository> voiceEventRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * No null checks happen here: a null provider is only noticed as a NullPointerException when
   * get() dereferences it.
   */
  public GetVoiceEventListUseCase_Factory(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.voiceEventRepositoryProvider = voiceEventRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetVoiceEventListUseCase get() {
    return newInstance(voiceEventRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetVoiceEventListUseCase_Factory create(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetVoiceEventListUseCase_Factory(voiceEventRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Arguments reach the constructor by position, so this order must track the use case's
   * constructor parameter order.
   */
  public static GetVoiceEventListUseCase newInstance(VoiceEventRepository voiceEventRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetVoiceEventListUseCase(voiceEventRepository, preferenceRepository, ioDispatcher);
  }
}
