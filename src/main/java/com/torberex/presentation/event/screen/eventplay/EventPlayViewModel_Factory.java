/*
 * Builds EventPlayViewModel instances for Dagger from three providers: the saved state, the
 * record-posting use case and the device id string. Nothing is resolved when the factory is
 * created. Each get reads every provider and passes the values to newInstance, which calls the
 * view model's constructor in the same order.
 */
package com.torberex.presentation.event.screen.eventplay;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.event.PostVoiceEventRecordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventPlayViewModel_Factory implements Factory<EventPlayViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PostVoiceEventRecordUseCase> postVoiceEventRecordUseCaseProvider;

  private final Provider<String> deviceIdProvider;

  public EventPlayViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostVoiceEventRecordUseCase> postVoiceEventRecordUseCaseProvider,
      Provider<String> deviceIdProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postVoiceEventRecordUseCaseProvider = postVoiceEventRecordUseCaseProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public EventPlayViewModel get() {
    // Returns a new view model on every call, reading the saved state handle, use case and device
    // id in that order.
    return newInstance(savedStateHandleProvider.get(), postVoiceEventRecordUseCaseProvider.get(), deviceIdProvider.get());
  }

  public static EventPlayViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostVoiceEventRecordUseCase> postVoiceEventRecordUseCaseProvider,
      Provider<String> deviceIdProvider) {
    return new EventPlayViewModel_Factory(savedStateHandleProvider, postVoiceEventRecordUseCaseProvider, deviceIdProvider);
  }

  public static EventPlayViewModel newInstance(SavedStateHandle savedStateHandle,
      PostVoiceEventRecordUseCase postVoiceEventRecordUseCase, String deviceId) {
    // Parameter order must match EventPlayViewModel's constructor: savedStateHandle,
    // postVoiceEventRecordUseCase, deviceId.
    return new EventPlayViewModel(savedStateHandle, postVoiceEventRecordUseCase, deviceId);
  }
}
