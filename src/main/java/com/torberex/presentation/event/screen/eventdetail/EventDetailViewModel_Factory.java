/*
 * Builds EventDetailViewModel instances for Dagger from five providers, one per constructor
 * argument. The constructor and create only store the providers, so no dependency is resolved
 * until get runs. Each get pulls a value from every provider and passes them to newInstance, which
 * calls the view model's constructor. Code that already holds all five arguments can call
 * newInstance directly and skip the providers entirely.
 */
package com.torberex.presentation.event.screen.eventdetail;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.event.AssignEventUseCase;
import com.torberex.domain.usecase.event.GetVoiceEventUserStatsUseCase;
import com.torberex.domain.usecase.event.PostVoiceEventUserStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  /**
   * Supplies the SavedStateHandle given to the view model as its first argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetVoiceEventUserStatsUseCase> getVoiceEventUserStatsUseCaseProvider;

  private final Provider<PostVoiceEventUserStatsUseCase> postVoiceEventUserStatsUseCaseProvider;

  private final Provider<AssignEventUseCase> assignEventUseCaseProvider;

  /**
   * Supplies the plain String passed as the deviceId argument. It is read once per get, like the
   * other providers.
   */
  private final Provider<String> deviceIdProvider;

  public EventDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetVoiceEventUserStatsUseCase> getVoiceEventUserStatsUseCaseProvider,
      Provider<PostVoiceEventUserStatsUseCase> postVoiceEventUserStatsUseCaseProvider,
      Provider<AssignEventUseCase> assignEventUseCaseProvider, Provider<String> deviceIdProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getVoiceEventUserStatsUseCaseProvider = getVoiceEventUserStatsUseCaseProvider;
    this.postVoiceEventUserStatsUseCaseProvider = postVoiceEventUserStatsUseCaseProvider;
    this.assignEventUseCaseProvider = assignEventUseCaseProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // Each call resolves all five providers in argument order and returns a new view model.
    // Whether the use cases inside it are shared with other instances depends on the providers'
    // scoping, not on this factory.
    return newInstance(savedStateHandleProvider.get(), getVoiceEventUserStatsUseCaseProvider.get(), postVoiceEventUserStatsUseCaseProvider.get(), assignEventUseCaseProvider.get(), deviceIdProvider.get());
  }

  public static EventDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetVoiceEventUserStatsUseCase> getVoiceEventUserStatsUseCaseProvider,
      Provider<PostVoiceEventUserStatsUseCase> postVoiceEventUserStatsUseCaseProvider,
      Provider<AssignEventUseCase> assignEventUseCaseProvider, Provider<String> deviceIdProvider) {
    // Wraps the providers without resolving them, so a missing or failing dependency surfaces only
    // on the first get.
    return new EventDetailViewModel_Factory(savedStateHandleProvider, getVoiceEventUserStatsUseCaseProvider, postVoiceEventUserStatsUseCaseProvider, assignEventUseCaseProvider, deviceIdProvider);
  }

  public static EventDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetVoiceEventUserStatsUseCase getVoiceEventUserStatsUseCase,
      PostVoiceEventUserStatsUseCase postVoiceEventUserStatsUseCase,
      AssignEventUseCase assignEventUseCase, String deviceId) {
    // Argument order must match EventDetailViewModel's constructor: savedStateHandle, the
    // get-stats use case, the post-stats use case, the assign use case, then deviceId.
    return new EventDetailViewModel(savedStateHandle, getVoiceEventUserStatsUseCase, postVoiceEventUserStatsUseCase, assignEventUseCase, deviceId);
  }
}
