/*
 * Builds AccountInfoViewModel instances from six use-case providers. The constructor and create
 * only store the providers. Each get call draws one value from every provider and passes them to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready-made use cases, bypassing the providers. The parameter order is the same across the
 * constructor, create, newInstance and the view model constructor, so adding or reordering a
 * dependency means changing all four together.
 */
package com.torberex.presentation.setting.screen.accountinfo;

import com.torberex.domain.usecase.auth.ClearUserCacheUseCase;
import com.torberex.domain.usecase.auth.RequestVerificationEmailUseCase;
import com.torberex.domain.usecase.auth.SignOutOneShotUseCase;
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.domain.usecase.user.GetUserPrivateInfoOneShotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountInfoViewModel_Factory implements Factory<AccountInfoViewModel> {
  // One provider per view model constructor argument. Providers are held rather than values, so
  // each get can receive instances according to their binding scope.
  private final Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetUserPrivateInfoOneShotUseCase> getUserPrivateInfoOneShotUseCaseProvider;

  private final Provider<RequestVerificationEmailUseCase> requestVerificationEmailUseCaseProvider;

  private final Provider<SignOutOneShotUseCase> signOutOneShotUseCaseProvider;

  private final Provider<ClearUserCacheUseCase> clearUserCacheUseCaseProvider;

  public AccountInfoViewModel_Factory(
      Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserPrivateInfoOneShotUseCase> getUserPrivateInfoOneShotUseCaseProvider,
      Provider<RequestVerificationEmailUseCase> requestVerificationEmailUseCaseProvider,
      Provider<SignOutOneShotUseCase> signOutOneShotUseCaseProvider,
      Provider<ClearUserCacheUseCase> clearUserCacheUseCaseProvider) {
    this.getUserInfoOneShotUseCaseProvider = getUserInfoOneShotUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUserPrivateInfoOneShotUseCaseProvider = getUserPrivateInfoOneShotUseCaseProvider;
    this.requestVerificationEmailUseCaseProvider = requestVerificationEmailUseCaseProvider;
    this.signOutOneShotUseCaseProvider = signOutOneShotUseCaseProvider;
    this.clearUserCacheUseCaseProvider = clearUserCacheUseCaseProvider;
  }

  @Override
  public AccountInfoViewModel get() {
    // Calls each provider once, in constructor-argument order, and builds a new view model. A
    // scoped provider may return a shared use case, while an unscoped one yields fresh instances
    // per view model.
    return newInstance(getUserInfoOneShotUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getUserPrivateInfoOneShotUseCaseProvider.get(), requestVerificationEmailUseCaseProvider.get(), signOutOneShotUseCaseProvider.get(), clearUserCacheUseCaseProvider.get());
  }

  // Same result as the public constructor; this static entry point just wraps it.
  public static AccountInfoViewModel_Factory create(
      Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserPrivateInfoOneShotUseCase> getUserPrivateInfoOneShotUseCaseProvider,
      Provider<RequestVerificationEmailUseCase> requestVerificationEmailUseCaseProvider,
      Provider<SignOutOneShotUseCase> signOutOneShotUseCaseProvider,
      Provider<ClearUserCacheUseCase> clearUserCacheUseCaseProvider) {
    return new AccountInfoViewModel_Factory(getUserInfoOneShotUseCaseProvider, getUserInfoUseCaseProvider, getUserPrivateInfoOneShotUseCaseProvider, requestVerificationEmailUseCaseProvider, signOutOneShotUseCaseProvider, clearUserCacheUseCaseProvider);
  }

  // Forwards the six use cases unchanged to the view model constructor. It does no null checks of
  // its own.
  public static AccountInfoViewModel newInstance(
      GetUserInfoOneShotUseCase getUserInfoOneShotUseCase, GetUserInfoUseCase getUserInfoUseCase,
      GetUserPrivateInfoOneShotUseCase getUserPrivateInfoOneShotUseCase,
      RequestVerificationEmailUseCase requestVerificationEmailUseCase,
      SignOutOneShotUseCase signOutOneShotUseCase, ClearUserCacheUseCase clearUserCacheUseCase) {
    return new AccountInfoViewModel(getUserInfoOneShotUseCase, getUserInfoUseCase, getUserPrivateInfoOneShotUseCase, requestVerificationEmailUseCase, signOutOneShotUseCase, clearUserCacheUseCase);
  }
}
