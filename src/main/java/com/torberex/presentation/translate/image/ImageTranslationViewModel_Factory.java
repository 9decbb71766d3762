/*
 * Builds ImageTranslationViewModel instances from five use cases. The constructor or create stores
 * one Provider per use case; get() pulls one value from each, in constructor order, and hands them
 * to newInstance, which calls the view model's constructor directly. newInstance can also be
 * called on its own with ready-made use cases, skipping the providers entirely.
 */
package com.torberex.presentation.translate.image;

import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityUseCase;
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairUseCase;
import com.torberex.domain.usecase.translate.ImageTranslateUseCase;
import com.torberex.domain.usecase.translate.SwapTranslateLanguageUseCase;
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageTranslationViewModel_Factory implements Factory<ImageTranslationViewModel> {
  /**
   * Source of the image translation use case, the first argument passed to the view model.
   */
  private final Provider<ImageTranslateUseCase> imageTranslateUseCaseProvider;

  private final Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider;

  private final Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider;

  private final Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider;

  private final Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider;

  /**
   * No null checks are made here, so a null provider only shows up as an exception when get()
   * runs.
   */
  public ImageTranslationViewModel_Factory(
      Provider<ImageTranslateUseCase> imageTranslateUseCaseProvider,
      Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider,
      Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider) {
    this.imageTranslateUseCaseProvider = imageTranslateUseCaseProvider;
    this.getTranslateLanguagePairUseCaseProvider = getTranslateLanguagePairUseCaseProvider;
    this.swapTranslateLanguageUseCaseProvider = swapTranslateLanguageUseCaseProvider;
    this.getLiteRequestGuideVisibilityUseCaseProvider = getLiteRequestGuideVisibilityUseCaseProvider;
    this.validRequestCheckUseCaseProvider = validRequestCheckUseCaseProvider;
  }

  @Override
  public ImageTranslationViewModel get() {
    // Each provider is asked once per get(), so an unscoped provider yields new use-case objects
    // for every view model; the five argument types all differ, so a wrong order here would not
    // compile.
    return newInstance(imageTranslateUseCaseProvider.get(), getTranslateLanguagePairUseCaseProvider.get(), swapTranslateLanguageUseCaseProvider.get(), getLiteRequestGuideVisibilityUseCaseProvider.get(), validRequestCheckUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; nothing is cached, so every call returns a new factory.
   */
  public static ImageTranslationViewModel_Factory create(
      Provider<ImageTranslateUseCase> imageTranslateUseCaseProvider,
      Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider,
      Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider) {
    return new ImageTranslationViewModel_Factory(imageTranslateUseCaseProvider, getTranslateLanguagePairUseCaseProvider, swapTranslateLanguageUseCaseProvider, getLiteRequestGuideVisibilityUseCaseProvider, validRequestCheckUseCaseProvider);
  }

  /**
   * Takes the use cases in the view model's constructor order: image translate, language pair
   * lookup, language swap, lite guide visibility, then valid-request check.
   */
  public static ImageTranslationViewModel newInstance(ImageTranslateUseCase ituc,
      GetTranslateLanguagePairUseCase gtlpuc, SwapTranslateLanguageUseCase stluc,
      GetLiteRequestGuideVisibilityUseCase glrgvuc, ValidRequestCheckUseCase vrcuc) {
    return new ImageTranslationViewModel(ituc, gtlpuc, stluc, glrgvuc, vrcuc);
  }
}
