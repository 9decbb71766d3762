/*
 * Builds ActivityProViewModel instances for Dagger from a single pro-stats use-case provider.
 * create and the constructor only store the provider. Each get call resolves it and passes the
 * result to newInstance, which calls the view model constructor. Callers holding a resolved use
 * case can use newInstance directly.
 */
package com.torberex.presentation.mypage.screen.activity.pro;

import com.torberex.domain.usecase.user.GetUserProStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityProViewModel_Factory implements Factory<ActivityProViewModel> {
  // Resolved only inside get, so building the factory does not create the use case.
  private final Provider<GetUserProStatsUseCase> getUserProStatsUseCasProvider;

  public ActivityProViewModel_Factory(
      Provider<GetUserProStatsUseCase> getUserProStatsUseCasProvider) {
    this.getUserProStatsUseCasProvider = getUserProStatsUseCasProvider;
  }

  @Override
  public ActivityProViewModel get() {
    return newInstance(getUserProStatsUseCasProvider.get());
  }

  public static ActivityProViewModel_Factory create(
      Provider<GetUserProStatsUseCase> getUserProStatsUseCasProvider) {
    return new ActivityProViewModel_Factory(getUserProStatsUseCasProvider);
  }

  public static ActivityProViewModel newInstance(GetUserProStatsUseCase getUserProStatsUseCas) {
    return new ActivityProViewModel(getUserProStatsUseCas);
  }
}
