/*
 * Builds ImageCollectInfoViewModel instances for Dagger from two providers, a SavedStateHandle and
 * a GetImageCollectGuideInfoUseCase. Each get call resolves both providers and passes them to
 * newInstance, which calls the view model constructor. The static create and newInstance methods
 * let a component build the factory or the view model directly.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetImageCollectGuideInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCollectInfoViewModel_Factory implements Factory<ImageCollectInfoViewModel> {
  /**
   * Both providers are held unresolved, so no dependency is looked up until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetImageCollectGuideInfoUseCase> getImageCollectGuideInfoUseCaseProvider;

  public ImageCollectInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetImageCollectGuideInfoUseCase> getImageCollectGuideInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getImageCollectGuideInfoUseCaseProvider = getImageCollectGuideInfoUseCaseProvider;
  }

  @Override
  public ImageCollectInfoViewModel get() {
    // The handle is resolved before the use case, matching the constructor's parameter order, and
    // each call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), getImageCollectGuideInfoUseCaseProvider.get());
  }

  public static ImageCollectInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetImageCollectGuideInfoUseCase> getImageCollectGuideInfoUseCaseProvider) {
    // Returns a new factory on every call rather than a shared one.
    return new ImageCollectInfoViewModel_Factory(savedStateHandleProvider, getImageCollectGuideInfoUseCaseProvider);
  }

  public static ImageCollectInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      GetImageCollectGuideInfoUseCase getImageCollectGuideInfoUseCase) {
    // Argument order here must match the ImageCollectInfoViewModel constructor; the two types
    // differ, so a swap would not compile.
    return new ImageCollectInfoViewModel(savedStateHandle, getImageCollectGuideInfoUseCase);
  }
}
