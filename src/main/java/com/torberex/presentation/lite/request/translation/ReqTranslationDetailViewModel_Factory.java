/*
 * Builds the translation-request detail view model from fourteen dependencies: thirteen use-case
 * objects plus a clipboard. The factory keeps one provider per dependency. get() pulls a value
 * from each provider and passes them to newInstance, which calls the view model constructor.
 * create is a static way to wrap the providers, and newInstance lets callers that already hold the
 * dependencies skip the providers. The argument order is the same in the constructor, create, get
 * and newInstance, so adding or reordering a dependency means changing all four together.
 */
package com.torberex.presentation.lite.request.translation;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.lite.AddLiteCommentUseCase;
import com.torberex.domain.usecase.lite.DeleteLiteCommentUseCase;
import com.torberex.domain.usecase.lite.GetLiteDetailCommentListUseCase;
import com.torberex.domain.usecase.lite.GetLiteReportHistoriesUseCase;
import com.torberex.domain.usecase.lite.GetLiteShortUrlUseCase;
import com.torberex.domain.usecase.lite.GetMachineTranslateListUseCase;
import com.torberex.domain.usecase.lite.GetTranslateRequestDetailUseCase;
import com.torberex.domain.usecase.lite.GetUserParticipateReportHistoryUseCase;
import com.torberex.domain.usecase.lite.ReRequestUseCase;
import com.torberex.domain.usecase.lite.SelectLiteResponseUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;
import com.torberex.domain.usecase.user.BlockContentUseCase;
import com.torberex.presentation.common.util.Clipboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReqTranslationDetailViewModel_Factory implements Factory<ReqTranslationDetailViewModel> {
  /**
   * Each field holds a provider, not a resolved value, so nothing is fetched until get() runs.
   */
  private final Provider<GetTranslateRequestDetailUseCase> getTranslateRequestDetailProvider;

  private final Provider<GetMachineTranslateListUseCase> getMachineTranslateListProvider;

  private final Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListProvider;

  private final Provider<AddLiteCommentUseCase> addLiteCommentProvider;

  private final Provider<DeleteLiteCommentUseCase> deleteLiteCommentProvider;

  private final Provider<GetLiteReportHistoriesUseCase> getLiteReportHistoriesProvider;

  private final Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryProvider;

  private final Provider<GetLanguageByIdUseCase> getLanguageByIdProvider;

  private final Provider<GetLiteShortUrlUseCase> getLiteShortUrlProvider;

  /**
   * Unlike its neighbours, this field keeps the UseCase suffix in its name, so code that refers to
   * it must use it as spelled.
   */
  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<ReRequestUseCase> reRequestProvider;

  private final Provider<SelectLiteResponseUseCase> selectLiteResponseProvider;

  private final Provider<BlockContentUseCase> blockContentProvider;

  /**
   * The clipboard is the only dependency that is not a use case, and it comes last in every
   * argument list.
   */
  private final Provider<Clipboard> clipboardProvider;

  /**
   * Takes the providers in the same order as the view model constructor's parameters. None is
   * checked for null here, so a null provider fails only later, when get() calls it.
   */
  public ReqTranslationDetailViewModel_Factory(
      Provider<GetTranslateRequestDetailUseCase> getTranslateRequestDetailProvider,
      Provider<GetMachineTranslateListUseCase> getMachineTranslateListProvider,
      Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListProvider,
      Provider<AddLiteCommentUseCase> addLiteCommentProvider,
      Provider<DeleteLiteCommentUseCase> deleteLiteCommentProvider,
      Provider<GetLiteReportHistoriesUseCase> getLiteReportHistoriesProvider,
      Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdProvider,
      Provider<GetLiteShortUrlUseCase> getLiteShortUrlProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<ReRequestUseCase> reRequestProvider,
      Provider<SelectLiteResponseUseCase> selectLiteResponseProvider,
      Provider<BlockContentUseCase> blockContentProvider, Provider<Clipboard> clipboardProvider) {
    this.getTranslateRequestDetailProvider = getTranslateRequestDetailProvider;
    this.getMachineTranslateListProvider = getMachineTranslateListProvider;
    this.getLiteDetailCommentListProvider = getLiteDetailCommentListProvider;
    this.addLiteCommentProvider = addLiteCommentProvider;
    this.deleteLiteCommentProvider = deleteLiteCommentProvider;
    this.getLiteReportHistoriesProvider = getLiteReportHistoriesProvider;
    this.getUserParticipateReportHistoryProvider = getUserParticipateReportHistoryProvider;
    this.getLanguageByIdProvider = getLanguageByIdProvider;
    this.getLiteShortUrlProvider = getLiteShortUrlProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.reRequestProvider = reRequestProvider;
    this.selectLiteResponseProvider = selectLiteResponseProvider;
    this.blockContentProvider = blockContentProvider;
    this.clipboardProvider = clipboardProvider;
  }

  @Override
  public ReqTranslationDetailViewModel get() {
    // Calls each provider once per invocation, left to right, so one get() makes fourteen provider
    // calls and one constructor call. If a provider throws, the earlier providers have already
    // been asked and the view model constructor never runs.
    return newInstance(getTranslateRequestDetailProvider.get(), getMachineTranslateListProvider.get(), getLiteDetailCommentListProvider.get(), addLiteCommentProvider.get(), deleteLiteCommentProvider.get(), getLiteReportHistoriesProvider.get(), getUserParticipateReportHistoryProvider.get(), getLanguageByIdProvider.get(), getLiteShortUrlProvider.get(), getCurrentDomainUseCaseProvider.get(), reRequestProvider.get(), selectLiteResponseProvider.get(), blockContentProvider.get(), clipboardProvider.get());
  }

  /**
   * Does the same as the constructor, but as a static method, so callers need not name the
   * constructor.
   */
  public static ReqTranslationDetailViewModel_Factory create(
      Provider<GetTranslateRequestDetailUseCase> getTranslateRequestDetailProvider,
      Provider<GetMachineTranslateListUseCase> getMachineTranslateListProvider,
      Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListProvider,
      Provider<AddLiteCommentUseCase> addLiteCommentProvider,
      Provider<DeleteLiteCommentUseCase> deleteLiteCommentProvider,
      Provider<GetLiteReportHistoriesUseCase> getLiteReportHistoriesProvider,
      Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdProvider,
      Provider<GetLiteShortUrlUseCase> getLiteShortUrlProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<ReRequestUseCase> reRequestProvider,
      Provider<SelectLiteResponseUseCase> selectLiteResponseProvider,
      Provider<BlockContentUseCase> blockContentProvider, Provider<Clipboard> clipboardProvider) {
    return new ReqTranslationDetailViewModel_Factory(getTranslateRequestDetailProvider, getMachineTranslateListProvider, getLiteDetailCommentListProvider, addLiteCommentProvider, deleteLiteCommentProvider, getLiteReportHistoriesProvider, getUserParticipateReportHistoryProvider, getLanguageByIdProvider, getLiteShortUrlProvider, getCurrentDomainUseCaseProvider, reRequestProvider, selectLiteResponseProvider, blockContentProvider, clipboardProvider);
  }

  /**
   * Takes ready values instead of providers and passes them straight to the view model
   * constructor, in the same order.
   */
  public static ReqTranslationDetailViewModel newInstance(
      GetTranslateRequestDetailUseCase getTranslateRequestDetailUseCase,
      GetMachineTranslateListUseCase getMachineTranslateListUseCase,
      GetLiteDetailCommentListUseCase getLiteDetailCommentListUseCase,
      AddLiteCommentUseCase addLiteCommentUseCase,
      DeleteLiteCommentUseCase deleteLiteCommentUseCase,
      GetLiteReportHistoriesUseCase getLiteReportHistoriesUseCase,
      GetUserParticipateReportHistoryUseCase getUserParticipateReportHistoryUseCase,
      GetLanguageByIdUseCase getLanguageByIdUseCase, GetLiteShortUrlUseCase getLiteShortUrlUseCase,
      GetCurrentDomainUseCase getCurrentDomainUseCase, ReRequestUseCase reRequestUseCase,
      SelectLiteResponseUseCase selectLiteResponseUseCase, BlockContentUseCase blockContentUseCase,
      Clipboard clipboard) {
    return new ReqTranslationDetailViewModel(getTranslateRequestDetailUseCase, getMachineTranslateListUseCase, getLiteDetailCommentListUseCase, addLiteCommentUseCase, deleteLiteCommentUseCase, getLiteReportHistoriesUseCase, getUserParticipateReportHistoryUseCase, getLanguageByIdUseCase, getLiteShortUrlUseCase, getCurrentDomainUseCase, reRequestUseCase, selectLiteResponseUseCase, blockContentUseCase, clipboard);
  }
}
