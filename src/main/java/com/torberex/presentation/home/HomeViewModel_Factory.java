/*
 * Builds HomeViewModel instances from four use cases: mode, popup item list, news popup visible
 * date and system language id. The factory holds one provider per use case. get asks each provider
 * in turn and passes the four results to newInstance, which calls the HomeViewModel constructor.
 * newInstance can also be called directly with ready-made use cases, skipping the providers.
 */
package com.torberex.presentation.home;

import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase;
import com.torberex.domain.usecase.popup.GetPopupItemListUseCase;
import com.torberex.domain.usecase.settings.GetModeUseCase;
import com.torberex.domain.usecase.settings.GetNewsPopupVisibleDateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetModeUseCase> getModeUseCaseProvider;

  private final Provider<GetPopupItemListUseCase> getPopupItemListUseCaseProvider;

  private final Provider<GetNewsPopupVisibleDateUseCase> getNewsPopupVisibleDateUseCaseProvider;

  private final Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider;

  public HomeViewModel_Factory(Provider<GetModeUseCase> getModeUseCaseProvider,
      Provider<GetPopupItemListUseCase> getPopupItemListUseCaseProvider,
      Provider<GetNewsPopupVisibleDateUseCase> getNewsPopupVisibleDateUseCaseProvider,
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider) {
    this.getModeUseCaseProvider = getModeUseCaseProvider;
    this.getPopupItemListUseCaseProvider = getPopupItemListUseCaseProvider;
    this.getNewsPopupVisibleDateUseCaseProvider = getNewsPopupVisibleDateUseCaseProvider;
    this.getSystemLanguageIdUseCaseProvider = getSystemLanguageIdUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call queries all four providers again and constructs a new HomeViewModel, so the
    // factory keeps no instance between calls.
    return newInstance(getModeUseCaseProvider.get(), getPopupItemListUseCaseProvider.get(), getNewsPopupVisibleDateUseCaseProvider.get(), getSystemLanguageIdUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the providers in the same order.
   */
  public static HomeViewModel_Factory create(Provider<GetModeUseCase> getModeUseCaseProvider,
      Provider<GetPopupItemListUseCase> getPopupItemListUseCaseProvider,
      Provider<GetNewsPopupVisibleDateUseCase> getNewsPopupVisibleDateUseCaseProvider,
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider) {
    return new HomeViewModel_Factory(getModeUseCaseProvider, getPopupItemListUseCaseProvider, getNewsPopupVisibleDateUseCaseProvider, getSystemLanguageIdUseCaseProvider);
  }

  public static HomeViewModel newInstance(GetModeUseCase getModeUseCase,
      GetPopupItemListUseCase getPopupItemListUseCase,
      GetNewsPopupVisibleDateUseCase getNewsPopupVisibleDateUseCase,
      GetSystemLanguageIdUseCase getSystemLanguageIdUseCase) {
    // Arguments follow the HomeViewModel constructor's parameter order: mode, popup list, news
    // popup date, language id.
    return new HomeViewModel(getModeUseCase, getPopupItemListUseCase, getNewsPopupVisibleDateUseCase, getSystemLanguageIdUseCase);
  }
}
