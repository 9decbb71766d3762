/*
 * Builds AudioTrWarningDialogViewModel instances from two use cases. The injector hands providers
 * to create, and each get call pulls one value from each provider and passes both through
 * newInstance to the view model constructor. The factory holds only the providers, so those
 * providers decide whether the use cases are shared or fresh between view models.
 */
package com.torberex.presentation.translate.deleteaudio;

import com.torberex.domain.usecase.translate.UpdateAudioDeleteDialogVisibleUseCase;
import com.torberex.domain.usecase.translate.UpdateModifyOriginDialogVisibilityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioTrWarningDialogViewModel_Factory implements Factory<AudioTrWarningDialogViewModel> {
  private final Provider<UpdateAudioDeleteDialogVisibleUseCase> updateAudioDeleteDialogVisibleUseCaseProvider;

  private final Provider<UpdateModifyOriginDialogVisibilityUseCase> updateModifyOriginDialogVisibilityUseCaseProvider;

  public AudioTrWarningDialogViewModel_Factory(
      Provider<UpdateAudioDeleteDialogVisibleUseCase> updateAudioDeleteDialogVisibleUseCaseProvider,
      Provider<UpdateModifyOriginDialogVisibilityUseCase> updateModifyOriginDialogVisibilityUseCaseProvider) {
    this.updateAudioDeleteDialogVisibleUseCaseProvider = updateAudioDeleteDialogVisibleUseCaseProvider;
    this.updateModifyOriginDialogVisibilityUseCaseProvider = updateModifyOriginDialogVisibilityUseCaseProvider;
  }

  @Override
  public AudioTrWarningDialogViewModel get() {
    // Each call builds a new view model. The delete-dialog provider is read before the
    // modify-origin one, which matches the constructor's parameter order.
    return newInstance(updateAudioDeleteDialogVisibleUseCaseProvider.get(), updateModifyOriginDialogVisibilityUseCaseProvider.get());
  }

  public static AudioTrWarningDialogViewModel_Factory create(
      Provider<UpdateAudioDeleteDialogVisibleUseCase> updateAudioDeleteDialogVisibleUseCaseProvider,
      Provider<UpdateModifyOriginDialogVisibilityUseCase> updateModifyOriginDialogVisibilityUseCaseProvider) {
    return new AudioTrWarningDialogViewModel_Factory(updateAudioDeleteDialogVisibleUseCaseProvider, updateModifyOriginDialogVisibilityUseCaseProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both use cases.
   */
  public static AudioTrWarningDialogViewModel newInstance(
      UpdateAudioDeleteDialogVisibleUseCase updateAudioDeleteDialogVisibleUseCase,
      UpdateModifyOriginDialogVisibilityUseCase updateModifyOriginDialogVisibilityUseCase) {
    return new AudioTrWarningDialogViewModel(updateAudioDeleteDialogVisibleUseCase, updateModifyOriginDialogVisibilityUseCase);
  }
}
