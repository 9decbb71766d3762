/*
 * Builds ArcadePlayHostViewModel objects from five use case providers that are captured when the
 * factory is constructed. Each get call resolves every provider once and passes the results to the
 * static newInstance, which calls the view model constructor. The static create method is an
 * alternative to calling the constructor. Because each get call runs the constructor, each call
 * returns a new view model.
 */
package com.torberex.presentation.arcade.screen.play;

import com.torberex.domain.usecase.arcade.GetArcadePlayUseCase;
import com.torberex.domain.usecase.arcade.GetReportReasonsUseCase;
import com.torberex.domain.usecase.arcade.ReportCardUseCase;
import com.torberex.domain.usecase.arcade.SkipArcadeCardUseCase;
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcadePlayHostViewModel_Factory implements Factory<ArcadePlayHostViewModel> {
  private final Provider<GetArcadePlayUseCase> getArcadePlayUseCaseProvider;

  private final Provider<SubmitArcadeCardUseCase> submitCardUseCaseProvider;

  private final Provider<SkipArcadeCardUseCase> skipCardUseCaseProvider;

  private final Provider<ReportCardUseCase> reportCardUseCaseProvider;

  private final Provider<GetReportReasonsUseCase> getReportReasonUseCaseProvider;

  public ArcadePlayHostViewModel_Factory(Provider<GetArcadePlayUseCase> getArcadePlayUseCaseProvider,
      Provider<SubmitArcadeCardUseCase> submitCardUseCaseProvider,
      Provider<SkipArcadeCardUseCase> skipCardUseCaseProvider,
      Provider<ReportCardUseCase> reportCardUseCaseProvider,
      Provider<GetReportReasonsUseCase> getReportReasonUseCaseProvider) {
    this.getArcadePlayUseCaseProvider = getArcadePlayUseCaseProvider;
    this.submitCardUseCaseProvider = submitCardUseCaseProvider;
    this.skipCardUseCaseProvider = skipCardUseCaseProvider;
    this.reportCardUseCaseProvider = reportCardUseCaseProvider;
    this.getReportReasonUseCaseProvider = getReportReasonUseCaseProvider;
  }

  @Override
  public ArcadePlayHostViewModel get() {
    // Providers are read in declaration order. If a provider throws, construction stops before the
    // view model exists.
    return newInstance(getArcadePlayUseCaseProvider.get(), submitCardUseCaseProvider.get(), skipCardUseCaseProvider.get(), reportCardUseCaseProvider.get(), getReportReasonUseCaseProvider.get());
  }

  public static ArcadePlayHostViewModel_Factory create(
      Provider<GetArcadePlayUseCase> getArcadePlayUseCaseProvider,
      Provider<SubmitArcadeCardUseCase> submitCardUseCaseProvider,
      Provider<SkipArcadeCardUseCase> skipCardUseCaseProvider,
      Provider<ReportCardUseCase> reportCardUseCaseProvider,
      Provider<GetReportReasonsUseCase> getReportReasonUseCaseProvider) {
    return new ArcadePlayHostViewModel_Factory(getArcadePlayUseCaseProvider, submitCardUseCaseProvider, skipCardUseCaseProvider, reportCardUseCaseProvider, getReportReasonUseCaseProvider);
  }

  /**
   * Lets callers pass all five use cases directly, without going through providers.
   */
  public static ArcadePlayHostViewModel newInstance(GetArcadePlayUseCase getArcadePlayUseCase,
      SubmitArcadeCardUseCase submitCardUseCase, SkipArcadeCardUseCase skipCardUseCase,
      ReportCardUseCase reportCardUseCase, GetReportReasonsUseCase getReportReasonUseCase) {
    return new ArcadePlayHostViewModel(getArcadePlayUseCase, submitCardUseCase, skipCardUseCase, reportCardUseCase, getReportReasonUseCase);
  }
}
