/*
 * Builds ImageCollectTabsViewModel instances for Dagger by taking a SavedStateHandle and a
 * GetImageCollectGuideInfoUseCase from their providers on each call to get. create wraps the two
 * providers once. get asks each provider again every time, so whether the use case is shared
 * depends only on how its provider is scoped. newInstance skips the providers for callers that
 * already hold both objects.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetImageCollectGuideInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCollectTabsViewModel_Factory implements Factory<ImageCollectTabsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetImageCollectGuideInfoUseCase> getImageCollectGuideInfoUseCaseProvider;

  public ImageCollectTabsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetImageCollectGuideInfoUseCase> getImageCollectGuideInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getImageCollectGuideInfoUseCaseProvider = getImageCollectGuideInfoUseCaseProvider;
  }

  @Override
  public ImageCollectTabsViewModel get() {
    // Providers are read in constructor-argument order, and each call makes a new ViewModel
    // through newInstance.
    return newInstance(savedStateHandleProvider.get(), getImageCollectGuideInfoUseCaseProvider.get());
  }

  public static ImageCollectTabsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetImageCollectGuideInfoUseCase> getImageCollectGuideInfoUseCaseProvider) {
    return new ImageCollectTabsViewModel_Factory(savedStateHandleProvider, getImageCollectGuideInfoUseCaseProvider);
  }

  public static ImageCollectTabsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetImageCollectGuideInfoUseCase getImageCollectGuideInfoUseCase) {
    return new ImageCollectTabsViewModel(savedStateHandle, getImageCollectGuideInfoUseCase);
  }
}
