/*
 * Builds LevelUpViewModel from a provider of SavedStateHandle. The get method reads the handle and
 * forwards it to newInstance, which calls the constructor.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelup;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelUpViewModel_Factory implements Factory<LevelUpViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LevelUpViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LevelUpViewModel get() {
    // The handle is requested from the provider on every call rather than stored in this factory.
    return newInstance(savedStateHandleProvider.get());
  }

  public static LevelUpViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LevelUpViewModel_Factory(savedStateHandleProvider);
  }

  public static LevelUpViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new LevelUpViewModel(savedStateHandle);
  }
}
