/*
 * Builds LevelUpViewModel for Dagger from a single SavedStateHandle provider. get asks that
 * provider for a value and hands it to newInstance, and create wraps a provider in a new factory.
 */
package com.torberex.presentation.arcade.screen.common.levelup;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LevelUpViewModel_Factory implements Factory<LevelUpViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LevelUpViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LevelUpViewModel get() {
    // Each call makes a new view model; the factory keeps only the provider, not the result.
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
