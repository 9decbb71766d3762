/*
 * Creates ArcadeNewHistoryViewModel instances for Dagger from three providers: the SttQc history
 * use case, the speaking history use case and a SavedStateHandle. create or the constructor stores
 * the providers. get pulls one object from each and passes them to newInstance, which calls the
 * view model constructor with the arguments in that same order.
 */
package com.torberex.presentation.arcade.screen.common.history;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetSpeakingHistoryUseCase;
import com.torberex.domain.usecase.arcade.GetSttQcHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcadeNewHistoryViewModel_Factory implements Factory<ArcadeNewHistoryViewModel> {
  /**
   * The fields hold providers, not instances, so the objects are fetched when get runs rather than
   * when the factory is built.
   */
  private final Provider<GetSttQcHistoryUseCase> getSttQcHistoryUseCaseProvider;

  private final Provider<GetSpeakingHistoryUseCase> getSpeakingHistoryUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ArcadeNewHistoryViewModel_Factory(
      Provider<GetSttQcHistoryUseCase> getSttQcHistoryUseCaseProvider,
      Provider<GetSpeakingHistoryUseCase> getSpeakingHistoryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSttQcHistoryUseCaseProvider = getSttQcHistoryUseCaseProvider;
    this.getSpeakingHistoryUseCaseProvider = getSpeakingHistoryUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArcadeNewHistoryViewModel get() {
    // Arguments follow the constructor's order: SttQc use case, speaking use case, then the
    // handle. Since the three types differ, a wrong order fails to compile.
    return newInstance(getSttQcHistoryUseCaseProvider.get(), getSpeakingHistoryUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ArcadeNewHistoryViewModel_Factory create(
      Provider<GetSttQcHistoryUseCase> getSttQcHistoryUseCaseProvider,
      Provider<GetSpeakingHistoryUseCase> getSpeakingHistoryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArcadeNewHistoryViewModel_Factory(getSttQcHistoryUseCaseProvider, getSpeakingHistoryUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Takes the three dependencies directly, with no providers involved.
   */
  public static ArcadeNewHistoryViewModel newInstance(GetSttQcHistoryUseCase getSttQcHistoryUseCase,
      GetSpeakingHistoryUseCase getSpeakingHistoryUseCase, SavedStateHandle savedStateHandle) {
    return new ArcadeNewHistoryViewModel(getSttQcHistoryUseCase, getSpeakingHistoryUseCase, savedStateHandle);
  }
}
