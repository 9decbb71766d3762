/*
 * Builds RequestMemoOptionViewModel instances for Dagger from three use-case providers: language
 * lookup by id, request translation and request proofreading. get asks each provider for an
 * instance and passes the results to newInstance, which calls the constructor in the same order.
 * create wraps the providers in a new factory, and newInstance can also be called with ready
 * instances.
 */
package com.torberex.presentation.request.memo;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.request.ProofreadRequestUseCase;
import com.torberex.domain.usecase.request.TranslateRequestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestMemoOptionViewModel_Factory implements Factory<RequestMemoOptionViewModel> {
  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<TranslateRequestUseCase> translateRequestUseCaseProvider;

  private final Provider<ProofreadRequestUseCase> proofreadRequestUseCaseProvider;

  /**
   * The constructor and create take the providers in the same order as newInstance takes the use
   * cases: language, translate, proofread.
   */
  public RequestMemoOptionViewModel_Factory(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<TranslateRequestUseCase> translateRequestUseCaseProvider,
      Provider<ProofreadRequestUseCase> proofreadRequestUseCaseProvider) {
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.translateRequestUseCaseProvider = translateRequestUseCaseProvider;
    this.proofreadRequestUseCaseProvider = proofreadRequestUseCaseProvider;
  }

  @Override
  public RequestMemoOptionViewModel get() {
    // Each call to get reads all three providers anew, so each view model receives whatever
    // instances their bindings supply at that moment.
    return newInstance(getLanguageByIdUseCaseProvider.get(), translateRequestUseCaseProvider.get(), proofreadRequestUseCaseProvider.get());
  }

  public static RequestMemoOptionViewModel_Factory create(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<TranslateRequestUseCase> translateRequestUseCaseProvider,
      Provider<ProofreadRequestUseCase> proofreadRequestUseCaseProvider) {
    return new RequestMemoOptionViewModel_Factory(getLanguageByIdUseCaseProvider, translateRequestUseCaseProvider, proofreadRequestUseCaseProvider);
  }

  public static RequestMemoOptionViewModel newInstance(
      GetLanguageByIdUseCase getLanguageByIdUseCase,
      TranslateRequestUseCase translateRequestUseCase,
      ProofreadRequestUseCase proofreadRequestUseCase) {
    return new RequestMemoOptionViewModel(getLanguageByIdUseCase, translateRequestUseCase, proofreadRequestUseCase);
  }
}
