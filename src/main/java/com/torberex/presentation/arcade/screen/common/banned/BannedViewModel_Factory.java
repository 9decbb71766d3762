/*
 * Dagger factory for BannedViewModel. It pulls a SavedStateHandle and a GetUserInfoUseCase from
 * their providers and passes them to the constructor in that order.
 */
package com.torberex.presentation.arcade.screen.common.banned;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.user.GetUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannedViewModel_Factory implements Factory<BannedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  public BannedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public BannedViewModel get() {
    // Each call requests both dependencies again and builds a fresh view model. The handle comes
    // first, matching the constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), getUserInfoUseCaseProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get is called.
   */
  public static BannedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new BannedViewModel_Factory(savedStateHandleProvider, getUserInfoUseCaseProvider);
  }

  /**
   * Builds the view model straight from values already in hand, skipping both providers.
   */
  public static BannedViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserInfoUseCase getUserInfoUseCase) {
    return new BannedViewModel(savedStateHandle, getUserInfoUseCase);
  }
}
