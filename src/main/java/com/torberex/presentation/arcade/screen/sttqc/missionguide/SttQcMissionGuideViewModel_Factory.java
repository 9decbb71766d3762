/*
 * Builds SttQcMissionGuideViewModel instances for Dagger. The factory holds only a
 * SavedStateHandle provider. Each get resolves that provider and passes the handle to newInstance,
 * which calls the view model constructor.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SttQcMissionGuideViewModel_Factory implements Factory<SttQcMissionGuideViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SttQcMissionGuideViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SttQcMissionGuideViewModel get() {
    // Each call constructs a new view model, taking whatever handle the provider supplies at that
    // moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static SttQcMissionGuideViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SttQcMissionGuideViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static, so callers that already hold a SavedStateHandle can build the view model without a
   * factory or provider.
   */
  public static SttQcMissionGuideViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SttQcMissionGuideViewModel(savedStateHandle);
  }
}
