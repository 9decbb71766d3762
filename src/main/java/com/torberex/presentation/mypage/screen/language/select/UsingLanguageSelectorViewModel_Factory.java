/*
 * Builds UsingLanguageSelectorViewModel instances from two use-case providers. get resolves both
 * providers on every call and passes the results to newInstance, so each call creates a new view
 * model. create and newInstance let other code supply providers, or construct the view model
 * directly, without going through get.
 */
package com.torberex.presentation.mypage.screen.language.select;

import com.torberex.domain.usecase.language.GetUsingLanguageUseCase;
import com.torberex.domain.usecase.user.GetUserLanguagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsingLanguageSelectorViewModel_Factory implements Factory<UsingLanguageSelectorViewModel> {
  private final Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider;

  private final Provider<GetUsingLanguageUseCase> getUsingLanguageUseCaseProvider;

  public UsingLanguageSelectorViewModel_Factory(
      Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider,
      Provider<GetUsingLanguageUseCase> getUsingLanguageUseCaseProvider) {
    this.getUserLanguagesUseCaseProvider = getUserLanguagesUseCaseProvider;
    this.getUsingLanguageUseCaseProvider = getUsingLanguageUseCaseProvider;
  }

  @Override
  public UsingLanguageSelectorViewModel get() {
    // Providers are resolved in constructor-parameter order, with the user-languages use case
    // first. Both parameter types differ, so swapping them would fail to compile.
    return newInstance(getUserLanguagesUseCaseProvider.get(), getUsingLanguageUseCaseProvider.get());
  }

  public static UsingLanguageSelectorViewModel_Factory create(
      Provider<GetUserLanguagesUseCase> getUserLanguagesUseCaseProvider,
      Provider<GetUsingLanguageUseCase> getUsingLanguageUseCaseProvider) {
    return new UsingLanguageSelectorViewModel_Factory(getUserLanguagesUseCaseProvider, getUsingLanguageUseCaseProvider);
  }

  public static UsingLanguageSelectorViewModel newInstance(
      GetUserLanguagesUseCase getUserLanguagesUseCase,
      GetUsingLanguageUseCase getUsingLanguageUseCase) {
    return new UsingLanguageSelectorViewModel(getUserLanguagesUseCase, getUsingLanguageUseCase);
  }
}
