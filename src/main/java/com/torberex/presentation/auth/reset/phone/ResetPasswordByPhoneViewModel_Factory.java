/*
 * Builds ResetPasswordByPhoneViewModel for Dagger. get asks the stored provider for a
 * ResetPasswordUseCase on every call and passes it to newInstance, which calls the constructor.
 * create wraps a provider in a new factory.
 */
package com.torberex.presentation.auth.reset.phone;

import com.torberex.domain.usecase.auth.ResetPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordByPhoneViewModel_Factory implements Factory<ResetPasswordByPhoneViewModel> {
  /**
   * Queried on every get, so whether view models share one use case depends on how this provider
   * is scoped.
   */
  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  public ResetPasswordByPhoneViewModel_Factory(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  @Override
  public ResetPasswordByPhoneViewModel get() {
    return newInstance(resetPasswordUseCaseProvider.get());
  }

  public static ResetPasswordByPhoneViewModel_Factory create(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    return new ResetPasswordByPhoneViewModel_Factory(resetPasswordUseCaseProvider);
  }

  public static ResetPasswordByPhoneViewModel newInstance(ResetPasswordUseCase resetPasswordUseCase) {
    return new ResetPasswordByPhoneViewModel(resetPasswordUseCase);
  }
}
