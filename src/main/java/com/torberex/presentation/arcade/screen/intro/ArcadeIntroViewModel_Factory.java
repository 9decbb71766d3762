/*
 * Builds ArcadeIntroViewModel objects from four providers that are captured when the factory is
 * constructed. Each get call pulls a value from every provider and passes the four results to the
 * static newInstance, which calls the view model constructor. The static create method wraps the
 * same four providers in a new factory. The constructor receives its arguments in a fixed order:
 * event bus, current domain URL use case, system language lookup use case, then user info use
 * case.
 */
package com.torberex.presentation.arcade.screen.intro;

import com.torberex.domain.usecase.language.GetSystemLanguageIdByCodeUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainUrlUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcadeIntroViewModel_Factory implements Factory<ArcadeIntroViewModel> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetCurrentDomainUrlUseCase> getCurrentDomainUseCaseProvider;

  private final Provider<GetSystemLanguageIdByCodeUseCase> getSystemLanguageIdByCodeUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  public ArcadeIntroViewModel_Factory(Provider<EventBus> eventBusProvider,
      Provider<GetCurrentDomainUrlUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetSystemLanguageIdByCodeUseCase> getSystemLanguageIdByCodeUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
    this.getSystemLanguageIdByCodeUseCaseProvider = getSystemLanguageIdByCodeUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public ArcadeIntroViewModel get() {
    // Every provider is read once per call, in constructor order, and the view model is always
    // built fresh. Whether a use case is shared between calls depends on that provider's own
    // scoping.
    return newInstance(eventBusProvider.get(), getCurrentDomainUseCaseProvider.get(), getSystemLanguageIdByCodeUseCaseProvider.get(), getUserInfoUseCaseProvider.get());
  }

  public static ArcadeIntroViewModel_Factory create(Provider<EventBus> eventBusProvider,
      Provider<GetCurrentDomainUrlUseCase> getCurrentDomainUseCaseProvider,
      Provider<GetSystemLanguageIdByCodeUseCase> getSystemLanguageIdByCodeUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new ArcadeIntroViewModel_Factory(eventBusProvider, getCurrentDomainUseCaseProvider, getSystemLanguageIdByCodeUseCaseProvider, getUserInfoUseCaseProvider);
  }

  /**
   * Skips the providers entirely, so the caller must supply all four dependencies already
   * resolved.
   */
  public static ArcadeIntroViewModel newInstance(EventBus eventBus,
      GetCurrentDomainUrlUseCase getCurrentDomainUseCase,
      GetSystemLanguageIdByCodeUseCase getSystemLanguageIdByCodeUseCase,
      GetUserInfoUseCase getUserInfoUseCase) {
    return new ArcadeIntroViewModel(eventBus, getCurrentDomainUseCase, getSystemLanguageIdByCodeUseCase, getUserInfoUseCase);
  }
}
