/*
 * Builds IdentityVerificationViewModel objects from two providers, one for each use case the view
 * model's constructor takes. The providers are stored at construction and queried again on every
 * get call, so whether two view models share use case objects depends on how those providers are
 * scoped. The static create method is the same as the constructor, while newInstance skips
 * providers for callers that already hold both use cases.
 */
package com.torberex.presentation.store.identity;

import com.torberex.domain.usecase.auth.RequestVerificationEmailUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentityVerificationViewModel_Factory implements Factory<IdentityVerificationViewModel> {
  /**
   * Read on each get call rather than once, so its scope decides whether instances are reused.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<RequestVerificationEmailUseCase> requestVerificationEmailUseCaseProvider;

  public IdentityVerificationViewModel_Factory(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<RequestVerificationEmailUseCase> requestVerificationEmailUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.requestVerificationEmailUseCaseProvider = requestVerificationEmailUseCaseProvider;
  }

  @Override
  public IdentityVerificationViewModel get() {
    // Resolves the user info provider first and the verification email provider second, matching
    // the constructor's parameter order; each call builds a new view model.
    return newInstance(getUserInfoUseCaseProvider.get(), requestVerificationEmailUseCaseProvider.get());
  }

  public static IdentityVerificationViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<RequestVerificationEmailUseCase> requestVerificationEmailUseCaseProvider) {
    return new IdentityVerificationViewModel_Factory(getUserInfoUseCaseProvider, requestVerificationEmailUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely, so no scoping applies to the two arguments passed here.
   */
  public static IdentityVerificationViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      RequestVerificationEmailUseCase requestVerificationEmailUseCase) {
    return new IdentityVerificationViewModel(getUserInfoUseCase, requestVerificationEmailUseCase);
  }
}
