/*
 * Builds NewsViewModel instances from five use-case providers held since construction. create
 * wraps the providers in a factory, and get pulls one value from each provider and hands them to
 * newInstance, which calls the NewsViewModel constructor. newInstance can also be called on its
 * own with use cases that are already resolved, skipping the providers entirely.
 */
package com.torberex.presentation.home.news;

import com.torberex.domain.usecase.settings.GetModeUseCase;
import com.torberex.domain.usecase.settings.GetNewsNotShownDateUseCase;
import com.torberex.domain.usecase.settings.UpdateNewsPopupVisibleDateUseCase;
import com.torberex.domain.usecase.user.GetUserUseCase;
import com.torberex.domain.usecase.user.UpdateModeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  /**
   * Providers are stored instead of their values, so each get call resolves all five dependencies
   * again at that moment.
   */
  private final Provider<GetNewsNotShownDateUseCase> getNewsNotShownDateUseCaseProvider;

  private final Provider<UpdateNewsPopupVisibleDateUseCase> updateNewsPopupVisibleDateUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetModeUseCase> getModeUseCaseProvider;

  private final Provider<UpdateModeUseCase> updateModeUseCaseProvider;

  public NewsViewModel_Factory(
      Provider<GetNewsNotShownDateUseCase> getNewsNotShownDateUseCaseProvider,
      Provider<UpdateNewsPopupVisibleDateUseCase> updateNewsPopupVisibleDateUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<GetModeUseCase> getModeUseCaseProvider,
      Provider<UpdateModeUseCase> updateModeUseCaseProvider) {
    // The constructor only stores the providers; none of them is read until get runs.
    this.getNewsNotShownDateUseCaseProvider = getNewsNotShownDateUseCaseProvider;
    this.updateNewsPopupVisibleDateUseCaseProvider = updateNewsPopupVisibleDateUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getModeUseCaseProvider = getModeUseCaseProvider;
    this.updateModeUseCaseProvider = updateModeUseCaseProvider;
  }

  @Override
  public NewsViewModel get() {
    // Argument order must match newInstance's parameter order. The five types all differ, so
    // swapping two would fail to compile rather than wire the wrong use case.
    return newInstance(getNewsNotShownDateUseCaseProvider.get(), updateNewsPopupVisibleDateUseCaseProvider.get(), getUserUseCaseProvider.get(), getModeUseCaseProvider.get(), updateModeUseCaseProvider.get());
  }

  public static NewsViewModel_Factory create(
      Provider<GetNewsNotShownDateUseCase> getNewsNotShownDateUseCaseProvider,
      Provider<UpdateNewsPopupVisibleDateUseCase> updateNewsPopupVisibleDateUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<GetModeUseCase> getModeUseCaseProvider,
      Provider<UpdateModeUseCase> updateModeUseCaseProvider) {
    // Gives the same result as calling the constructor; no provider is resolved here.
    return new NewsViewModel_Factory(getNewsNotShownDateUseCaseProvider, updateNewsPopupVisibleDateUseCaseProvider, getUserUseCaseProvider, getModeUseCaseProvider, updateModeUseCaseProvider);
  }

  public static NewsViewModel newInstance(GetNewsNotShownDateUseCase getNewsNotShownDateUseCase,
      UpdateNewsPopupVisibleDateUseCase updateNewsPopupVisibleDateUseCase,
      GetUserUseCase getUserUseCase, GetModeUseCase getModeUseCase,
      UpdateModeUseCase updateModeUseCase) {
    // Passes the use cases straight through in constructor order, with no null checks of its own.
    return new NewsViewModel(getNewsNotShownDateUseCase, updateNewsPopupVisibleDateUseCase, getUserUseCase, getModeUseCase, updateModeUseCase);
  }
}
