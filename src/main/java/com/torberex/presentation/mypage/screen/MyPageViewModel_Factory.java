/*
 * Builds MyPageViewModel instances from five use-case providers. create wraps the providers in a
 * factory. Each get call asks every provider once and passes the results, in fixed order, to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready objects, bypassing the providers.
 */
package com.torberex.presentation.mypage.screen;

import com.torberex.domain.usecase.notification.GetUnreadLatestNotificationCountUseCase;
import com.torberex.domain.usecase.settings.GetModeOneShotUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.domain.usecase.user.GetUserOverviewUseCase;
import com.torberex.domain.usecase.user.UpdateModeByFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPageViewModel_Factory implements Factory<MyPageViewModel> {
  /**
   * The providers are stored rather than resolved, so no use case is obtained until get runs.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetUserOverviewUseCase> getUserOverviewUseCaseProvider;

  private final Provider<UpdateModeByFlowUseCase> updateModeByFlowUseCaseProvider;

  private final Provider<GetModeOneShotUseCase> getModeOneShotUseCaseProvider;

  private final Provider<GetUnreadLatestNotificationCountUseCase> getUnreadLatestNotificationCountUseCaseProvider;

  public MyPageViewModel_Factory(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserOverviewUseCase> getUserOverviewUseCaseProvider,
      Provider<UpdateModeByFlowUseCase> updateModeByFlowUseCaseProvider,
      Provider<GetModeOneShotUseCase> getModeOneShotUseCaseProvider,
      Provider<GetUnreadLatestNotificationCountUseCase> getUnreadLatestNotificationCountUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUserOverviewUseCaseProvider = getUserOverviewUseCaseProvider;
    this.updateModeByFlowUseCaseProvider = updateModeByFlowUseCaseProvider;
    this.getModeOneShotUseCaseProvider = getModeOneShotUseCaseProvider;
    this.getUnreadLatestNotificationCountUseCaseProvider = getUnreadLatestNotificationCountUseCaseProvider;
  }

  @Override
  public MyPageViewModel get() {
    // Argument order matches newInstance: user info, user overview, mode update, one-shot mode,
    // unread notification count. Every type differs, so a swapped argument fails to compile
    // instead of passing the wrong object.
    return newInstance(getUserInfoUseCaseProvider.get(), getUserOverviewUseCaseProvider.get(), updateModeByFlowUseCaseProvider.get(), getModeOneShotUseCaseProvider.get(), getUnreadLatestNotificationCountUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point for code that builds the factory.
   */
  public static MyPageViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserOverviewUseCase> getUserOverviewUseCaseProvider,
      Provider<UpdateModeByFlowUseCase> updateModeByFlowUseCaseProvider,
      Provider<GetModeOneShotUseCase> getModeOneShotUseCaseProvider,
      Provider<GetUnreadLatestNotificationCountUseCase> getUnreadLatestNotificationCountUseCaseProvider) {
    return new MyPageViewModel_Factory(getUserInfoUseCaseProvider, getUserOverviewUseCaseProvider, updateModeByFlowUseCaseProvider, getModeOneShotUseCaseProvider, getUnreadLatestNotificationCountUseCaseProvider);
  }

  public static MyPageViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      GetUserOverviewUseCase getUserOverviewUseCase, UpdateModeByFlowUseCase updateModeByFlowUseCase,
      GetModeOneShotUseCase getModeOneShotUseCase,
      GetUnreadLatestNotificationCountUseCase getUnreadLatestNotificationCountUseCase) {
    // Checks no argument, so a null reaches the constructor unchanged.
    return new MyPageViewModel(getUserInfoUseCase, getUserOverviewUseCase, updateModeByFlowUseCase, getModeOneShotUseCase, getUnreadLatestNotificationCountUseCase);
  }
}
