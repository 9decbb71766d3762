/*
 * Builds LevelInfoViewModel instances for Dagger. The constructor only stores one Provider per
 * dependency. get asks each provider for a value, in the order the view model's constructor
 * expects, and passes them to newInstance. create wraps a set of providers in a new factory, and
 * newInstance builds the view model from values a caller already holds.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetSpeakingLevelInfoUseCase;
import com.torberex.domain.usecase.arcade.GetSttQcLevelInfosUseCase;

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
public final class LevelInfoViewModel_Factory implements Factory<LevelInfoViewModel> {
  // The providers are read only inside get, so each view model receives whatever instance its
  // provider hands out at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSttQcLevelInfosUseCase> getSttQcLevelInfosUseCaseProvider;

  private final Provider<GetSpeakingLevelInfoUseCase> getSpeakingLevelInfoUseCaseProvider;

  public LevelInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSttQcLevelInfosUseCase> getSttQcLevelInfosUseCaseProvider,
      Provider<GetSpeakingLevelInfoUseCase> getSpeakingLevelInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSttQcLevelInfosUseCaseProvider = getSttQcLevelInfosUseCaseProvider;
    this.getSpeakingLevelInfoUseCaseProvider = getSpeakingLevelInfoUseCaseProvider;
  }

  @Override
  public LevelInfoViewModel get() {
    // Each call builds a new LevelInfoViewModel and caches nothing. The three arguments are saved
    // state, then GetSttQcLevelInfosUseCase, then GetSpeakingLevelInfoUseCase, matching the
    // parameter order of newInstance.
    return newInstance(savedStateHandleProvider.get(), getSttQcLevelInfosUseCaseProvider.get(), getSpeakingLevelInfoUseCaseProvider.get());
  }

  public static LevelInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSttQcLevelInfosUseCase> getSttQcLevelInfosUseCaseProvider,
      Provider<GetSpeakingLevelInfoUseCase> getSpeakingLevelInfoUseCaseProvider) {
    return new LevelInfoViewModel_Factory(savedStateHandleProvider, getSttQcLevelInfosUseCaseProvider, getSpeakingLevelInfoUseCaseProvider);
  }

  public static LevelInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSttQcLevelInfosUseCase getSttQcLevelInfosUseCase,
      GetSpeakingLevelInfoUseCase getSpeakingLevelInfoUseCase) {
    return new LevelInfoViewModel(savedStateHandle, getSttQcLevelInfosUseCase, getSpeakingLevelInfoUseCase);
  }
}
