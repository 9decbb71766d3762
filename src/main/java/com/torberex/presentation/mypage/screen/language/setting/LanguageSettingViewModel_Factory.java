/*
 * Creates LanguageSettingViewModel instances from six use-case providers held since construction.
 * get resolves all six on each call and passes them to newInstance, which calls the view model
 * constructor. create is a static wrapper around this class's constructor. newInstance lets
 * callers build the view model from use cases they have already resolved.
 */
package com.torberex.presentation.mypage.screen.language.setting;

import com.torberex.domain.usecase.language.GetSystemLanguageIdAtFlowUseCase;
import com.torberex.domain.usecase.test.ApplyLanguageTestUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.domain.usecase.user.GetUserLanguagesByFlowUseCase;
import com.torberex.domain.usecase.user.UpdateUsingLanguageByFlowUseCase;
import com.torberex.domain.usecase.util.GetCurrentDomainAtFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageSettingViewModel_Factory implements Factory<LanguageSettingViewModel> {
  /**
   * Each provider field is final and is set once in the constructor. None is resolved until get
   * runs, so building the factory creates no use case.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetUserLanguagesByFlowUseCase> getUserLanguagesByFlowUseCaseProvider;

  private final Provider<UpdateUsingLanguageByFlowUseCase> updateUsingLanguageByFlowUseCaseProvider;

  private final Provider<GetCurrentDomainAtFlowUseCase> getCurrentDomainAtFlowUseCaseProvider;

  private final Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider;

  private final Provider<ApplyLanguageTestUseCase> applyLanguageTestUseCaseProvider;

  /**
   * The argument order here matches both create and newInstance. All six parameter types are
   * distinct, so a mismatched order fails compilation rather than silently swapping dependencies.
   */
  public LanguageSettingViewModel_Factory(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserLanguagesByFlowUseCase> getUserLanguagesByFlowUseCaseProvider,
      Provider<UpdateUsingLanguageByFlowUseCase> updateUsingLanguageByFlowUseCaseProvider,
      Provider<GetCurrentDomainAtFlowUseCase> getCurrentDomainAtFlowUseCaseProvider,
      Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider,
      Provider<ApplyLanguageTestUseCase> applyLanguageTestUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUserLanguagesByFlowUseCaseProvider = getUserLanguagesByFlowUseCaseProvider;
    this.updateUsingLanguageByFlowUseCaseProvider = updateUsingLanguageByFlowUseCaseProvider;
    this.getCurrentDomainAtFlowUseCaseProvider = getCurrentDomainAtFlowUseCaseProvider;
    this.getSystemLanguageIdAtFlowUseCaseProvider = getSystemLanguageIdAtFlowUseCaseProvider;
    this.applyLanguageTestUseCaseProvider = applyLanguageTestUseCaseProvider;
  }

  @Override
  public LanguageSettingViewModel get() {
    // Providers are resolved left to right: GetUserInfoUseCase is obtained first and
    // ApplyLanguageTestUseCase last. If any provider throws, construction stops before the view
    // model exists.
    return newInstance(getUserInfoUseCaseProvider.get(), getUserLanguagesByFlowUseCaseProvider.get(), updateUsingLanguageByFlowUseCaseProvider.get(), getCurrentDomainAtFlowUseCaseProvider.get(), getSystemLanguageIdAtFlowUseCaseProvider.get(), applyLanguageTestUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call without caching, so callers that want a single factory
   * must keep the result.
   */
  public static LanguageSettingViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserLanguagesByFlowUseCase> getUserLanguagesByFlowUseCaseProvider,
      Provider<UpdateUsingLanguageByFlowUseCase> updateUsingLanguageByFlowUseCaseProvider,
      Provider<GetCurrentDomainAtFlowUseCase> getCurrentDomainAtFlowUseCaseProvider,
      Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider,
      Provider<ApplyLanguageTestUseCase> applyLanguageTestUseCaseProvider) {
    return new LanguageSettingViewModel_Factory(getUserInfoUseCaseProvider, getUserLanguagesByFlowUseCaseProvider, updateUsingLanguageByFlowUseCaseProvider, getCurrentDomainAtFlowUseCaseProvider, getSystemLanguageIdAtFlowUseCaseProvider, applyLanguageTestUseCaseProvider);
  }

  /**
   * Skips the providers entirely and is used where the six use cases are already in hand. No null
   * checks are made here, so a null argument goes straight to the constructor.
   */
  public static LanguageSettingViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      GetUserLanguagesByFlowUseCase getUserLanguagesByFlowUseCase,
      UpdateUsingLanguageByFlowUseCase updateUsingLanguageByFlowUseCase,
      GetCurrentDomainAtFlowUseCase getCurrentDomainAtFlowUseCase,
      GetSystemLanguageIdAtFlowUseCase getSystemLanguageIdAtFlowUseCase,
      ApplyLanguageTestUseCase applyLanguageTestUseCase) {
    return new LanguageSettingViewModel(getUserInfoUseCase, getUserLanguagesByFlowUseCase, updateUsingLanguageByFlowUseCase, getCurrentDomainAtFlowUseCase, getSystemLanguageIdAtFlowUseCase, applyLanguageTestUseCase);
  }
}
