/*
 * Builds MediaPickerViewModel instances from three Providers kept since construction. get asks
 * each provider for a value, in the order saved-state handle, media use case, album use case. It
 * passes them to newInstance, which calls the view model's constructor with the same argument
 * order. create is a static shortcut for the constructor. newInstance can be called on its own
 * when the three dependencies are already at hand.
 */
package com.torberex.presentation.image.picker.screen.mediapicker;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.media.GetMediaAlbumsUseCase;
import com.torberex.domain.usecase.media.GetMediasUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPickerViewModel_Factory implements Factory<MediaPickerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetMediasUseCase> getMediaUseCaseProvider;

  private final Provider<GetMediaAlbumsUseCase> getMediaAlbumsUseCaseProvider;

  public MediaPickerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMediasUseCase> getMediaUseCaseProvider,
      Provider<GetMediaAlbumsUseCase> getMediaAlbumsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getMediaUseCaseProvider = getMediaUseCaseProvider;
    this.getMediaAlbumsUseCaseProvider = getMediaAlbumsUseCaseProvider;
  }

  @Override
  public MediaPickerViewModel get() {
    // Every call asks all three providers again. Whether the view model gets shared or fresh
    // dependencies therefore depends on how those providers are scoped.
    return newInstance(savedStateHandleProvider.get(), getMediaUseCaseProvider.get(), getMediaAlbumsUseCaseProvider.get());
  }

  public static MediaPickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMediasUseCase> getMediaUseCaseProvider,
      Provider<GetMediaAlbumsUseCase> getMediaAlbumsUseCaseProvider) {
    return new MediaPickerViewModel_Factory(savedStateHandleProvider, getMediaUseCaseProvider, getMediaAlbumsUseCaseProvider);
  }

  public static MediaPickerViewModel newInstance(SavedStateHandle savedStateHandle,
      GetMediasUseCase getMediaUseCase, GetMediaAlbumsUseCase getMediaAlbumsUseCase) {
    return new MediaPickerViewModel(savedStateHandle, getMediaUseCase, getMediaAlbumsUseCase);
  }
}
