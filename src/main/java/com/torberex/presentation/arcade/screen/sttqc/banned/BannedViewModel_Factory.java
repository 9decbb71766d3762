/*
 * Builds BannedViewModel instances for the dependency graph by taking a SavedStateHandle from its
 * provider and passing it to the constructor.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannedViewModel_Factory implements Factory<BannedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BannedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BannedViewModel get() {
    // A fresh handle is requested and a new view model constructed on every call; this factory
    // caches nothing between calls.
    return newInstance(savedStateHandleProvider.get());
  }

  public static BannedViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BannedViewModel_Factory(savedStateHandleProvider);
  }

  public static BannedViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BannedViewModel(savedStateHandle);
  }
}
