/*
 * Builds EventMetaViewModel instances for Dagger. The three providers are stored unchanged. get
 * resolves them in order (posting use case, regions use case, user info use case) and passes the
 * results to newInstance, which calls the constructor. create wraps providers in a factory, while
 * newInstance builds directly from ready values.
 */
package com.torberex.presentation.event.screen.meta;

import com.torberex.domain.usecase.event.GetRegionsUseCase;
import com.torberex.domain.usecase.event.PostVoiceEventUserMetaUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventMetaViewModel_Factory implements Factory<EventMetaViewModel> {
  private final Provider<PostVoiceEventUserMetaUseCase> postVoiceEventUserMetaUseCaseProvider;

  private final Provider<GetRegionsUseCase> getRegionsUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  public EventMetaViewModel_Factory(
      Provider<PostVoiceEventUserMetaUseCase> postVoiceEventUserMetaUseCaseProvider,
      Provider<GetRegionsUseCase> getRegionsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.postVoiceEventUserMetaUseCaseProvider = postVoiceEventUserMetaUseCaseProvider;
    this.getRegionsUseCaseProvider = getRegionsUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public EventMetaViewModel get() {
    // Nothing is cached here, so every call produces a new view model and asks each provider
    // again.
    return newInstance(postVoiceEventUserMetaUseCaseProvider.get(), getRegionsUseCaseProvider.get(), getUserInfoUseCaseProvider.get());
  }

  public static EventMetaViewModel_Factory create(
      Provider<PostVoiceEventUserMetaUseCase> postVoiceEventUserMetaUseCaseProvider,
      Provider<GetRegionsUseCase> getRegionsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    // Each call returns a separate factory over the given providers.
    return new EventMetaViewModel_Factory(postVoiceEventUserMetaUseCaseProvider, getRegionsUseCaseProvider, getUserInfoUseCaseProvider);
  }

  public static EventMetaViewModel newInstance(
      PostVoiceEventUserMetaUseCase postVoiceEventUserMetaUseCase, GetRegionsUseCase getRegionsUseCase,
      GetUserInfoUseCase getUserInfoUseCase) {
    // The argument order must match the EventMetaViewModel constructor: posting use case, regions
    // use case, then user info use case.
    return new EventMetaViewModel(postVoiceEventUserMetaUseCase, getRegionsUseCase, getUserInfoUseCase);
  }
}
