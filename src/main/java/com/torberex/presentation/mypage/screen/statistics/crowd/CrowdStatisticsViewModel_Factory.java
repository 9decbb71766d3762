/*
 * Builds CrowdStatisticsViewModel instances from a single GetUserCrowdStatsUseCase provider. get
 * resolves the provider and passes the use case to newInstance, so each call constructs a new view
 * model.
 */
package com.torberex.presentation.mypage.screen.statistics.crowd;

import com.torberex.domain.usecase.user.GetUserCrowdStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CrowdStatisticsViewModel_Factory implements Factory<CrowdStatisticsViewModel> {
  private final Provider<GetUserCrowdStatsUseCase> getUserCrowdStatsUseCaseProvider;

  public CrowdStatisticsViewModel_Factory(
      Provider<GetUserCrowdStatsUseCase> getUserCrowdStatsUseCaseProvider) {
    this.getUserCrowdStatsUseCaseProvider = getUserCrowdStatsUseCaseProvider;
  }

  @Override
  public CrowdStatisticsViewModel get() {
    // The provider is resolved on every get, so whether view models share one use case instance
    // depends on the provider's binding.
    return newInstance(getUserCrowdStatsUseCaseProvider.get());
  }

  public static CrowdStatisticsViewModel_Factory create(
      Provider<GetUserCrowdStatsUseCase> getUserCrowdStatsUseCaseProvider) {
    return new CrowdStatisticsViewModel_Factory(getUserCrowdStatsUseCaseProvider);
  }

  public static CrowdStatisticsViewModel newInstance(
      GetUserCrowdStatsUseCase getUserCrowdStatsUseCase) {
    return new CrowdStatisticsViewModel(getUserCrowdStatsUseCase);
  }
}
