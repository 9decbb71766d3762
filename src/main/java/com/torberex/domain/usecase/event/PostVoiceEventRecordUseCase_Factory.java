/*
 * Produces PostVoiceEventRecordUseCase instances by resolving an event-repository provider and an
 * IO-dispatcher provider on each get() call and forwarding the results to newInstance. The two
 * providers are the only state; they are set once in the constructor and never replaced.
 */
package com.torberex.domain.usecase.event;

import com.torberex.domain.repository.VoiceEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostVoiceEventRecordUseCase_Factory implements Factory<PostVoiceEventRecordUseCase> {
  private final Provider<VoiceEventRepository> voiceEventRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PostVoiceEventRecordUseCase_Factory(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.voiceEventRepositoryProvider = voiceEventRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * The repository is fetched first and the dispatcher second, both anew on each call, so the
   * factory itself holds no instance.
   */
  @Override
  public PostVoiceEventRecordUseCase get() {
    return newInstance(voiceEventRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static PostVoiceEventRecordUseCase_Factory create(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostVoiceEventRecordUseCase_Factory(voiceEventRepositoryProvider, ioDispatcherProvider);
  }

  public static PostVoiceEventRecordUseCase newInstance(
      VoiceEventRepository voiceEventRepository, CoroutineDispatcher ioDispatcher) {
    return new PostVoiceEventRecordUseCase(voiceEventRepository, ioDispatcher);
  }
}
