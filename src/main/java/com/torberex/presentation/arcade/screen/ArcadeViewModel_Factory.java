/*
 * Dagger factory that builds ArcadeViewModel instances, taking a GetUserInfoUseCase from its
 * provider each time one is built.
 */
package com.torberex.presentation.arcade.screen;

import com.torberex.domain.usecase.user.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcadeViewModel_Factory implements Factory<ArcadeViewModel> {
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  public ArcadeViewModel_Factory(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public ArcadeViewModel get() {
    // Creates a new view model on every call; this factory caches nothing.
    return newInstance(getUserInfoUseCaseProvider.get());
  }

  public static ArcadeViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new ArcadeViewModel_Factory(getUserInfoUseCaseProvider);
  }

  /**
   * Static path that builds the view model from a use case already in hand, without going through
   * any provider.
   */
  public static ArcadeViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase) {
    return new ArcadeViewModel(getUserInfoUseCase);
  }
}
