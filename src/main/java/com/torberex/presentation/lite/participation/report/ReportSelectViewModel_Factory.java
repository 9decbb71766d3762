/*
 * Produces ReportSelectViewModel instances around a SubmitLiteReportUseCase. The Provider is
 * stored at construction and queried on every get, which passes the result to newInstance. No view
 * model is cached.
 */
package com.torberex.presentation.lite.participation.report;

import com.torberex.domain.usecase.lite.SubmitLiteReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportSelectViewModel_Factory implements Factory<ReportSelectViewModel> {
  private final Provider<SubmitLiteReportUseCase> submitLiteReportUseCaseProvider;

  public ReportSelectViewModel_Factory(
      Provider<SubmitLiteReportUseCase> submitLiteReportUseCaseProvider) {
    this.submitLiteReportUseCaseProvider = submitLiteReportUseCaseProvider;
  }

  @Override
  public ReportSelectViewModel get() {
    return newInstance(submitLiteReportUseCaseProvider.get());
  }

  public static ReportSelectViewModel_Factory create(
      Provider<SubmitLiteReportUseCase> submitLiteReportUseCaseProvider) {
    return new ReportSelectViewModel_Factory(submitLiteReportUseCaseProvider);
  }

  /**
   * A direct constructor call, usable without a Provider when the use case is already at hand.
   */
  public static ReportSelectViewModel newInstance(
      SubmitLiteReportUseCase submitLiteReportUseCase) {
    return new ReportSelectViewModel(submitLiteReportUseCase);
  }
}
