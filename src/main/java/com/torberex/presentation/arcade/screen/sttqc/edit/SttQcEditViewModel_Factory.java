/*
 * Builds SttQcEditViewModel instances for Dagger: get() pulls a SavedStateHandle from the held
 * provider and hands it to the constructor through newInstance. Nothing is cached, so every call
 * yields a new view model.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SttQcEditViewModel_Factory implements Factory<SttQcEditViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SttQcEditViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SttQcEditViewModel get() {
    // The provider is queried on every call, not once in the constructor, so each view model gets
    // the handle supplied at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static SttQcEditViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SttQcEditViewModel_Factory(savedStateHandleProvider);
  }

  public static SttQcEditViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SttQcEditViewModel(savedStateHandle);
  }
}
