/*
 * Builds ActivityCrowdViewModel instances for Dagger from a single crowd-stats use-case provider.
 * create and the constructor only store the provider. Each get call resolves it and passes the
 * result to newInstance, which calls the view model constructor. Callers holding a resolved use
 * case can use newInstance directly.
 */
package com.torberex.presentation.mypage.screen.activity.crowd;

import com.torberex.domain.usecase.user.GetUserCrowdStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityCrowdViewModel_Factory implements Factory<ActivityCrowdViewModel> {
  // Resolved only inside get, so building the factory does not create the use case.
  private final Provider<GetUserCrowdStatsUseCase> getUserCrowdStatsUseCaseProvider;

  public ActivityCrowdViewModel_Factory(
      Provider<GetUserCrowdStatsUseCase> getUserCrowdStatsUseCaseProvider) {
    this.getUserCrowdStatsUseCaseProvider = getUserCrowdStatsUseCaseProvider;
  }

  @Override
  public ActivityCrowdViewModel get() {
    return newInstance(getUserCrowdStatsUseCaseProvider.get());
  }

  public static ActivityCrowdViewModel_Factory create(
      Provider<GetUserCrowdStatsUseCase> getUserCrowdStatsUseCaseProvider) {
    return new ActivityCrowdViewModel_Factory(getUserCrowdStatsUseCaseProvider);
  }

  public static ActivityCrowdViewModel newInstance(
      GetUserCrowdStatsUseCase getUserCrowdStatsUseCase) {
    return new ActivityCrowdViewModel(getUserCrowdStatsUseCase);
  }
}
