/*
 * Builds PartTranslationDetailViewModel instances for Dagger from sixteen providers: fifteen use
 * cases and one Clipboard. The constructor only stores the providers. get() asks each provider for
 * a value and passes all sixteen to newInstance, which calls the view model constructor. create is
 * the static entry point for wiring providers in, and newInstance lets callers skip providers
 * entirely. Position is the contract across the constructor, create, get and newInstance: every
 * parameter list keeps the same sixteen-slot order as the view model constructor.
 */
package com.torberex.presentation.lite.participation.trdetail;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.lite.AddLiteCommentUseCase;
import com.torberex.domain.usecase.lite.AddRecommendTranslationUseCase;
import com.torberex.domain.usecase.lite.DeleteLiteCommentUseCase;
import com.torberex.domain.usecase.lite.DeleteRecommendTranslationUseCase;
import com.torberex.domain.usecase.lite.GetLiteDetailCommentListUseCase;
import com.torberex.domain.usecase.lite.GetLiteReportHistoriesUseCase;
import com.torberex.domain.usecase.lite.GetLiteShortUrlUseCase;
import com.torberex.domain.usecase.lite.GetMachineTranslateListUseCase;
import com.torberex.domain.usecase.lite.GetTranslateRequestDetailUseCase;
import com.torberex.domain.usecase.lite.GetUserParticipateReportHistoryUseCase;
import com.torberex.domain.usecase.lite.RecommendMtpeUseCase;
import com.torberex.domain.usecase.lite.SubmitAudioTranscriptionUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;
import com.torberex.domain.usecase.user.BlockContentUseCase;
import com.torberex.presentation.common.util.Clipboard;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartTranslationDetailViewModel_Factory implements Factory<PartTranslationDetailViewModel> {
  // The first three providers share their types with TranslationSubmissionViewModel_Factory. Each
  // factory holds its own Provider references, so the providers' scoping decides whether the two
  // view models receive the same use-case objects.
  private final Provider<GetTranslateRequestDetailUseCase> getTranslateRequestDetailUseCaseProvider;

  private final Provider<GetMachineTranslateListUseCase> getMachineTranslateListUseCaseProvider;

  private final Provider<RecommendMtpeUseCase> recommendMtpeUseCaseProvider;

  // The comment list, add and delete use cases sit together at positions four to six and keep that
  // order in every parameter list below.
  private final Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListUseCaseProvider;

  private final Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider;

  private final Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider;

  private final Provider<GetLiteReportHistoriesUseCase> getLiteReportHistoriesUseCaseProvider;

  // The add and delete recommend-translation providers sit at positions eight and nine. All
  // sixteen declared types differ, so swapping two arguments fails to compile unless one type is
  // assignable to the other.
  private final Provider<AddRecommendTranslationUseCase> addRecommendTranslationUseCaseProvider;

  private final Provider<DeleteRecommendTranslationUseCase> deleteRecommendTranslationUseCaseProvider;

  private final Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider;

  // The language, short URL, current domain and audio transcription providers fill positions
  // eleven to fourteen.
  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<GetLiteShortUrlUseCase> getLiteShortUrlUseCaseProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<SubmitAudioTranscriptionUseCase> submitAudioTranscriptionUseCaseProvider;

  // Clipboard is the only dependency that is not a use case. It is obtained through a provider
  // like the rest, so this factory does not manage its lifetime.
  private final Provider<Clipboard> clipboardProvider;

  // This provider is last in every list, matching the view model constructor's final parameter.
  private final Provider<BlockContentUseCase> blockContentUseCaseProvider;

  public PartTranslationDetailViewModel_Factory(
      Provider<GetTranslateRequestDetailUseCase> getTranslateRequestDetailUseCaseProvider,
      Provider<GetMachineTranslateListUseCase> getMachineTranslateListUseCaseProvider,
      Provider<RecommendMtpeUseCase> recommendMtpeUseCaseProvider,
      Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListUseCaseProvider,
      Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider,
      Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider,
      Provider<GetLiteReportHistoriesUseCase> getLiteReportHistoriesUseCaseProvider,
      Provider<AddRecommendTranslationUseCase> addRecommendTranslationUseCaseProvider,
      Provider<DeleteRecommendTranslationUseCase> deleteRecommendTranslationUseCaseProvider,
      Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetLiteShortUrlUseCase> getLiteShortUrlUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<SubmitAudioTranscriptionUseCase> submitAudioTranscriptionUseCaseProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<BlockContentUseCase> blockContentUseCaseProvider) {
    // Assignment only: no provider is called here, so building the factory never constructs a use
    // case or the clipboard.
    this.getTranslateRequestDetailUseCaseProvider = getTranslateRequestDetailUseCaseProvider;
    this.getMachineTranslateListUseCaseProvider = getMachineTranslateListUseCaseProvider;
    this.recommendMtpeUseCaseProvider = recommendMtpeUseCaseProvider;
    this.getLiteDetailCommentListUseCaseProvider = getLiteDetailCommentListUseCaseProvider;
    this.addLiteCommentUseCaseProvider = addLiteCommentUseCaseProvider;
    this.deleteLiteCommentUseCaseProvider = deleteLiteCommentUseCaseProvider;
    this.getLiteReportHistoriesUseCaseProvider = getLiteReportHistoriesUseCaseProvider;
    this.addRecommendTranslationUseCaseProvider = addRecommendTranslationUseCaseProvider;
    this.deleteRecommendTranslationUseCaseProvider = deleteRecommendTranslationUseCaseProvider;
    this.getUserParticipateReportHistoryUseCaseProvider = getUserParticipateReportHistoryUseCaseProvider;
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.getLiteShortUrlUseCaseProvider = getLiteShortUrlUseCaseProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.submitAudioTranscriptionUseCaseProvider = submitAudioTranscriptionUseCaseProvider;
    this.clipboardProvider = clipboardProvider;
    this.blockContentUseCaseProvider = blockContentUseCaseProvider;
  }

  @Override
  public PartTranslationDetailViewModel get() {
    // Calls each provider exactly once per view model, left to right in declaration order. A
    // provider that throws stops the chain and no view model is returned. Values already obtained
    // from earlier providers are simply dropped.
    return newInstance(getTranslateRequestDetailUseCaseProvider.get(), getMachineTranslateListUseCaseProvider.get(), recommendMtpeUseCaseProvider.get(), getLiteDetailCommentListUseCaseProvider.get(), addLiteCommentUseCaseProvider.get(), deleteLiteCommentUseCaseProvider.get(), getLiteReportHistoriesUseCaseProvider.get(), addRecommendTranslationUseCaseProvider.get(), deleteRecommendTranslationUseCaseProvider.get(), getUserParticipateReportHistoryUseCaseProvider.get(), getLanguageByIdUseCaseProvider.get(), getLiteShortUrlUseCaseProvider.get(), getCurrentDomainUseCaseProvider.get(), submitAudioTranscriptionUseCaseProvider.get(), clipboardProvider.get(), blockContentUseCaseProvider.get());
  }

  public static PartTranslationDetailViewModel_Factory create(
      Provider<GetTranslateRequestDetailUseCase> getTranslateRequestDetailUseCaseProvider,
      Provider<GetMachineTranslateListUseCase> getMachineTranslateListUseCaseProvider,
      Provider<RecommendMtpeUseCase> recommendMtpeUseCaseProvider,
      Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListUseCaseProvider,
      Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider,
      Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider,
      Provider<GetLiteReportHistoriesUseCase> getLiteReportHistoriesUseCaseProvider,
      Provider<AddRecommendTranslationUseCase> addRecommendTranslationUseCaseProvider,
      Provider<DeleteRecommendTranslationUseCase> deleteRecommendTranslationUseCaseProvider,
      Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetLiteShortUrlUseCase> getLiteShortUrlUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<SubmitAudioTranscriptionUseCase> submitAudioTranscriptionUseCaseProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<BlockContentUseCase> blockContentUseCaseProvider) {
    // Has the same effect as the public constructor called with the same sixteen arguments in the
    // same order.
    return new PartTranslationDetailViewModel_Factory(getTranslateRequestDetailUseCaseProvider, getMachineTranslateListUseCaseProvider, recommendMtpeUseCaseProvider, getLiteDetailCommentListUseCaseProvider, addLiteCommentUseCaseProvider, deleteLiteCommentUseCaseProvider, getLiteReportHistoriesUseCaseProvider, addRecommendTranslationUseCaseProvider, deleteRecommendTranslationUseCaseProvider, getUserParticipateReportHistoryUseCaseProvider, getLanguageByIdUseCaseProvider, getLiteShortUrlUseCaseProvider, getCurrentDomainUseCaseProvider, submitAudioTranscriptionUseCaseProvider, clipboardProvider, blockContentUseCaseProvider);
  }

  // Takes ready instances instead of providers and passes them straight to the constructor without
  // null checks, so callers holding stubs, such as tests, can bypass Dagger.
  public static PartTranslationDetailViewModel newInstance(
      GetTranslateRequestDetailUseCase getTranslateRequestDetailUseCase,
      GetMachineTranslateListUseCase getMachineTranslateListUseCase,
      RecommendMtpeUseCase recommendMtpeUseCase,
      GetLiteDetailCommentListUseCase getLiteDetailCommentListUseCase,
      AddLiteCommentUseCase addLiteCommentUseCase,
      DeleteLiteCommentUseCase deleteLiteCommentUseCase,
      GetLiteReportHistoriesUseCase getLiteReportHistoriesUseCase,
      AddRecommendTranslationUseCase addRecommendTranslationUseCase,
      DeleteRecommendTranslationUseCase deleteRecommendTranslationUseCase,
      GetUserParticipateReportHistoryUseCase getUserParticipateReportHistoryUseCase,
      GetLanguageByIdUseCase getLanguageByIdUseCase,
      GetLiteShortUrlUseCase getLiteShortUrlUseCase,
      GetCurrentDomainUseCase getCurrentDomainUseCase,
      SubmitAudioTranscriptionUseCase submitAudioTranscriptionUseCase, Clipboard clipboard,
      BlockContentUseCase blockContentUseCase) {
    // Only this call has to match the view model constructor's parameter order. get and create
    // only need to agree with newInstance and with the factory constructor.
    return new PartTranslationDetailViewModel(getTranslateRequestDetailUseCase, getMachineTranslateListUseCase, recommendMtpeUseCase, getLiteDetailCommentListUseCase, addLiteCommentUseCase, deleteLiteCommentUseCase, getLiteReportHistoriesUseCase, addRecommendTranslationUseCase, deleteRecommendTranslationUseCase, getUserParticipateReportHistoryUseCase, getLanguageByIdUseCase, getLiteShortUrlUseCase, getCurrentDomainUseCase, submitAudioTranscriptionUseCase, clipboard, blockContentUseCase);
  }
}
