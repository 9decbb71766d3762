/*
 * Builds ArcadeGuideTabsViewModel instances from two providers, one for the current-domain use
 * case and one for the system-language-id use case. The providers are stored once, through the
 * constructor or create. Each get resolves both providers and delegates to newInstance, which
 * calls the view model constructor. Unlike the dashboard factory, this one takes no
 * SavedStateHandle or EventBus.
 */
package com.torberex.presentation.arcade.screen.guide.arcadeguidetab;

import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcadeGuideTabsViewModel_Factory implements Factory<ArcadeGuideTabsViewModel> {
  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider;

  public ArcadeGuideTabsViewModel_Factory(
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider) {
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.getSystemLanguageIdUseCaseProvider = getSystemLanguageIdUseCaseProvider;
  }

  /**
   * Resolves the domain provider first, then the language provider, and returns a new, uncached
   * view model on every call.
   */
  @Override
  public ArcadeGuideTabsViewModel get() {
    return newInstance(getCurrentDomainUseCaseProvider.get(), getSystemLanguageIdUseCaseProvider.get());
  }

  public static ArcadeGuideTabsViewModel_Factory create(
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider) {
    return new ArcadeGuideTabsViewModel_Factory(getCurrentDomainUseCaseProvider, getSystemLanguageIdUseCaseProvider);
  }

  /**
   * The two parameter types differ, so a change to the view model's constructor signature fails to
   * compile here until this method is updated.
   */
  public static ArcadeGuideTabsViewModel newInstance(
      GetCurrentDomainUseCase getCurrentDomainUseCase,
      GetSystemLanguageIdUseCase getSystemLanguageIdUseCase) {
    return new ArcadeGuideTabsViewModel(getCurrentDomainUseCase, getSystemLanguageIdUseCase);
  }
}
