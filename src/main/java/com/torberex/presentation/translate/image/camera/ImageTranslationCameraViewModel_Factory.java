/*
 * Builds ImageTranslationCameraViewModel instances from two use cases, the language pair lookup
 * and the language swap. get() takes one value from each stored provider and passes them, in that
 * order, to newInstance, which calls the view model's constructor; create is a static alias for
 * the constructor.
 */
package com.torberex.presentation.translate.image.camera;

import com.torberex.domain.usecase.translate.GetTranslateLanguagePairUseCase;
import com.torberex.domain.usecase.translate.SwapTranslateLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageTranslationCameraViewModel_Factory implements Factory<ImageTranslationCameraViewModel> {
  private final Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider;

  private final Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider;

  public ImageTranslationCameraViewModel_Factory(
      Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider,
      Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider) {
    this.getTranslateLanguagePairUseCaseProvider = getTranslateLanguagePairUseCaseProvider;
    this.swapTranslateLanguageUseCaseProvider = swapTranslateLanguageUseCaseProvider;
  }

  @Override
  public ImageTranslationCameraViewModel get() {
    // Providers are asked on every call, so unscoped bindings give each view model its own
    // use-case objects.
    return newInstance(getTranslateLanguagePairUseCaseProvider.get(), swapTranslateLanguageUseCaseProvider.get());
  }

  public static ImageTranslationCameraViewModel_Factory create(
      Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider,
      Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider) {
    return new ImageTranslationCameraViewModel_Factory(getTranslateLanguagePairUseCaseProvider, swapTranslateLanguageUseCaseProvider);
  }

  /**
   * Usable directly with ready-made use cases, bypassing the providers.
   */
  public static ImageTranslationCameraViewModel newInstance(
      GetTranslateLanguagePairUseCase gtlpuc, SwapTranslateLanguageUseCase stluc) {
    return new ImageTranslationCameraViewModel(gtlpuc, stluc);
  }
}
