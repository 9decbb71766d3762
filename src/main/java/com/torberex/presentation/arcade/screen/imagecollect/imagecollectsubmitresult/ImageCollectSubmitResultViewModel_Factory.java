/*
 * Builds ImageCollectSubmitResultViewModel instances for Dagger from two providers, one for a
 * SavedStateHandle and one for a GetSystemLanguageOneShotUseCase. The constructor stores both
 * providers. Each get call asks each provider for a value and hands the values to newInstance,
 * which calls the view model constructor.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.language.GetSystemLanguageOneShotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCollectSubmitResultViewModel_Factory implements Factory<ImageCollectSubmitResultViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the GetSystemLanguageOneShotUseCase that is passed as the view model's second
   * constructor argument.
   */
  private final Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageCodeUseCaseProvider;

  public ImageCollectSubmitResultViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageCodeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSystemLanguageCodeUseCaseProvider = getSystemLanguageCodeUseCaseProvider;
  }

  @Override
  public ImageCollectSubmitResultViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getSystemLanguageCodeUseCaseProvider.get());
  }

  public static ImageCollectSubmitResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageCodeUseCaseProvider) {
    return new ImageCollectSubmitResultViewModel_Factory(savedStateHandleProvider, getSystemLanguageCodeUseCaseProvider);
  }

  /**
   * Builds the view model straight from given values without any provider, so it can be used
   * outside the factory's get path.
   */
  public static ImageCollectSubmitResultViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSystemLanguageOneShotUseCase getSystemLanguageCodeUseCase) {
    return new ImageCollectSubmitResultViewModel(savedStateHandle, getSystemLanguageCodeUseCase);
  }
}
