/*
 * Builds ExpiredCardViewModel instances for the dependency graph, taking a SavedStateHandle from
 * the stored provider and passing it straight into the view model's constructor.
 */
package com.torberex.presentation.arcade.screen.sttqc.expired;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpiredCardViewModel_Factory implements Factory<ExpiredCardViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ExpiredCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ExpiredCardViewModel get() {
    // Both the handle lookup and the constructor run on every call, so two calls yield two
    // distinct view models rather than a cached one.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ExpiredCardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ExpiredCardViewModel_Factory(savedStateHandleProvider);
  }

  public static ExpiredCardViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ExpiredCardViewModel(savedStateHandle);
  }
}
