/*
 * Builds the proofread detail view model from ten dependencies, each reached through its own
 * provider. The constructor or create stores the providers. get pulls one value from each and
 * passes them to newInstance, which calls the view model constructor. Arguments are positional, so
 * the order in the fields, constructor, create, get and newInstance must all match the view model
 * constructor's parameters.
 */
package com.torberex.presentation.lite.participation.pfdetail;

import com.torberex.domain.usecase.lite.AddLiteCommentUseCase;
import com.torberex.domain.usecase.lite.DeleteLiteCommentUseCase;
import com.torberex.domain.usecase.lite.GetLiteDetailCommentListUseCase;
import com.torberex.domain.usecase.lite.GetLiteProofreadShortUrlUseCase;
import com.torberex.domain.usecase.lite.GetLiteReportHistoriesUseCase;
import com.torberex.domain.usecase.lite.GetProofreadDetailUseCase;
import com.torberex.domain.usecase.lite.GetUserParticipateReportHistoryUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;
import com.torberex.domain.usecase.user.BlockContentUseCase;
import com.torberex.presentation.common.util.Clipboard;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PartProofreadDetailViewModel_Factory implements Factory<PartProofreadDetailViewModel> {
  // Providers are kept instead of values so that each get call resolves its dependencies afresh.
  // The factory has no other state and can serve many builds.
  private final Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider;

  private final Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider;

  private final Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListUseCaseProvider;

  private final Provider<GetProofreadDetailUseCase> getProofreadDetailUseCaseProvider;

  // This is the fifth slot. The sixth-slot provider has a different report history type, so the
  // two cannot be confused at compile time.
  private final Provider<GetLiteReportHistoriesUseCase> getLiteReportHistoriesUseCaseProvider;

  private final Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider;

  private final Provider<BlockContentUseCase> blockContentUseCaseProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  // The proofread short URL use case fills the ninth slot. The clipboard after it is tenth and is
  // the only dependency that is not a use case.
  private final Provider<GetLiteProofreadShortUrlUseCase> getLiteProofreadShortUrlUseCaseProvider;

  private final Provider<Clipboard> clipboardProvider;

  // Only stores the providers, resolving and null-checking nothing. A null provider fails only
  // when get calls it.
  public PartProofreadDetailViewModel_Factory(
      Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider,
      Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider,
      Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListUseCaseProvider,
      Provider<GetProofreadDetailUseCase> getProofreadDetailUseCaseProvider,
      Provider<GetLiteReportHistoriesUseCase> getLiteReportHistoriesUseCaseProvider,
      Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider,
      Provider<BlockContentUseCase> blockContentUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetLiteProofreadShortUrlUseCase> getLiteProofreadShortUrlUseCaseProvider,
      Provider<Clipboard> clipboardProvider) {
    // Assignment order does not matter here. Only the parameter order, shared with create, must
    // match.
    this.addLiteCommentUseCaseProvider = addLiteCommentUseCaseProvider;
    this.deleteLiteCommentUseCaseProvider = deleteLiteCommentUseCaseProvider;
    this.getLiteDetailCommentListUseCaseProvider = getLiteDetailCommentListUseCaseProvider;
    this.getProofreadDetailUseCaseProvider = getProofreadDetailUseCaseProvider;
    this.getLiteReportHistoriesUseCaseProvider = getLiteReportHistoriesUseCaseProvider;
    this.getUserParticipateReportHistoryUseCaseProvider = getUserParticipateReportHistoryUseCaseProvider;
    this.blockContentUseCaseProvider = blockContentUseCaseProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.getLiteProofreadShortUrlUseCaseProvider = getLiteProofreadShortUrlUseCaseProvider;
    this.clipboardProvider = clipboardProvider;
  }

  // The dependency graph calls this whenever it needs this view model. Each call makes ten
  // provider lookups.
  @Override
  public PartProofreadDetailViewModel get() {
    // Calls the ten providers once each, in written order. If one throws, the later ones are
    // skipped and no view model is built. Each call returns a new view model.
    return newInstance(addLiteCommentUseCaseProvider.get(), deleteLiteCommentUseCaseProvider.get(), getLiteDetailCommentListUseCaseProvider.get(), getProofreadDetailUseCaseProvider.get(), getLiteReportHistoriesUseCaseProvider.get(), getUserParticipateReportHistoryUseCaseProvider.get(), blockContentUseCaseProvider.get(), getCurrentDomainUseCaseProvider.get(), getLiteProofreadShortUrlUseCaseProvider.get(), clipboardProvider.get());
  }

  // Static counterpart of the constructor, taking the same ten providers in the same order.
  public static PartProofreadDetailViewModel_Factory create(
      Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider,
      Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider,
      Provider<GetLiteDetailCommentListUseCase> getLiteDetailCommentListUseCaseProvider,
      Provider<GetProofreadDetailUseCase> getProofreadDetailUseCaseProvider,
      Provider<GetLiteReportHistoriesUseCase> getLiteReportHistoriesUseCaseProvider,
      Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider,
      Provider<BlockContentUseCase> blockContentUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetLiteProofreadShortUrlUseCase> getLiteProofreadShortUrlUseCaseProvider,
      Provider<Clipboard> clipboardProvider) {
    // Providers pass through in the same ten-slot order the constructor expects.
    return new PartProofreadDetailViewModel_Factory(addLiteCommentUseCaseProvider, deleteLiteCommentUseCaseProvider, getLiteDetailCommentListUseCaseProvider, getProofreadDetailUseCaseProvider, getLiteReportHistoriesUseCaseProvider, getUserParticipateReportHistoryUseCaseProvider, blockContentUseCaseProvider, getCurrentDomainUseCaseProvider, getLiteProofreadShortUrlUseCaseProvider, clipboardProvider);
  }

  // Builds the view model from ready values with no providers. All ten parameter types are
  // distinct, so misordered arguments fail to compile rather than passing the wrong dependency.
  public static PartProofreadDetailViewModel newInstance(
      AddLiteCommentUseCase addLiteCommentUseCase,
      DeleteLiteCommentUseCase deleteLiteCommentUseCase,
      GetLiteDetailCommentListUseCase getLiteDetailCommentListUseCase,
      GetProofreadDetailUseCase getProofreadDetailUseCase,
      GetLiteReportHistoriesUseCase getLiteReportHistoriesUseCase,
      GetUserParticipateReportHistoryUseCase getUserParticipateReportHistoryUseCase,
      BlockContentUseCase blockContentUseCase, GetCurrentDomainUseCase getCurrentDomainUseCase,
      GetLiteProofreadShortUrlUseCase getLiteProofreadShortUrlUseCase, Clipboard clipboard) {
    // Arguments are forwarded unchanged and unchecked, so a null value reaches the view model
    // constructor as is.
    return new PartProofreadDetailViewModel(addLiteCommentUseCase, deleteLiteCommentUseCase, getLiteDetailCommentListUseCase, getProofreadDetailUseCase, getLiteReportHistoriesUseCase, getUserParticipateReportHistoryUseCase, blockContentUseCase, getCurrentDomainUseCase, getLiteProofreadShortUrlUseCase, clipboard);
  }
}
