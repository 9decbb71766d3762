/*
 * Builds SttQcHistoryViewModel instances by taking a GetSttQcHistoryUseCase and a SavedStateHandle
 * from two stored providers and passing them to the constructor in that order.
 */
package com.torberex.presentation.arcade.screen.sttqc.history;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetSttQcHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SttQcHistoryViewModel_Factory implements Factory<SttQcHistoryViewModel> {
  private final Provider<GetSttQcHistoryUseCase> getSttQcHistoryUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SttQcHistoryViewModel_Factory(
      Provider<GetSttQcHistoryUseCase> getSttQcHistoryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSttQcHistoryUseCaseProvider = getSttQcHistoryUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SttQcHistoryViewModel get() {
    // Every call asks both providers again and constructs a new view model, so whether the use
    // case instance is shared across view models depends only on how its provider is scoped.
    return newInstance(getSttQcHistoryUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static SttQcHistoryViewModel_Factory create(
      Provider<GetSttQcHistoryUseCase> getSttQcHistoryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SttQcHistoryViewModel_Factory(getSttQcHistoryUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static path that constructs the view model from ready values without any providers, for
   * example a substitute use case in a test.
   */
  public static SttQcHistoryViewModel newInstance(GetSttQcHistoryUseCase getSttQcHistoryUseCase,
      SavedStateHandle savedStateHandle) {
    return new SttQcHistoryViewModel(getSttQcHistoryUseCase, savedStateHandle);
  }
}
