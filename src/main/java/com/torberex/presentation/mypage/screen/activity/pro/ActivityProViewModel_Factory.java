package com.torberex.presentation.mypage.screen.activity.pro;

import com.torberex.domain.usecase.user.GetUserProStatsUseCas;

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
  private final Provider<GetUserProStatsUseCas> getUserProStatsUseCasProvider;

  public ActivityProViewModel_Factory(
      Provider<GetUserProStatsUseCas> getUserProStatsUseCasProvider) {
    this.getUserProStatsUseCasProvider = getUserProStatsUseCasProvider;
  }

  @Override
  public ActivityProViewModel get() {
    // Every call asks the provider again. Sharing depends on the provider's scope, not on this
    // factory.
    return newInstance(getUserProStatsUseCasProvider.get());
  }

  public static ActivityProViewModel_Factory create(
      Provider<GetUserProStatsUseCas> getUserProStatsUseCasProvider) {
    return new ActivityProViewModel_Factory(getUserProStatsUseCasProvider);
  }

  // Argument order must match ActivityProViewModel's constructor. Change both together.
  public static ActivityProViewModel newInstance(GetUserProStatsUseCas getUserProStatsUseCas) {
    return new ActivityProViewModel(getUserProStatsUseCas);
  }
}
