/*
 * Builds ImageCollectDetailViewModel instances for Dagger from three providers: a
 * SavedStateHandle, a GetImageCollectCardDetailUseCase and a
 * SubmitArcadeImageCollectImagesUseCase. Each get call resolves all three providers and hands the
 * results to newInstance, which calls the view model constructor. The static create and
 * newInstance methods let a component build the factory or the view model without holding a
 * factory instance.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetImageCollectCardDetailUseCase;
import com.torberex.domain.usecase.arcade.SubmitArcadeImageCollectImagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCollectDetailViewModel_Factory implements Factory<ImageCollectDetailViewModel> {
  /**
   * All three providers are kept unresolved, so constructing the factory triggers no dependency
   * lookups; each is fetched only inside get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetImageCollectCardDetailUseCase> getImageCollectCardDetailUseCaseProvider;

  private final Provider<SubmitArcadeImageCollectImagesUseCase> submitArcadeImageCollectImagesUseCaseProvider;

  public ImageCollectDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetImageCollectCardDetailUseCase> getImageCollectCardDetailUseCaseProvider,
      Provider<SubmitArcadeImageCollectImagesUseCase> submitArcadeImageCollectImagesUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getImageCollectCardDetailUseCaseProvider = getImageCollectCardDetailUseCaseProvider;
    this.submitArcadeImageCollectImagesUseCaseProvider = submitArcadeImageCollectImagesUseCaseProvider;
  }

  @Override
  public ImageCollectDetailViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order, and a new view
    // model is made on every call. The three parameter types all differ, so passing them in the
    // wrong order would not compile.
    return newInstance(savedStateHandleProvider.get(), getImageCollectCardDetailUseCaseProvider.get(), submitArcadeImageCollectImagesUseCaseProvider.get());
  }

  public static ImageCollectDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetImageCollectCardDetailUseCase> getImageCollectCardDetailUseCaseProvider,
      Provider<SubmitArcadeImageCollectImagesUseCase> submitArcadeImageCollectImagesUseCaseProvider) {
    // Returns a fresh factory on each call, unlike the key factories, which share one instance.
    return new ImageCollectDetailViewModel_Factory(savedStateHandleProvider, getImageCollectCardDetailUseCaseProvider, submitArcadeImageCollectImagesUseCaseProvider);
  }

  public static ImageCollectDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetImageCollectCardDetailUseCase getImageCollectCardDetailUseCase,
      SubmitArcadeImageCollectImagesUseCase submitArcadeImageCollectImagesUseCase) {
    // Argument order here must follow the ImageCollectDetailViewModel constructor's parameter
    // list.
    return new ImageCollectDetailViewModel(savedStateHandle, getImageCollectCardDetailUseCase, submitArcadeImageCollectImagesUseCase);
  }
}
