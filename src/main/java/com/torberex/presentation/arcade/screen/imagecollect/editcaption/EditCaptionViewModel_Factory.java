/*
 * Builds EditCaptionViewModel instances for Dagger by taking a SavedStateHandle from its provider
 * and passing it to the view model constructor. The static create and newInstance methods let a
 * component build the factory, or the view model itself, without first holding a factory instance.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCaptionViewModel_Factory implements Factory<EditCaptionViewModel> {
  /**
   * The provider is stored unresolved, so building the factory does no lookup; the handle is
   * fetched only when get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditCaptionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditCaptionViewModel get() {
    // Each call resolves the provider again and constructs a new view model, so repeated calls
    // never return a cached instance.
    return newInstance(savedStateHandleProvider.get());
  }

  public static EditCaptionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditCaptionViewModel_Factory(savedStateHandleProvider);
  }

  public static EditCaptionViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new EditCaptionViewModel(savedStateHandle);
  }
}
