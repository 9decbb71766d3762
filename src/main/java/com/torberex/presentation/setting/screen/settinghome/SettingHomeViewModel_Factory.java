/*
 * Constructs SettingHomeViewModel from seven use-case providers and one String provider under
 * Dagger's Factory contract. The constructor and create only keep the providers. get resolves all
 * eight providers on each call and hands the results to newInstance, which calls the view model
 * constructor. Every get therefore produces a new view model, while the providers' own scopes
 * decide whether the use cases and the string are shared between instances.
 */
package com.torberex.presentation.setting.screen.settinghome;

import com.torberex.domain.usecase.auth.UpdateUserCountryAtFlowUseCase;
import com.torberex.domain.usecase.auth.UpdateUserSystemLangIdUseCase;
import com.torberex.domain.usecase.language.GetLanguageByCodeAtFlowUseCase;
import com.torberex.domain.usecase.language.GetSystemLanguageOneShotUseCase;
import com.torberex.domain.usecase.service.GetServiceInfoOneShotUseCase;
import com.torberex.domain.usecase.settings.UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase;
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingHomeViewModel_Factory implements Factory<SettingHomeViewModel> {
  /**
   * Each field holds an unresolved provider, so dependencies are fetched only when get runs. The
   * field order mirrors the view model constructor's parameter order.
   */
  private final Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider;

  private final Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUsCaseProvider;

  private final Provider<UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase> updateLocalDatastoreSystemLanguageCodeAtFlowUseCaseProvider;

  private final Provider<GetServiceInfoOneShotUseCase> getServiceInfoOneShotUseCaseProvider;

  private final Provider<UpdateUserSystemLangIdUseCase> updateUserSystemLangIdProvider;

  private final Provider<UpdateUserCountryAtFlowUseCase> updateUserCountryAtFlowUseCaseProvider;

  private final Provider<GetLanguageByCodeAtFlowUseCase> getLanguageByCodeAtFlowUseCaseProvider;

  /**
   * This is the one dependency that is not a use case. Its String value reaches the view model as
   * the buildVersion argument.
   */
  private final Provider<String> buildVersionProvider;

  /**
   * Only stores the eight providers and calls none of them, so building the factory creates no use
   * case and reads no string.
   */
  public SettingHomeViewModel_Factory(
      Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider,
      Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUsCaseProvider,
      Provider<UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase> updateLocalDatastoreSystemLanguageCodeAtFlowUseCaseProvider,
      Provider<GetServiceInfoOneShotUseCase> getServiceInfoOneShotUseCaseProvider,
      Provider<UpdateUserSystemLangIdUseCase> updateUserSystemLangIdProvider,
      Provider<UpdateUserCountryAtFlowUseCase> updateUserCountryAtFlowUseCaseProvider,
      Provider<GetLanguageByCodeAtFlowUseCase> getLanguageByCodeAtFlowUseCaseProvider,
      Provider<String> buildVersionProvider) {
    this.getSystemLanguageOneShotUseCaseProvider = getSystemLanguageOneShotUseCaseProvider;
    this.getUserInfoOneShotUsCaseProvider = getUserInfoOneShotUsCaseProvider;
    this.updateLocalDatastoreSystemLanguageCodeAtFlowUseCaseProvider = updateLocalDatastoreSystemLanguageCodeAtFlowUseCaseProvider;
    this.getServiceInfoOneShotUseCaseProvider = getServiceInfoOneShotUseCaseProvider;
    this.updateUserSystemLangIdProvider = updateUserSystemLangIdProvider;
    this.updateUserCountryAtFlowUseCaseProvider = updateUserCountryAtFlowUseCaseProvider;
    this.getLanguageByCodeAtFlowUseCaseProvider = getLanguageByCodeAtFlowUseCaseProvider;
    this.buildVersionProvider = buildVersionProvider;
  }

  @Override
  public SettingHomeViewModel get() {
    // The eight argument types are all different, so a misplaced argument fails to compile rather
    // than silently swapping two dependencies. Providers are called left to right, once each per
    // get.
    return newInstance(getSystemLanguageOneShotUseCaseProvider.get(), getUserInfoOneShotUsCaseProvider.get(), updateLocalDatastoreSystemLanguageCodeAtFlowUseCaseProvider.get(), getServiceInfoOneShotUseCaseProvider.get(), updateUserSystemLangIdProvider.get(), updateUserCountryAtFlowUseCaseProvider.get(), getLanguageByCodeAtFlowUseCaseProvider.get(), buildVersionProvider.get());
  }

  /**
   * Static equivalent of the constructor. It also resolves nothing and returns a new factory on
   * each call.
   */
  public static SettingHomeViewModel_Factory create(
      Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider,
      Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUsCaseProvider,
      Provider<UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase> updateLocalDatastoreSystemLanguageCodeAtFlowUseCaseProvider,
      Provider<GetServiceInfoOneShotUseCase> getServiceInfoOneShotUseCaseProvider,
      Provider<UpdateUserSystemLangIdUseCase> updateUserSystemLangIdProvider,
      Provider<UpdateUserCountryAtFlowUseCase> updateUserCountryAtFlowUseCaseProvider,
      Provider<GetLanguageByCodeAtFlowUseCase> getLanguageByCodeAtFlowUseCaseProvider,
      Provider<String> buildVersionProvider) {
    return new SettingHomeViewModel_Factory(getSystemLanguageOneShotUseCaseProvider, getUserInfoOneShotUsCaseProvider, updateLocalDatastoreSystemLanguageCodeAtFlowUseCaseProvider, getServiceInfoOneShotUseCaseProvider, updateUserSystemLangIdProvider, updateUserCountryAtFlowUseCaseProvider, getLanguageByCodeAtFlowUseCaseProvider, buildVersionProvider);
  }

  /**
   * Takes ready instances instead of providers, so a caller holding concrete dependencies can
   * build the view model directly. When reached through get, the buildVersion parameter receives
   * whatever buildVersionProvider yields at that moment.
   */
  public static SettingHomeViewModel newInstance(
      GetSystemLanguageOneShotUseCase getSystemLanguageOneShotUseCase,
      GetUserInfoOneShotUseCase getUserInfoOneShotUseCase,
      UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase updateLocalDatastoreSystemLanguageCodeAtFlowUseCase,
      GetServiceInfoOneShotUseCase getServiceInfoOneShotUseCase,
      UpdateUserSystemLangIdUseCase updateUserSystemLangIdUseCase,
      UpdateUserCountryAtFlowUseCase updateUserCountryAtFlowUseCase,
      GetLanguageByCodeAtFlowUseCase getLanguageByCodeAtFlowUseCase, String buildVersion) {
    return new SettingHomeViewModel(getSystemLanguageOneShotUseCase, getUserInfoOneShotUseCase, updateLocalDatastoreSystemLanguageCodeAtFlowUseCase, getServiceInfoOneShotUseCase, updateUserSystemLangIdUseCase, updateUserCountryAtFlowUseCase, getLanguageByCodeAtFlowUseCase, buildVersion);
  }
}
