/*
 * Builds ProStatisticsViewModel instances for Dagger. get pulls a GetUserProStatsUseCase from the
 * stored provider and hands it to newInstance, which calls the view model constructor. create is
 * the static entry that component wiring uses instead of the constructor.
 */
package com.torberex.presentation.mypage.screen.statistics.pro;

import com.torberex.domain.usecase.user.GetUserProStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProStatisticsViewModel_Factory implements Factory<ProStatisticsViewModel> {
  private final Provider<GetUserProStatsUseCase> getUserProStatsUseCaseProvider;

  public ProStatisticsViewModel_Factory(
      Provider<GetUserProStatsUseCase> getUserProStatsUseCaseProvider) {
    this.getUserProStatsUseCaseProvider = getUserProStatsUseCaseProvider;
  }

  @Override
  public ProStatisticsViewModel get() {
    // The use case is resolved on each call, so the provider's scoping decides whether view models
    // share one instance.
    return newInstance(getUserProStatsUseCaseProvider.get());
  }

  public static ProStatisticsViewModel_Factory create(
      Provider<GetUserProStatsUseCase> getUserProStatsUseCaseProvider) {
    return new ProStatisticsViewModel_Factory(getUserProStatsUseCaseProvider);
  }

  public static ProStatisticsViewModel newInstance(GetUserProStatsUseCase getUserProStatsUseCase) {
    return new ProStatisticsViewModel(getUserProStatsUseCase);
  }
}
