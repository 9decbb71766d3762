/*
 * Builds OtherMtViewModel instances for Dagger from four use-case providers. The constructor or
 * create() stores the providers, and each get() call resolves all four in constructor order and
 * passes them to newInstance. newInstance calls the view model's constructor directly. Because
 * providers are kept instead of resolved objects, every get() resolves the dependencies again.
 * Whether use cases are shared between view models depends on each provider's scope.
 */
package com.torberex.presentation.translate.othermt;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityUseCase;
import com.torberex.domain.usecase.lite.GetOtherMtResultsUseCase;
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherMtViewModel_Factory implements Factory<OtherMtViewModel> {
  /**
   * Each field holds a Provider instead of a use case, so nothing is resolved until get() runs;
   * the order of the four fields matches the view model's constructor.
   */
  private final Provider<GetOtherMtResultsUseCase> getOtherMtResultsUseCaseProvider;

  private final Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider;

  private final Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider;

  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  public OtherMtViewModel_Factory(
      Provider<GetOtherMtResultsUseCase> getOtherMtResultsUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider) {
    this.getOtherMtResultsUseCaseProvider = getOtherMtResultsUseCaseProvider;
    this.getLiteRequestGuideVisibilityUseCaseProvider = getLiteRequestGuideVisibilityUseCaseProvider;
    this.validRequestCheckUseCaseProvider = validRequestCheckUseCaseProvider;
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
  }

  @Override
  public OtherMtViewModel get() {
    // Resolves every provider once per call, in the same positional order that newInstance and the
    // view model's constructor expect.
    return newInstance(getOtherMtResultsUseCaseProvider.get(), getLiteRequestGuideVisibilityUseCaseProvider.get(), validRequestCheckUseCaseProvider.get(), getLanguageByIdUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. The parameter order must stay aligned with the
   * constructor and newInstance, because the values are passed by position.
   */
  public static OtherMtViewModel_Factory create(
      Provider<GetOtherMtResultsUseCase> getOtherMtResultsUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider) {
    return new OtherMtViewModel_Factory(getOtherMtResultsUseCaseProvider, getLiteRequestGuideVisibilityUseCaseProvider, validRequestCheckUseCaseProvider, getLanguageByIdUseCaseProvider);
  }

  /**
   * Takes already resolved use cases and builds the view model directly, with no provider lookups.
   */
  public static OtherMtViewModel newInstance(GetOtherMtResultsUseCase getOtherMtResultsUseCase,
      GetLiteRequestGuideVisibilityUseCase getLiteRequestGuideVisibilityUseCase,
      ValidRequestCheckUseCase validRequestCheckUseCase,
      GetLanguageByIdUseCase getLanguageByIdUseCase) {
    return new OtherMtViewModel(getOtherMtResultsUseCase, getLiteRequestGuideVisibilityUseCase, validRequestCheckUseCase, getLanguageByIdUseCase);
  }
}
