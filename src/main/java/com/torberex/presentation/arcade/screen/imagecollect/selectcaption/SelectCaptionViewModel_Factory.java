/*
 * Builds SelectCaptionViewModel instances for Dagger from two providers, one for a
 * SavedStateHandle and one for a GetImageCollectCategorysUseCase. The constructor keeps both
 * providers. Every get call pulls one value from each provider and forwards the values to
 * newInstance, which invokes the view model constructor.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetImageCollectCategorysUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCaptionViewModel_Factory implements Factory<SelectCaptionViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetImageCollectCategorysUseCase> getImageCollectCategorysUseCaseProvider;

  public SelectCaptionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetImageCollectCategorysUseCase> getImageCollectCategorysUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getImageCollectCategorysUseCaseProvider = getImageCollectCategorysUseCaseProvider;
  }

  @Override
  public SelectCaptionViewModel get() {
    // Produces a new view model on each call. Whether its two arguments are shared depends on how
    // their providers are bound.
    return newInstance(savedStateHandleProvider.get(), getImageCollectCategorysUseCaseProvider.get());
  }

  public static SelectCaptionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetImageCollectCategorysUseCase> getImageCollectCategorysUseCaseProvider) {
    return new SelectCaptionViewModel_Factory(savedStateHandleProvider, getImageCollectCategorysUseCaseProvider);
  }

  /**
   * Builds the view model directly from supplied values without providers. The parameter order
   * matches the constructor.
   */
  public static SelectCaptionViewModel newInstance(SavedStateHandle savedStateHandle,
      GetImageCollectCategorysUseCase getImageCollectCategorysUseCase) {
    return new SelectCaptionViewModel(savedStateHandle, getImageCollectCategorysUseCase);
  }
}
