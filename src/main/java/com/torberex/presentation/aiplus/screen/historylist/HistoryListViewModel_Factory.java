/*
 * Builds HistoryListViewModel instances for Dagger from a provider of GetAiPlusHistoryListUseCase.
 * get() resolves the use case and passes it to newInstance, which calls the constructor.
 */
package com.torberex.presentation.aiplus.screen.historylist;

import com.torberex.domain.usecase.aiplus.GetAiPlusHistoryListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryListViewModel_Factory implements Factory<HistoryListViewModel> {
  private final Provider<GetAiPlusHistoryListUseCase> getAiPlusHistoryListUseCaseProvider;

  public HistoryListViewModel_Factory(
      Provider<GetAiPlusHistoryListUseCase> getAiPlusHistoryListUseCaseProvider) {
    this.getAiPlusHistoryListUseCaseProvider = getAiPlusHistoryListUseCaseProvider;
  }

  @Override
  public HistoryListViewModel get() {
    // The provider is queried on every get(), so each call builds a new view model with whatever
    // use case the provider returns at that moment.
    return newInstance(getAiPlusHistoryListUseCaseProvider.get());
  }

  public static HistoryListViewModel_Factory create(
      Provider<GetAiPlusHistoryListUseCase> getAiPlusHistoryListUseCaseProvider) {
    return new HistoryListViewModel_Factory(getAiPlusHistoryListUseCaseProvider);
  }

  public static HistoryListViewModel newInstance(
      GetAiPlusHistoryListUseCase getAiPlusHistoryListUseCase) {
    return new HistoryListViewModel(getAiPlusHistoryListUseCase);
  }
}
