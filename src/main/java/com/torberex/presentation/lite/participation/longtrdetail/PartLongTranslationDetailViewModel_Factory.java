/*
 * Builds the long translation detail view model from thirteen dependencies, each reached through
 * its own provider. The constructor or create stores the providers. get asks every provider for a
 * value at call time and passes the results to newInstance, which invokes the view model
 * constructor. Arguments are positional, so adding, removing or reordering a dependency means
 * changing the fields, constructor, create, get and newInstance together, in the view model
 * constructor's order.
 */
package com.torberex.presentation.lite.participation.longtrdetail;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.lite.AddLiteCommentUseCase;
import com.torberex.domain.usecase.lite.AddRecommendTranslationUseCase;
import com.torberex.domain.usecase.lite.DeleteLiteCommentUseCase;
import com.torberex.domain.usecase.lite.DeleteRecommendTranslationUseCase;
import com.torberex.domain.usecase.lite.GetLiteReportHistoriesUseCase;
import com.torberex.domain.usecase.lite.GetLiteShortUrlUseCase;
import com.torberex.domain.usecase.lite.GetLongTranslateRequestDetailUseCase;
import com.torberex.domain.usecase.lite.GetUserParticipateReportHistoryUseCase;
import com.torberex.domain.usecase.lite.RecommendMtpeUseCase;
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
public final class PartLongTranslationDetailViewModel_Factory implements Factory<PartLongTranslationDetailViewModel> {
  // Providers are kept instead of values so that each get call resolves its dependencies afresh.
  // The factory holds no other state and can be reused for many builds.
  private final Provider<GetLongTranslateRequestDetailUseCase> getLongTranslateRequestDetailUseCaseProvider;

  private final Provider<RecommendMtpeUseCase> recommendMtpeUseCaseProvider;

  private final Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider;

  private final Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider;

  // The field name differs from its type. The type GetLiteReportHistoriesUseCase decides what is
  // injected, and the value fills the fifth constructor slot.
  private final Provider<GetLiteReportHistoriesUseCase> getLiteReportedListUseCaseProvider;

  private final Provider<AddRecommendTranslationUseCase> addRecommendTranslationUseCaseProvider;

  private final Provider<DeleteRecommendTranslationUseCase> deleteRecommendTranslationUseCaseProvider;

  private final Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider;

  // The ninth through eleventh slots hold the language lookup, short URL and current domain use
  // cases, in that order.
  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<GetLiteShortUrlUseCase> getLiteShortUrlUseCaseProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  // Clipboard is the only dependency that is not a use case. It fills the twelfth slot, just
  // before the block content use case.
  private final Provider<Clipboard> clipboardProvider;

  private final Provider<BlockContentUseCase> blockContentUseCaseProvider;

  // Only assigns the providers and resolves nothing. A null provider would surface as a
  // NullPointerException only once get calls it.
  public PartLongTranslationDetailViewModel_Factory(
      Provider<GetLongTranslateRequestDetailUseCase> getLongTranslateRequestDetailUseCaseProvider,
      Provider<RecommendMtpeUseCase> recommendMtpeUseCaseProvider,
      Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider,
      Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider,
      Provider<GetLiteReportHistoriesUseCase> getLiteReportedListUseCaseProvider,
      Provider<AddRecommendTranslationUseCase> addRecommendTranslationUseCaseProvider,
      Provider<DeleteRecommendTranslationUseCase> deleteRecommendTranslationUseCaseProvider,
      Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetLiteShortUrlUseCase> getLiteShortUrlUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<BlockContentUseCase> blockContentUseCaseProvider) {
    // Assignment order does not matter here. Only the parameter order matters, and it must match
    // create and get.
    this.getLongTranslateRequestDetailUseCaseProvider = getLongTranslateRequestDetailUseCaseProvider;
    this.recommendMtpeUseCaseProvider = recommendMtpeUseCaseProvider;
    this.addLiteCommentUseCaseProvider = addLiteCommentUseCaseProvider;
    this.deleteLiteCommentUseCaseProvider = deleteLiteCommentUseCaseProvider;
    this.getLiteReportedListUseCaseProvider = getLiteReportedListUseCaseProvider;
    this.addRecommendTranslationUseCaseProvider = addRecommendTranslationUseCaseProvider;
    this.deleteRecommendTranslationUseCaseProvider = deleteRecommendTranslationUseCaseProvider;
    this.getUserParticipateReportHistoryUseCaseProvider = getUserParticipateReportHistoryUseCaseProvider;
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.getLiteShortUrlUseCaseProvider = getLiteShortUrlUseCaseProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.clipboardProvider = clipboardProvider;
    this.blockContentUseCaseProvider = blockContentUseCaseProvider;
  }

  // The dependency graph calls this whenever it needs this view model. Each call makes thirteen
  // provider lookups, and their cost depends on how those providers are scoped.
  @Override
  public PartLongTranslationDetailViewModel get() {
    // The thirteen provider calls run left to right as written. If one throws, the remaining
    // providers are not asked and no view model is built. Every call returns a new view model,
    // whatever the providers themselves return.
    return newInstance(getLongTranslateRequestDetailUseCaseProvider.get(), recommendMtpeUseCaseProvider.get(), addLiteCommentUseCaseProvider.get(), deleteLiteCommentUseCaseProvider.get(), getLiteReportedListUseCaseProvider.get(), addRecommendTranslationUseCaseProvider.get(), deleteRecommendTranslationUseCaseProvider.get(), getUserParticipateReportHistoryUseCaseProvider.get(), getLanguageByIdUseCaseProvider.get(), getLiteShortUrlUseCaseProvider.get(), getCurrentDomainUseCaseProvider.get(), clipboardProvider.get(), blockContentUseCaseProvider.get());
  }

  // Static entry point equal to the constructor, taking the same thirteen providers in the same
  // order.
  public static PartLongTranslationDetailViewModel_Factory create(
      Provider<GetLongTranslateRequestDetailUseCase> getLongTranslateRequestDetailUseCaseProvider,
      Provider<RecommendMtpeUseCase> recommendMtpeUseCaseProvider,
      Provider<AddLiteCommentUseCase> addLiteCommentUseCaseProvider,
      Provider<DeleteLiteCommentUseCase> deleteLiteCommentUseCaseProvider,
      Provider<GetLiteReportHistoriesUseCase> getLiteReportedListUseCaseProvider,
      Provider<AddRecommendTranslationUseCase> addRecommendTranslationUseCaseProvider,
      Provider<DeleteRecommendTranslationUseCase> deleteRecommendTranslationUseCaseProvider,
      Provider<GetUserParticipateReportHistoryUseCase> getUserParticipateReportHistoryUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetLiteShortUrlUseCase> getLiteShortUrlUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<BlockContentUseCase> blockContentUseCaseProvider) {
    // Passes the providers through in the same thirteen-slot order the constructor expects.
    return new PartLongTranslationDetailViewModel_Factory(getLongTranslateRequestDetailUseCaseProvider, recommendMtpeUseCaseProvider, addLiteCommentUseCaseProvider, deleteLiteCommentUseCaseProvider, getLiteReportedListUseCaseProvider, addRecommendTranslationUseCaseProvider, deleteRecommendTranslationUseCaseProvider, getUserParticipateReportHistoryUseCaseProvider, getLanguageByIdUseCaseProvider, getLiteShortUrlUseCaseProvider, getCurrentDomainUseCaseProvider, clipboardProvider, blockContentUseCaseProvider);
  }

  // Builds the view model from ready values with no providers involved. Each of the thirteen
  // parameters has a distinct type, so misordered arguments fail to compile instead of passing the
  // wrong dependency.
  public static PartLongTranslationDetailViewModel newInstance(
      GetLongTranslateRequestDetailUseCase getLongTranslateRequestDetailUseCase,
      RecommendMtpeUseCase recommendMtpeUseCase, AddLiteCommentUseCase addLiteCommentUseCase,
      DeleteLiteCommentUseCase deleteLiteCommentUseCase,
      GetLiteReportHistoriesUseCase getLiteReportedListUseCase,
      AddRecommendTranslationUseCase addRecommendTranslationUseCase,
      DeleteRecommendTranslationUseCase deleteRecommendTranslationUseCase,
      GetUserParticipateReportHistoryUseCase getUserParticipateReportHistoryUseCase,
      GetLanguageByIdUseCase getLanguageByIdUseCase, GetLiteShortUrlUseCase getLiteShortUrlUseCase,
      GetCurrentDomainUseCase getCurrentDomainUseCase, Clipboard clipboard,
      BlockContentUseCase blockContentUseCase) {
    // Arguments are forwarded unchanged and unchecked, so a null value reaches the view model
    // constructor as is.
    return new PartLongTranslationDetailViewModel(getLongTranslateRequestDetailUseCase, recommendMtpeUseCase, addLiteCommentUseCase, deleteLiteCommentUseCase, getLiteReportedListUseCase, addRecommendTranslationUseCase, deleteRecommendTranslationUseCase, getUserParticipateReportHistoryUseCase, getLanguageByIdUseCase, getLiteShortUrlUseCase, getCurrentDomainUseCase, clipboard, blockContentUseCase);
  }
}
