/*
 * Builds PresentReceivedViewModel instances for Dagger: get() pulls a SavedStateHandle from the
 * held provider and hands it to the constructor through newInstance. Nothing is cached, so every
 * call yields a new view model.
 */
package com.torberex.presentation.arcade.screen.speaking.presentreceived;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentReceivedViewModel_Factory implements Factory<PresentReceivedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PresentReceivedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PresentReceivedViewModel get() {
    // The provider is queried on every call, not once in the constructor, so each view model gets
    // the handle the provider supplies at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static PresentReceivedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PresentReceivedViewModel_Factory(savedStateHandleProvider);
  }

  public static PresentReceivedViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PresentReceivedViewModel(savedStateHandle);
  }
}
