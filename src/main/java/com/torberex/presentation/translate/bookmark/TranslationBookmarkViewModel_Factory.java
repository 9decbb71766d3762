/*
 * Builds TranslationBookmarkViewModel instances for Dagger from four providers: a SavedStateHandle
 * and three translate use cases. The factory keeps the providers rather than their values. Each
 * get() call asks every provider for a value and passes all four to newInstance, which calls the
 * view-model constructor with the same argument order. create is the static entry that wraps the
 * providers, and newInstance can also be called directly with dependencies that already exist.
 */
package com.torberex.presentation.translate.bookmark;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.translate.GetAiplusToneIndexByFlowUseCase;
import com.torberex.domain.usecase.translate.GetTranslateBookmarkListUseCase;
import com.torberex.domain.usecase.translate.UpdateRecentTranslateBookmarkUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationBookmarkViewModel_Factory implements Factory<TranslationBookmarkViewModel> {
  /**
   * Providers are resolved again on every get(), so whether the same dependency object comes back
   * each time depends on how each provider is bound, not on this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTranslateBookmarkListUseCase> getTranslateBookmarkListUseCaseProvider;

  /**
   * The field name drops "ByFlow", but it holds the provider for GetAiplusToneIndexByFlowUseCase,
   * the third constructor argument.
   */
  private final Provider<GetAiplusToneIndexByFlowUseCase> getAiplusToneIndexUseCaseProvider;

  private final Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider;

  public TranslationBookmarkViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTranslateBookmarkListUseCase> getTranslateBookmarkListUseCaseProvider,
      Provider<GetAiplusToneIndexByFlowUseCase> getAiplusToneIndexUseCaseProvider,
      Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTranslateBookmarkListUseCaseProvider = getTranslateBookmarkListUseCaseProvider;
    this.getAiplusToneIndexUseCaseProvider = getAiplusToneIndexUseCaseProvider;
    this.updateRecentTranslateBookmarkUseCaseProvider = updateRecentTranslateBookmarkUseCaseProvider;
  }

  /**
   * Each call builds a new view model; only the dependencies fetched from the providers may be
   * shared between calls.
   */
  @Override
  public TranslationBookmarkViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getTranslateBookmarkListUseCaseProvider.get(), getAiplusToneIndexUseCaseProvider.get(), updateRecentTranslateBookmarkUseCaseProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public static TranslationBookmarkViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTranslateBookmarkListUseCase> getTranslateBookmarkListUseCaseProvider,
      Provider<GetAiplusToneIndexByFlowUseCase> getAiplusToneIndexUseCaseProvider,
      Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider) {
    return new TranslationBookmarkViewModel_Factory(savedStateHandleProvider, getTranslateBookmarkListUseCaseProvider, getAiplusToneIndexUseCaseProvider, updateRecentTranslateBookmarkUseCaseProvider);
  }

  /**
   * Argument order here is the constructor's order: handle, list use case, tone-index use case,
   * recent-bookmark update use case.
   */
  public static TranslationBookmarkViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTranslateBookmarkListUseCase getTranslateBookmarkListUseCase,
      GetAiplusToneIndexByFlowUseCase getAiplusToneIndexUseCase,
      UpdateRecentTranslateBookmarkUseCase updateRecentTranslateBookmarkUseCase) {
    return new TranslationBookmarkViewModel(savedStateHandle, getTranslateBookmarkListUseCase, getAiplusToneIndexUseCase, updateRecentTranslateBookmarkUseCase);
  }
}
