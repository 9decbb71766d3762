/*
 * Builds LeaveServiceViewModel instances for Dagger from three use cases. The constructor only
 * stores one Provider per dependency, and get draws a value from each and hands them to
 * newInstance, which calls the view model constructor. create is a static route to the same
 * factory.
 */
package com.torberex.presentation.setting.screen.leaveservice;

import com.torberex.domain.usecase.auth.ClearUserCacheUseCase;
import com.torberex.domain.usecase.auth.LeaveServiceUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveServiceViewModel_Factory implements Factory<LeaveServiceViewModel> {
  private final Provider<LeaveServiceUseCase> leaveServiceUseCaseProvider;

  private final Provider<ClearUserCacheUseCase> clearUserCacheUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  public LeaveServiceViewModel_Factory(Provider<LeaveServiceUseCase> leaveServiceUseCaseProvider,
      Provider<ClearUserCacheUseCase> clearUserCacheUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.leaveServiceUseCaseProvider = leaveServiceUseCaseProvider;
    this.clearUserCacheUseCaseProvider = clearUserCacheUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public LeaveServiceViewModel get() {
    // Reads the providers in constructor order (leave service, clear user cache, then user info),
    // and each call builds a new view model. If any provider throws, no view model is created.
    return newInstance(leaveServiceUseCaseProvider.get(), clearUserCacheUseCaseProvider.get(), getUserInfoUseCaseProvider.get());
  }

  public static LeaveServiceViewModel_Factory create(
      Provider<LeaveServiceUseCase> leaveServiceUseCaseProvider,
      Provider<ClearUserCacheUseCase> clearUserCacheUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new LeaveServiceViewModel_Factory(leaveServiceUseCaseProvider, clearUserCacheUseCaseProvider, getUserInfoUseCaseProvider);
  }

  public static LeaveServiceViewModel newInstance(LeaveServiceUseCase leaveServiceUseCase,
      ClearUserCacheUseCase clearUserCacheUseCase, GetUserInfoUseCase getUserInfoUseCase) {
    // The argument order must match LeaveServiceViewModel's constructor. Callers that already hold
    // the use cases can call this directly and skip the providers.
    return new LeaveServiceViewModel(leaveServiceUseCase, clearUserCacheUseCase, getUserInfoUseCase);
  }
}
