/*
 * Builds a PasswordChangeViewModel from four use-case providers under Dagger's Factory contract.
 * The constructor and create only keep the providers. get resolves each provider and passes the
 * instances, in constructor order, to newInstance, which calls the view model constructor
 * directly. Every get call therefore constructs a new view model, and the providers' own scopes
 * decide whether the use cases are shared.
 */
package com.torberex.presentation.setting.screen.passwordchange;

import com.torberex.domain.usecase.auth.RefreshUserCacheUseCase;
import com.torberex.domain.usecase.auth.SetupPasswordUseCase;
import com.torberex.domain.usecase.auth.UpdatePasswordUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordChangeViewModel_Factory implements Factory<PasswordChangeViewModel> {
  /**
   * Providers are stored unresolved so that no use case is created before get runs.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<SetupPasswordUseCase> setupPasswordUseCaseProvider;

  private final Provider<RefreshUserCacheUseCase> refreshUserCacheUseCaseProvider;

  private final Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

  public PasswordChangeViewModel_Factory(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SetupPasswordUseCase> setupPasswordUseCaseProvider,
      Provider<RefreshUserCacheUseCase> refreshUserCacheUseCaseProvider,
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.setupPasswordUseCaseProvider = setupPasswordUseCaseProvider;
    this.refreshUserCacheUseCaseProvider = refreshUserCacheUseCaseProvider;
    this.updatePasswordUseCaseProvider = updatePasswordUseCaseProvider;
  }

  @Override
  public PasswordChangeViewModel get() {
    // Providers are resolved on every call rather than once at construction, so two view models
    // share a use case only if its provider returns the same instance.
    return newInstance(getUserInfoUseCaseProvider.get(), setupPasswordUseCaseProvider.get(), refreshUserCacheUseCaseProvider.get(), updatePasswordUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, and it likewise calls none of the providers.
   */
  public static PasswordChangeViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SetupPasswordUseCase> setupPasswordUseCaseProvider,
      Provider<RefreshUserCacheUseCase> refreshUserCacheUseCaseProvider,
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider) {
    return new PasswordChangeViewModel_Factory(getUserInfoUseCaseProvider, setupPasswordUseCaseProvider, refreshUserCacheUseCaseProvider, updatePasswordUseCaseProvider);
  }

  /**
   * Takes ready instances instead of providers, so a caller holding concrete use cases can build
   * the view model without this factory. The argument order must match the view model constructor.
   */
  public static PasswordChangeViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      SetupPasswordUseCase setupPasswordUseCase, RefreshUserCacheUseCase refreshUserCacheUseCase,
      UpdatePasswordUseCase updatePasswordUseCase) {
    return new PasswordChangeViewModel(getUserInfoUseCase, setupPasswordUseCase, refreshUserCacheUseCase, updatePasswordUseCase);
  }
}
