/*
 * Builds BadgeStatisticsViewModel instances from three use cases: user badge list, current domain
 * flow and system language id flow. The constructor or create stores a provider for each use case.
 * get resolves all three providers and hands the values to newInstance, which invokes the view
 * model constructor. Nothing is cached, so each get returns a separate view model.
 */
package com.torberex.presentation.mypage.screen.statistics.badge;

import com.torberex.domain.usecase.language.GetSystemLanguageIdAtFlowUseCase;
import com.torberex.domain.usecase.user.GetUserBadgeListUseCase;
import com.torberex.domain.usecase.util.GetCurrentDomainAtFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BadgeStatisticsViewModel_Factory implements Factory<BadgeStatisticsViewModel> {
  // Each provider is resolved only inside get, so obtaining the use cases waits until a view model
  // is requested.
  private final Provider<GetUserBadgeListUseCase> getUserBadgeListUseCaseProvider;

  private final Provider<GetCurrentDomainAtFlowUseCase> getCurrentDomainAtFlowUseCaseProvider;

  private final Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider;

  public BadgeStatisticsViewModel_Factory(
      Provider<GetUserBadgeListUseCase> getUserBadgeListUseCaseProvider,
      Provider<GetCurrentDomainAtFlowUseCase> getCurrentDomainAtFlowUseCaseProvider,
      Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider) {
    this.getUserBadgeListUseCaseProvider = getUserBadgeListUseCaseProvider;
    this.getCurrentDomainAtFlowUseCaseProvider = getCurrentDomainAtFlowUseCaseProvider;
    this.getSystemLanguageIdAtFlowUseCaseProvider = getSystemLanguageIdAtFlowUseCaseProvider;
  }

  @Override
  public BadgeStatisticsViewModel get() {
    // The order of the values (badge list, domain, language id) must match the parameters of
    // newInstance and of the view model constructor.
    return newInstance(getUserBadgeListUseCaseProvider.get(), getCurrentDomainAtFlowUseCaseProvider.get(), getSystemLanguageIdAtFlowUseCaseProvider.get());
  }

  // Wraps the constructor; each call yields a new factory over the same providers.
  public static BadgeStatisticsViewModel_Factory create(
      Provider<GetUserBadgeListUseCase> getUserBadgeListUseCaseProvider,
      Provider<GetCurrentDomainAtFlowUseCase> getCurrentDomainAtFlowUseCaseProvider,
      Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider) {
    return new BadgeStatisticsViewModel_Factory(getUserBadgeListUseCaseProvider, getCurrentDomainAtFlowUseCaseProvider, getSystemLanguageIdAtFlowUseCaseProvider);
  }

  // Used by get once the providers are resolved; it can also build a view model from use cases
  // supplied by the caller.
  public static BadgeStatisticsViewModel newInstance(
      GetUserBadgeListUseCase getUserBadgeListUseCase,
      GetCurrentDomainAtFlowUseCase getCurrentDomainAtFlowUseCase,
      GetSystemLanguageIdAtFlowUseCase getSystemLanguageIdAtFlowUseCase) {
    return new BadgeStatisticsViewModel(getUserBadgeListUseCase, getCurrentDomainAtFlowUseCase, getSystemLanguageIdAtFlowUseCase);
  }
}
