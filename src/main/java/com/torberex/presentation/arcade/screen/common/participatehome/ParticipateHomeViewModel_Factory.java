/*
 * Builds ParticipateHomeViewModel for Dagger from six providers: a device id string, the saved
 * state handle, two stats use cases, an event bus and a user info use case. The constructor only
 * stores the providers. get resolves all six in the order the view model's constructor expects and
 * passes them to newInstance. create wraps providers in a new factory, and newInstance builds the
 * view model from values already resolved.
 */
package com.torberex.presentation.arcade.screen.common.participatehome;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetSpeakingStatsUseCase;
import com.torberex.domain.usecase.arcade.GetSttQcStatsUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ParticipateHomeViewModel_Factory implements Factory<ParticipateHomeViewModel> {
  // The device id comes through a Provider of String, so its value is read only when get runs, not
  // when the factory is built.
  private final Provider<String> deviceIdProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSttQcStatsUseCase> getSttQcStatsUseCaseProvider;

  private final Provider<GetSpeakingStatsUseCase> getSpeakingStatsUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  public ParticipateHomeViewModel_Factory(Provider<String> deviceIdProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSttQcStatsUseCase> getSttQcStatsUseCaseProvider,
      Provider<GetSpeakingStatsUseCase> getSpeakingStatsUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSttQcStatsUseCaseProvider = getSttQcStatsUseCaseProvider;
    this.getSpeakingStatsUseCaseProvider = getSpeakingStatsUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public ParticipateHomeViewModel get() {
    // Each call resolves every provider and builds a new view model. Nothing is cached here, so
    // any sharing of the use cases or the event bus comes from how the providers themselves are
    // bound.
    return newInstance(deviceIdProvider.get(), savedStateHandleProvider.get(), getSttQcStatsUseCaseProvider.get(), getSpeakingStatsUseCaseProvider.get(), eventBusProvider.get(), getUserInfoUseCaseProvider.get());
  }

  public static ParticipateHomeViewModel_Factory create(Provider<String> deviceIdProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSttQcStatsUseCase> getSttQcStatsUseCaseProvider,
      Provider<GetSpeakingStatsUseCase> getSpeakingStatsUseCaseProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    // Arguments pass through in constructor order. Every provider has a distinct type, so a swap
    // would fail to compile rather than mix up values.
    return new ParticipateHomeViewModel_Factory(deviceIdProvider, savedStateHandleProvider, getSttQcStatsUseCaseProvider, getSpeakingStatsUseCaseProvider, eventBusProvider, getUserInfoUseCaseProvider);
  }

  public static ParticipateHomeViewModel newInstance(String deviceId,
      SavedStateHandle savedStateHandle, GetSttQcStatsUseCase getSttQcStatsUseCase,
      GetSpeakingStatsUseCase getSpeakingStatsUseCase, EventBus eventBus,
      GetUserInfoUseCase getUserInfoUseCase) {
    return new ParticipateHomeViewModel(deviceId, savedStateHandle, getSttQcStatsUseCase, getSpeakingStatsUseCase, eventBus, getUserInfoUseCase);
  }
}
