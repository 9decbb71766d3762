/*
 * Builds ArchiveViewModel instances for Dagger from two providers, one for the archive-histories
 * use case and one for the archive-count use case. get() takes one object from each provider and
 * passes both to newInstance, so each call constructs a new view model. create and newInstance let
 * callers build the factory or the view model directly.
 */
package com.torberex.presentation.archive;

import com.torberex.domain.usecase.archive.GetArchiveCountUseCase;
import com.torberex.domain.usecase.archive.GetArchiveHistoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveViewModel_Factory implements Factory<ArchiveViewModel> {
  private final Provider<GetArchiveHistoriesUseCase> getArchiveHistoriesUseCaseProvider;

  private final Provider<GetArchiveCountUseCase> getArchiveCountUseCaseProvider;

  public ArchiveViewModel_Factory(
      Provider<GetArchiveHistoriesUseCase> getArchiveHistoriesUseCaseProvider,
      Provider<GetArchiveCountUseCase> getArchiveCountUseCaseProvider) {
    this.getArchiveHistoriesUseCaseProvider = getArchiveHistoriesUseCaseProvider;
    this.getArchiveCountUseCaseProvider = getArchiveCountUseCaseProvider;
  }

  @Override
  public ArchiveViewModel get() {
    // Dependencies are fetched in constructor order: histories first, then count.
    return newInstance(getArchiveHistoriesUseCaseProvider.get(), getArchiveCountUseCaseProvider.get());
  }

  public static ArchiveViewModel_Factory create(
      Provider<GetArchiveHistoriesUseCase> getArchiveHistoriesUseCaseProvider,
      Provider<GetArchiveCountUseCase> getArchiveCountUseCaseProvider) {
    return new ArchiveViewModel_Factory(getArchiveHistoriesUseCaseProvider, getArchiveCountUseCaseProvider);
  }

  public static ArchiveViewModel newInstance(
      GetArchiveHistoriesUseCase getArchiveHistoriesUseCase,
      GetArchiveCountUseCase getArchiveCountUseCase) {
    // Argument order must match ArchiveViewModel's constructor. Both parameters have different
    // types, so a swap would not compile.
    return new ArchiveViewModel(getArchiveHistoriesUseCase, getArchiveCountUseCase);
  }
}
