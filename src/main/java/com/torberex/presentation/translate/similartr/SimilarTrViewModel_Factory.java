/*
 * Builds SimilarTrViewModel instances from four Dagger providers, one for each use case the view
 * model's constructor takes. The providers are kept from construction, and each get() asks every
 * one of them for a value and hands the four results to newInstance in constructor order. Whether
 * a use case is shared between view models or fresh each time is decided by how its provider is
 * bound, not here. The static create and newInstance offer the same two steps without an existing
 * factory.
 */
package com.torberex.presentation.translate.similartr;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityUseCase;
import com.torberex.domain.usecase.translate.TorberexTranslationUseCase;
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimilarTrViewModel_Factory implements Factory<SimilarTrViewModel> {
  private final Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider;

  private final Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider;

  private final Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider;

  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  public SimilarTrViewModel_Factory(
      Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider) {
    this.torberexTranslationUseCaseProvider = torberexTranslationUseCaseProvider;
    this.getLiteRequestGuideVisibilityUseCaseProvider = getLiteRequestGuideVisibilityUseCaseProvider;
    this.validRequestCheckUseCaseProvider = validRequestCheckUseCaseProvider;
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
  }

  @Override
  public SimilarTrViewModel get() {
    // No result is cached, so two calls return two distinct view models. Arguments are evaluated
    // left to right, so a provider that throws stops the later ones from being asked.
    return newInstance(torberexTranslationUseCaseProvider.get(), getLiteRequestGuideVisibilityUseCaseProvider.get(), validRequestCheckUseCaseProvider.get(), getLanguageByIdUseCaseProvider.get());
  }

  public static SimilarTrViewModel_Factory create(
      Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider) {
    return new SimilarTrViewModel_Factory(torberexTranslationUseCaseProvider, getLiteRequestGuideVisibilityUseCaseProvider, validRequestCheckUseCaseProvider, getLanguageByIdUseCaseProvider);
  }

  public static SimilarTrViewModel newInstance(TorberexTranslationUseCase torberexTranslationUseCase,
      GetLiteRequestGuideVisibilityUseCase getLiteRequestGuideVisibilityUseCase,
      ValidRequestCheckUseCase validRequestCheckUseCase,
      GetLanguageByIdUseCase getLanguageByIdUseCase) {
    // All four parameter types differ, so changing the view model's constructor order breaks
    // compilation here rather than silently swapping use cases.
    return new SimilarTrViewModel(torberexTranslationUseCase, getLiteRequestGuideVisibilityUseCase, validRequestCheckUseCase, getLanguageByIdUseCase);
  }
}
