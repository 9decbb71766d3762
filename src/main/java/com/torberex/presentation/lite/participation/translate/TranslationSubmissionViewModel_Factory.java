/*
 * Builds TranslationSubmissionViewModel instances for Dagger from five use-case providers. The
 * constructor only stores the providers. get() asks each provider for a value and passes all five
 * to newInstance, which calls the view model constructor. create is the static entry point for
 * wiring providers in. The argument order in get, create and newInstance must follow the view
 * model constructor's parameter order.
 */
package com.torberex.presentation.lite.participation.translate;

import com.torberex.domain.usecase.lite.EditTranslationUseCase;
import com.torberex.domain.usecase.lite.GetMachineTranslateListUseCase;
import com.torberex.domain.usecase.lite.GetTranslateRequestDetailUseCase;
import com.torberex.domain.usecase.lite.RecommendMtpeUseCase;
import com.torberex.domain.usecase.lite.SubmitTranslationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TranslationSubmissionViewModel_Factory implements Factory<TranslationSubmissionViewModel> {
  // The factory keeps providers rather than values, so each get() call asks them again and nothing
  // is resolved when the factory is built.
  private final Provider<GetTranslateRequestDetailUseCase> getTranslateRequestDetailUseCaseProvider;

  private final Provider<GetMachineTranslateListUseCase> getMachineTranslateListUseCaseProvider;

  private final Provider<RecommendMtpeUseCase> recommendMtpeUseCaseProvider;

  private final Provider<SubmitTranslationUseCase> submitTranslationUseCaseProvider;

  private final Provider<EditTranslationUseCase> editTranslationUseCaseProvider;

  public TranslationSubmissionViewModel_Factory(
      Provider<GetTranslateRequestDetailUseCase> getTranslateRequestDetailUseCaseProvider,
      Provider<GetMachineTranslateListUseCase> getMachineTranslateListUseCaseProvider,
      Provider<RecommendMtpeUseCase> recommendMtpeUseCaseProvider,
      Provider<SubmitTranslationUseCase> submitTranslationUseCaseProvider,
      Provider<EditTranslationUseCase> editTranslationUseCaseProvider) {
    // Assignment only: building the factory calls no provider.
    this.getTranslateRequestDetailUseCaseProvider = getTranslateRequestDetailUseCaseProvider;
    this.getMachineTranslateListUseCaseProvider = getMachineTranslateListUseCaseProvider;
    this.recommendMtpeUseCaseProvider = recommendMtpeUseCaseProvider;
    this.submitTranslationUseCaseProvider = submitTranslationUseCaseProvider;
    this.editTranslationUseCaseProvider = editTranslationUseCaseProvider;
  }

  @Override
  public TranslationSubmissionViewModel get() {
    // Calls get() once on each provider for every view model, in constructor order. If a provider
    // throws, the exception propagates and no view model is returned.
    return newInstance(getTranslateRequestDetailUseCaseProvider.get(), getMachineTranslateListUseCaseProvider.get(), recommendMtpeUseCaseProvider.get(), submitTranslationUseCaseProvider.get(), editTranslationUseCaseProvider.get());
  }

  public static TranslationSubmissionViewModel_Factory create(
      Provider<GetTranslateRequestDetailUseCase> getTranslateRequestDetailUseCaseProvider,
      Provider<GetMachineTranslateListUseCase> getMachineTranslateListUseCaseProvider,
      Provider<RecommendMtpeUseCase> recommendMtpeUseCaseProvider,
      Provider<SubmitTranslationUseCase> submitTranslationUseCaseProvider,
      Provider<EditTranslationUseCase> editTranslationUseCaseProvider) {
    // Has the same effect as the public constructor called with the same five arguments in the
    // same order.
    return new TranslationSubmissionViewModel_Factory(getTranslateRequestDetailUseCaseProvider, getMachineTranslateListUseCaseProvider, recommendMtpeUseCaseProvider, submitTranslationUseCaseProvider, editTranslationUseCaseProvider);
  }

  // Takes ready instances instead of providers and passes them straight through without null
  // checks, so callers such as tests can skip Dagger.
  public static TranslationSubmissionViewModel newInstance(
      GetTranslateRequestDetailUseCase getTranslateRequestDetailUseCase,
      GetMachineTranslateListUseCase getMachineTranslateListUseCase,
      RecommendMtpeUseCase recommendMtpeUseCase, SubmitTranslationUseCase submitTranslationUseCase,
      EditTranslationUseCase editTranslationUseCase) {
    return new TranslationSubmissionViewModel(getTranslateRequestDetailUseCase, getMachineTranslateListUseCase, recommendMtpeUseCase, submitTranslationUseCase, editTranslationUseCase);
  }
}
