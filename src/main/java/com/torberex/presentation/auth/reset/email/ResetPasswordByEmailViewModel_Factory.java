/*
 * Builds ResetPasswordByEmailViewModel instances for Dagger from a single PostFindPasswordUseCase
 * provider. create stores the provider, get resolves it, and newInstance calls the constructor.
 */
package com.torberex.presentation.auth.reset.email;

import com.torberex.domain.usecase.auth.PostFindPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordByEmailViewModel_Factory implements Factory<ResetPasswordByEmailViewModel> {
  private final Provider<PostFindPasswordUseCase> postFindPasswordUseCaseProvider;

  public ResetPasswordByEmailViewModel_Factory(
      Provider<PostFindPasswordUseCase> postFindPasswordUseCaseProvider) {
    this.postFindPasswordUseCaseProvider = postFindPasswordUseCaseProvider;
  }

  @Override
  public ResetPasswordByEmailViewModel get() {
    // The provider is queried on every call and a new view model is built each time, because no
    // instance is cached here.
    return newInstance(postFindPasswordUseCaseProvider.get());
  }

  public static ResetPasswordByEmailViewModel_Factory create(
      Provider<PostFindPasswordUseCase> postFindPasswordUseCaseProvider) {
    return new ResetPasswordByEmailViewModel_Factory(postFindPasswordUseCaseProvider);
  }

  public static ResetPasswordByEmailViewModel newInstance(
      PostFindPasswordUseCase postFindPasswordUseCase) {
    return new ResetPasswordByEmailViewModel(postFindPasswordUseCase);
  }
}
