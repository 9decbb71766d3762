/*
 * Builds PresentResultViewModel instances for Dagger: get() pulls a SavedStateHandle from the held
 * provider and hands it to the constructor through newInstance. Nothing is cached, so every call
 * yields a new view model.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentResultViewModel_Factory implements Factory<PresentResultViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PresentResultViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PresentResultViewModel get() {
    // The provider is queried on every call, not once in the constructor, so each view model gets
    // the handle the provider supplies at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static PresentResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PresentResultViewModel_Factory(savedStateHandleProvider);
  }

  public static PresentResultViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PresentResultViewModel(savedStateHandle);
  }
}
