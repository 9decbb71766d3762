/*
 * Builds LiteRequestGuideViewModel instances for Dagger from three use-case providers. The
 * constructor or create() stores the providers, and each get() call resolves all three in order
 * and passes them to newInstance. newInstance calls the view model's constructor directly. Because
 * providers are kept instead of values, each get() resolves the dependencies again, and sharing
 * depends on how each provider is scoped.
 */
package com.torberex.presentation.translate.literequestguide;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.lite.UpdateLiteRequestGuideVisibleUseCase;
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiteRequestGuideViewModel_Factory implements Factory<LiteRequestGuideViewModel> {
  private final Provider<UpdateLiteRequestGuideVisibleUseCase> updateLiteRequestGuideVisibleUseCaseProvider;

  private final Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider;

  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  public LiteRequestGuideViewModel_Factory(
      Provider<UpdateLiteRequestGuideVisibleUseCase> updateLiteRequestGuideVisibleUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider) {
    this.updateLiteRequestGuideVisibleUseCaseProvider = updateLiteRequestGuideVisibleUseCaseProvider;
    this.validRequestCheckUseCaseProvider = validRequestCheckUseCaseProvider;
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
  }

  @Override
  public LiteRequestGuideViewModel get() {
    // Resolves one value from each provider, in the constructor's parameter order, every time it
    // is called.
    return newInstance(updateLiteRequestGuideVisibleUseCaseProvider.get(), validRequestCheckUseCaseProvider.get(), getLanguageByIdUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. The argument order must match the constructor and
   * newInstance, because all three pass values by position.
   */
  public static LiteRequestGuideViewModel_Factory create(
      Provider<UpdateLiteRequestGuideVisibleUseCase> updateLiteRequestGuideVisibleUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider) {
    return new LiteRequestGuideViewModel_Factory(updateLiteRequestGuideVisibleUseCaseProvider, validRequestCheckUseCaseProvider, getLanguageByIdUseCaseProvider);
  }

  /**
   * Takes already resolved use cases and builds the view model without consulting any provider.
   */
  public static LiteRequestGuideViewModel newInstance(
      UpdateLiteRequestGuideVisibleUseCase updateLiteRequestGuideVisibleUseCase,
      ValidRequestCheckUseCase validRequestCheckUseCase,
      GetLanguageByIdUseCase getLanguageByIdUseCase) {
    return new LiteRequestGuideViewModel(updateLiteRequestGuideVisibleUseCase, validRequestCheckUseCase, getLanguageByIdUseCase);
  }
}
