/*
 * Builds ReqProofreadDetailViewModel instances for Dagger from twelve dependencies: eleven use
 * cases plus a Clipboard. The constructor stores one provider per dependency. get resolves all
 * twelve providers and hands the results to newInstance, which calls the view model constructor.
 * create and newInstance are static, so wiring code can build either the factory or the view model
 * directly. The same positional order of the twelve values runs through every method.
 */
package com.torberex.presentation.lite.request.proofread;

import com.torberex.domain.usecase.lite.AddLiteCommentUseCase;
import com.torberex.domain.usecase.lite.DeleteLiteCommentUseCase;
import com.torberex.domain.usecase.lite.GetLiteDetailCommentListUseCase;
import com.torberex.domain.usecase.lite.GetLiteProofreadShortUrlUseCase;
import com.torberex.domain.usecase.lite.GetLiteReportHistoriesUseCase;
import com.torberex.domain.usecase.lite.GetProofreadDetailUseCase;
import com.torberex.domain.usecase.lite.GetUserParticipateReportHistoryUseCase;
import com.torberex.domain.usecase.lite.ReRequestUseCase;
import com.torberex.domain.usecase.lite.SelectLiteResponseUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;
import com.torberex.domain.usecase.user.BlockContentUseCase;
import com.torberex.presentation.common.util.Clipboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReqProofreadDetailViewModel_Factory implements Factory<ReqProofreadDetailViewModel> {
  /**
   * Each field keeps a provider rather than a resolved object, so nothing is created until get
   * runs. Building the factory therefore triggers no use case construction.
   */
  private final Provider<GetProofreadDetailUseCase> getProofreadDetailUseCaseProvider;

  private final Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListUseCaseProvider;

  private final Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider;

  private final Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider;

  private final Provider<ReRequestUseCase> reRequestUseCaseProvider;

  /**
   * The field and parameter name lack the Lite prefix of the type GetLiteReportHistoriesUseCase.
   * Only the position in each argument list ties it to the view model constructor.
   */
  private final Provider<GetLiteReportHistoriesUseCase> getReportHistoriesUseCaseProvider;

  private final Provider<SelectLiteResponseUseCase> selectLiteResponseUseCaseProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<GetLiteProofreadShortUrlUseCase> getLiteProofreadShortUrlUseCaseProvider;

  private final Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider;

  /**
   * Clipboard is the only dependency that is not a use case. It sits eleventh of twelve, just
   * before the block-content use case.
   */
  private final Provider<Clipboard> clipboardProvider;

  private final Provider<BlockContentUseCase> blockContentUseCaseProvider;

  /**
   * Parameters come in the same order as the view model constructor's. Adding, removing or
   * reordering a dependency means changing this constructor, create, get and newInstance together,
   * because all four pass the twelve values positionally.
   */
  public ReqProofreadDetailViewModel_Factory(
      Provider<GetProofreadDetailUseCase> getProofreadDetailUseCaseProvider,
      Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListUseCaseProvider,
      Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider,
      Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider,
      Provider<ReRequestUseCase> reRequestUseCaseProvider,
      Provider<GetLiteReportHistoriesUseCase> getReportHistoriesUseCaseProvider,
      Provider<SelectLiteResponseUseCase> selectLiteResponseUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetLiteProofreadShortUrlUseCase> getLiteProofreadShortUrlUseCaseProvider,
      Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider,
      Provider<Clipboard> clipboardProvider, Provider<BlockContentUseCase> blockContentUseCaseProvider) {
    this.getProofreadDetailUseCaseProvider = getProofreadDetailUseCaseProvider;
    this.getLiteDetailCommentListUseCaseProvider = getLiteDetailCommentListUseCaseProvider;
    this.addLiteCommentUseCaseProvider = addLiteCommentUseCaseProvider;
    this.deleteLiteCommentUseCaseProvider = deleteLiteCommentUseCaseProvider;
    this.reRequestUseCaseProvider = reRequestUseCaseProvider;
    this.getReportHistoriesUseCaseProvider = getReportHistoriesUseCaseProvider;
    this.selectLiteResponseUseCaseProvider = selectLiteResponseUseCaseProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.getLiteProofreadShortUrlUseCaseProvider = getLiteProofreadShortUrlUseCaseProvider;
    this.getUserParticipateReportHistoryUseCaseProvider = getUserParticipateReportHistoryUseCaseProvider;
    this.clipboardProvider = clipboardProvider;
    this.blockContentUseCaseProvider = blockContentUseCaseProvider;
  }

  @Override
  public ReqProofreadDetailViewModel get() {
    // Every provider is resolved in field order on each call, so one get makes twelve provider
    // calls and returns a new view model. If a provider throws, construction stops before the view
    // model exists.
    return newInstance(getProofreadDetailUseCaseProvider.get(), getLiteDetailCommentListUseCaseProvider.get(), addLiteCommentUseCaseProvider.get(), deleteLiteCommentUseCaseProvider.get(), reRequestUseCaseProvider.get(), getReportHistoriesUseCaseProvider.get(), selectLiteResponseUseCaseProvider.get(), getCurrentDomainUseCaseProvider.get(), getLiteProofreadShortUrlUseCaseProvider.get(), getUserParticipateReportHistoryUseCaseProvider.get(), clipboardProvider.get(), blockContentUseCaseProvider.get());
  }

  public static ReqProofreadDetailViewModel_Factory create(
      Provider<GetProofreadDetailUseCase> getProofreadDetailUseCaseProvider,
      Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListUseCaseProvider,
      Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider,
      Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider,
      Provider<ReRequestUseCase> reRequestUseCaseProvider,
      Provider<GetLiteReportHistoriesUseCase> getReportHistoriesUseCaseProvider,
      Provider<SelectLiteResponseUseCase> selectLiteResponseUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetLiteProofreadShortUrlUseCase> getLiteProofreadShortUrlUseCaseProvider,
      Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider,
      Provider<Clipboard> clipboardProvider, Provider<BlockContentUseCase> blockContentUseCaseProvider) {
    // Returns a new factory on every call, with no shared instance, because each factory captures
    // its own set of providers.
    return new ReqProofreadDetailViewModel_Factory(getProofreadDetailUseCaseProvider, getLiteDetailCommentListUseCaseProvider, addLiteCommentUseCaseProvider, deleteLiteCommentUseCaseProvider, reRequestUseCaseProvider, getReportHistoriesUseCaseProvider, selectLiteResponseUseCaseProvider, getCurrentDomainUseCaseProvider, getLiteProofreadShortUrlUseCaseProvider, getUserParticipateReportHistoryUseCaseProvider, clipboardProvider, blockContentUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers.
   * All twelve parameter types are distinct, so passing them in the wrong order fails to compile
   * rather than silently swapping dependencies.
   */
  public static ReqProofreadDetailViewModel newInstance(
      GetProofreadDetailUseCase getProofreadDetailUseCase,
      GetLiteDetailCommentListUseCase getLiteDetailCommentListUseCase,
      AddLiteCommentUseCase addLiteCommentUseCase,
      DeleteLiteCommentUseCase deleteLiteCommentUseCase, ReRequestUseCase reRequestUseCase,
      GetLiteReportHistoriesUseCase getReportHistoriesUseCase,
      SelectLiteResponseUseCase selectLiteResponseUseCase,
      GetCurrentDomainUseCase getCurrentDomainUseCase,
      GetLiteProofreadShortUrlUseCase getLiteProofreadShortUrlUseCase,
      GetUserParticipateReportHistoryUseCase getUserParticipateReportHistoryUseCase,
      Clipboard clipboard, BlockContentUseCase blockContentUseCase) {
    // Arguments pass straight through in declaration order; this method adds no null checks.
    return new ReqProofreadDetailViewModel(getProofreadDetailUseCase, getLiteDetailCommentListUseCase, addLiteCommentUseCase, deleteLiteCommentUseCase, reRequestUseCase, getReportHistoriesUseCase, selectLiteResponseUseCase, getCurrentDomainUseCase, getLiteProofreadShortUrlUseCase, getUserParticipateReportHistoryUseCase, clipboard, blockContentUseCase);
  }
}
