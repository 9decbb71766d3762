/*
 * Builds CaptionInfoViewModel for Dagger from a single SavedStateHandle provider. get reads the
 * provider on each call and passes the handle to newInstance, which constructs a new ViewModel.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptionInfoViewModel_Factory implements Factory<CaptionInfoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CaptionInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CaptionInfoViewModel get() {
    // A new ViewModel is made on every call. The handle is whatever the provider returns at that
    // moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static CaptionInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CaptionInfoViewModel_Factory(savedStateHandleProvider);
  }

  public static CaptionInfoViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CaptionInfoViewModel(savedStateHandle);
  }
}
