/*
 * Builds DailyLimitViewModel objects for Dagger from a single SavedStateHandle provider. The
 * constructor or create stores the provider, get asks it for a handle, and newInstance passes that
 * handle to the view model's constructor.
 */
package com.torberex.presentation.arcade.screen.common.dailylimit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLimitViewModel_Factory implements Factory<DailyLimitViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DailyLimitViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DailyLimitViewModel get() {
    // The provider is asked again on every call rather than once up front, so the factory itself
    // keeps no handle between calls.
    return newInstance(savedStateHandleProvider.get());
  }

  public static DailyLimitViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DailyLimitViewModel_Factory(savedStateHandleProvider);
  }

  public static DailyLimitViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new DailyLimitViewModel(savedStateHandle);
  }
}
