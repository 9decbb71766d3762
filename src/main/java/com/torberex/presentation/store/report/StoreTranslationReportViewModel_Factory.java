/*
 * Builds StoreTranslationReportViewModel instances for the dependency graph. The constructor only
 * stores two providers. Each get() reads one value from each provider and passes them to
 * newInstance, which calls the view model constructor.
 */
package com.torberex.presentation.store.report;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.store.ReportCutTranslationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreTranslationReportViewModel_Factory implements Factory<StoreTranslationReportViewModel> {
  private final Provider<ReportCutTranslationUseCase> reportCutTranslationUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StoreTranslationReportViewModel_Factory(
      Provider<ReportCutTranslationUseCase> reportCutTranslationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.reportCutTranslationUseCaseProvider = reportCutTranslationUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StoreTranslationReportViewModel get() {
    // The providers are read on every call, not once at construction, so each view model gets
    // whatever the providers return at that moment.
    return newInstance(reportCutTranslationUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static StoreTranslationReportViewModel_Factory create(
      Provider<ReportCutTranslationUseCase> reportCutTranslationUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StoreTranslationReportViewModel_Factory(reportCutTranslationUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold both dependencies.
   */
  public static StoreTranslationReportViewModel newInstance(
      ReportCutTranslationUseCase reportCutTranslationUseCase, SavedStateHandle savedStateHandle) {
    return new StoreTranslationReportViewModel(reportCutTranslationUseCase, savedStateHandle);
  }
}
