/*
 * Builds EmptyCardViewModel instances for the dependency graph, asking its provider for a
 * SavedStateHandle and handing that handle to the view model's constructor.
 */
package com.torberex.presentation.arcade.screen.sttqc.emptycard;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyCardViewModel_Factory implements Factory<EmptyCardViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EmptyCardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EmptyCardViewModel get() {
    // Each call fetches a handle again and returns a brand-new view model, so callers that need
    // one shared instance must keep it themselves.
    return newInstance(savedStateHandleProvider.get());
  }

  public static EmptyCardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EmptyCardViewModel_Factory(savedStateHandleProvider);
  }

  public static EmptyCardViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new EmptyCardViewModel(savedStateHandle);
  }
}
