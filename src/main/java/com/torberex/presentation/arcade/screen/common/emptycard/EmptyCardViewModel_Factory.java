/*
 * Builds EmptyCardViewModel objects for Dagger from one SavedStateHandle provider. create or the
 * constructor stores the provider, get fetches a handle from it, and newInstance hands that handle
 * to the view model's constructor.
 */
package com.torberex.presentation.arcade.screen.common.emptycard;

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
    // A value is fetched from the provider on each call; the factory stores nothing but the
    // provider itself.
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
