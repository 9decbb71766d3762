/*
 * Builds DuplicateDeviceViewModel instances for Dagger from a SavedStateHandle provider. The
 * constructor and create only store that provider, and nothing is resolved until get() runs.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicateDeviceViewModel_Factory implements Factory<DuplicateDeviceViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DuplicateDeviceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DuplicateDeviceViewModel get() {
    // Each call asks the provider for a handle and builds a new view model, so two calls never
    // return the same instance.
    return newInstance(savedStateHandleProvider.get());
  }

  public static DuplicateDeviceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DuplicateDeviceViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * This is static, so code that already holds a handle can build the view model without a
   * factory.
   */
  public static DuplicateDeviceViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new DuplicateDeviceViewModel(savedStateHandle);
  }
}
