/*
 * Builds PartProProofreadDetailViewModel from four use cases: proofread detail lookup, reject
 * reasons, signed download URL and answering a request. Each use case has its own provider, held
 * in a final field that the constructor sets once. get reads every provider and forwards the
 * results to newInstance, which calls the view model's constructor. create is a static shorthand
 * for the constructor.
 */
package com.torberex.presentation.pro.participation.pfdetail;

import com.torberex.domain.usecase.pro.AnswerProRequestUseCase;
import com.torberex.domain.usecase.pro.GetProProofreadDetailUseCase;
import com.torberex.domain.usecase.pro.GetProProofreadSignedDownloadUrlUseCase;
import com.torberex.domain.usecase.pro.GetProRejectReasonsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartProProofreadDetailViewModel_Factory implements Factory<PartProProofreadDetailViewModel> {
  private final Provider<GetProProofreadDetailUseCase> getProProofreadDetailUseCaseProvider;

  private final Provider<GetProRejectReasonsUseCase> getRejectReasonUseCaseProvider;

  private final Provider<GetProProofreadSignedDownloadUrlUseCase> getSignedDownloadUrlUseCaseProvider;

  private final Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider;

  /**
   * The providers are stored without checks, so a null one fails only when get calls it.
   */
  public PartProProofreadDetailViewModel_Factory(
      Provider<GetProProofreadDetailUseCase> getProProofreadDetailUseCaseProvider,
      Provider<GetProRejectReasonsUseCase> getRejectReasonUseCaseProvider,
      Provider<GetProProofreadSignedDownloadUrlUseCase> getSignedDownloadUrlUseCaseProvider,
      Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider) {
    this.getProProofreadDetailUseCaseProvider = getProProofreadDetailUseCaseProvider;
    this.getRejectReasonUseCaseProvider = getRejectReasonUseCaseProvider;
    this.getSignedDownloadUrlUseCaseProvider = getSignedDownloadUrlUseCaseProvider;
    this.answerProRequestUseCaseProvider = answerProRequestUseCaseProvider;
  }

  @Override
  public PartProProofreadDetailViewModel get() {
    // Each call reads all four providers in constructor order and builds a new view model. Nothing
    // is cached between calls.
    return newInstance(getProProofreadDetailUseCaseProvider.get(), getRejectReasonUseCaseProvider.get(), getSignedDownloadUrlUseCaseProvider.get(), answerProRequestUseCaseProvider.get());
  }

  public static PartProProofreadDetailViewModel_Factory create(
      Provider<GetProProofreadDetailUseCase> getProProofreadDetailUseCaseProvider,
      Provider<GetProRejectReasonsUseCase> getRejectReasonUseCaseProvider,
      Provider<GetProProofreadSignedDownloadUrlUseCase> getSignedDownloadUrlUseCaseProvider,
      Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider) {
    return new PartProProofreadDetailViewModel_Factory(getProProofreadDetailUseCaseProvider, getRejectReasonUseCaseProvider, getSignedDownloadUrlUseCaseProvider, answerProRequestUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so code that holds them can build the view model
   * without any providers.
   */
  public static PartProProofreadDetailViewModel newInstance(
      GetProProofreadDetailUseCase getProProofreadDetailUseCase,
      GetProRejectReasonsUseCase getRejectReasonUseCase,
      GetProProofreadSignedDownloadUrlUseCase getSignedDownloadUrlUseCase,
      AnswerProRequestUseCase answerProRequestUseCase) {
    // The argument order matches the view model's constructor: detail, reject reasons, download
    // URL, answer request.
    return new PartProProofreadDetailViewModel(getProProofreadDetailUseCase, getRejectReasonUseCase, getSignedDownloadUrlUseCase, answerProRequestUseCase);
  }
}
