/*
 * Hands Dagger new PostVoiceEventUserMetaUseCase objects assembled from three dependencies: the
 * event repository, the user repository and the IO dispatcher. Each dependency comes from its own
 * provider field. get() resolves the three in declaration order and passes them to newInstance,
 * which calls the use-case constructor.
 */
package com.torberex.domain.usecase.event;

import com.torberex.domain.repository.UserRepository;
import com.torberex.domain.repository.VoiceEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostVoiceEventUserMetaUseCase_Factory implements Factory<PostVoiceEventUserMetaUseCase> {
  private final Provider<VoiceEventRepository> voiceEventRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without resolving or null-checking them; a null one fails with a
   * NullPointerException at the first get().
   */
  public PostVoiceEventUserMetaUseCase_Factory(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.voiceEventRepositoryProvider = voiceEventRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PostVoiceEventUserMetaUseCase get() {
    return newInstance(voiceEventRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static PostVoiceEventUserMetaUseCase_Factory create(
      Provider<VoiceEventRepository> voiceEventRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostVoiceEventUserMetaUseCase_Factory(voiceEventRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case from already-resolved objects, returning a new instance on each call and
   * passing arguments in constructor order.
   */
  public static PostVoiceEventUserMetaUseCase newInstance(
      VoiceEventRepository voiceEventRepository, UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new PostVoiceEventUserMetaUseCase(voiceEventRepository, userRepository, ioDispatcher);
  }
}
