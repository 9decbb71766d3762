/*
 * Builds ActivityBadgeViewModel instances for Dagger from three use-case providers. The
 * constructor and create only store the providers. Each get call resolves all three at that moment
 * and hands them to newInstance, which calls the view model constructor. Callers that already hold
 * resolved use cases can call newInstance directly and skip the providers.
 */
package com.torberex.presentation.mypage.screen.activity.badge;

import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;
import com.torberex.domain.usecase.user.GetUserBadgeListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityBadgeViewModel_Factory implements Factory<ActivityBadgeViewModel> {
  // Kept as providers rather than values, so a use case is obtained only when get runs, not when
  // the factory is built.
  private final Provider<GetUserBadgeListUseCase> getUserBadgeListUseCaseProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider;

  public ActivityBadgeViewModel_Factory(
      Provider<GetUserBadgeListUseCase> getUserBadgeListUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider) {
    this.getUserBadgeListUseCaseProvider = getUserBadgeListUseCaseProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.getSystemLanguageIdUseCaseProvider = getSystemLanguageIdUseCaseProvider;
  }

  @Override
  public ActivityBadgeViewModel get() {
    // The arguments follow the view model constructor's order: badge list, current domain, then
    // system language id. The types differ, so a swap fails to compile rather than miswiring at
    // runtime.
    return newInstance(getUserBadgeListUseCaseProvider.get(), getCurrentDomainUseCaseProvider.get(), getSystemLanguageIdUseCaseProvider.get());
  }

  public static ActivityBadgeViewModel_Factory create(
      Provider<GetUserBadgeListUseCase> getUserBadgeListUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider) {
    // Returns a new factory on every call; unlike the key factories, nothing here is shared.
    return new ActivityBadgeViewModel_Factory(getUserBadgeListUseCaseProvider, getCurrentDomainUseCaseProvider, getSystemLanguageIdUseCaseProvider);
  }

  public static ActivityBadgeViewModel newInstance(GetUserBadgeListUseCase getUserBadgeListUseCase,
      GetCurrentDomainUseCase getCurrentDomainUseCase,
      GetSystemLanguageIdUseCase getSystemLanguageIdUseCase) {
    return new ActivityBadgeViewModel(getUserBadgeListUseCase, getCurrentDomainUseCase, getSystemLanguageIdUseCase);
  }
}
