/*
 * Builds NotificationSettingsViewModel instances for Dagger from nine use cases. The constructor
 * stores one Provider per use case, and get draws a value from each and passes them to
 * newInstance, which invokes the view model constructor. create builds the factory from the same
 * nine providers. All wiring is positional, so the provider fields, the create and constructor
 * parameters, the newInstance parameters and the view model constructor arguments must keep one
 * shared order.
 */
package com.torberex.presentation.setting.screen.notification;

import com.torberex.domain.usecase.user.EnableNotificationEtiquetteSettingUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.domain.usecase.user.GetUserNotificationSettingsUseCase;
import com.torberex.domain.usecase.user.UpdateCrowdNotificationSettingUseCase;
import com.torberex.domain.usecase.user.UpdateDailyNotificationLimitUseCase;
import com.torberex.domain.usecase.user.UpdateMarketingSettingUseCase;
import com.torberex.domain.usecase.user.UpdateNotificationEtiquetteTimeSettingUseCase;
import com.torberex.domain.usecase.user.UpdateProSmsSettingUseCase;
import com.torberex.domain.usecase.user.UpdateUsingLanguageNotificationSettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  /**
   * Each Provider field holds one view model dependency. None is called until get runs, so
   * building the factory creates no use case.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetUserNotificationSettingsUseCase> getUserNotificationSettingsUseCaseProvider;

  /**
   * The third through ninth providers follow the order of the newInstance parameters. Moving a
   * field without moving its get call changes nothing, but moving the get call does.
   */
  private final Provider<UpdateCrowdNotificationSettingUseCase> updateCrowdNotificationSettingUseCaseProvider;

  private final Provider<UpdateUsingLanguageNotificationSettingUseCase> updateUsingLanguageNotificationSettingUseCaseProvider;

  /**
   * Fifth in every parameter list. The order is kept by position, not by name.
   */
  private final Provider<EnableNotificationEtiquetteSettingUseCase> enableNotificationEtiquetteSettingUseCaseProvider;

  private final Provider<UpdateNotificationEtiquetteTimeSettingUseCase> updateNotificationEtiquetteTimeSettingUseCaseProvider;

  private final Provider<UpdateDailyNotificationLimitUseCase> updateDailyNotificationLimitUseCaseProvider;

  private final Provider<UpdateProSmsSettingUseCase> updateProSmsSettingUseCaseProvider;

  /**
   * Last provider read in get, so it is asked for its value only after the other eight succeed.
   */
  private final Provider<UpdateMarketingSettingUseCase> updateMarketingSettingUseCaseProvider;

  /**
   * Stores the nine providers as given, without checking them. A null provider is kept and only
   * fails with a NullPointerException when get dereferences it.
   */
  public NotificationSettingsViewModel_Factory(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserNotificationSettingsUseCase> getUserNotificationSettingsUseCaseProvider,
      Provider<UpdateCrowdNotificationSettingUseCase> updateCrowdNotificationSettingUseCaseProvider,
      Provider<UpdateUsingLanguageNotificationSettingUseCase> updateUsingLanguageNotificationSettingUseCaseProvider,
      Provider<EnableNotificationEtiquetteSettingUseCase> enableNotificationEtiquetteSettingUseCaseProvider,
      Provider<UpdateNotificationEtiquetteTimeSettingUseCase> updateNotificationEtiquetteTimeSettingUseCaseProvider,
      Provider<UpdateDailyNotificationLimitUseCase> updateDailyNotificationLimitUseCaseProvider,
      Provider<UpdateProSmsSettingUseCase> updateProSmsSettingUseCaseProvider,
      Provider<UpdateMarketingSettingUseCase> updateMarketingSettingUseCaseProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUserNotificationSettingsUseCaseProvider = getUserNotificationSettingsUseCaseProvider;
    this.updateCrowdNotificationSettingUseCaseProvider = updateCrowdNotificationSettingUseCaseProvider;
    this.updateUsingLanguageNotificationSettingUseCaseProvider = updateUsingLanguageNotificationSettingUseCaseProvider;
    this.enableNotificationEtiquetteSettingUseCaseProvider = enableNotificationEtiquetteSettingUseCaseProvider;
    this.updateNotificationEtiquetteTimeSettingUseCaseProvider = updateNotificationEtiquetteTimeSettingUseCaseProvider;
    this.updateDailyNotificationLimitUseCaseProvider = updateDailyNotificationLimitUseCaseProvider;
    this.updateProSmsSettingUseCaseProvider = updateProSmsSettingUseCaseProvider;
    this.updateMarketingSettingUseCaseProvider = updateMarketingSettingUseCaseProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Resolves all nine providers left to right on every call. Each get therefore asks every
    // provider again and returns a new view model. An exception from any provider stops the call
    // before the view model is constructed.
    return newInstance(getUserInfoUseCaseProvider.get(), getUserNotificationSettingsUseCaseProvider.get(), updateCrowdNotificationSettingUseCaseProvider.get(), updateUsingLanguageNotificationSettingUseCaseProvider.get(), enableNotificationEtiquetteSettingUseCaseProvider.get(), updateNotificationEtiquetteTimeSettingUseCaseProvider.get(), updateDailyNotificationLimitUseCaseProvider.get(), updateProSmsSettingUseCaseProvider.get(), updateMarketingSettingUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It passes the nine providers straight through in the
   * same order and returns a new factory each time.
   */
  public static NotificationSettingsViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserNotificationSettingsUseCase> getUserNotificationSettingsUseCaseProvider,
      Provider<UpdateCrowdNotificationSettingUseCase> updateCrowdNotificationSettingUseCaseProvider,
      Provider<UpdateUsingLanguageNotificationSettingUseCase> updateUsingLanguageNotificationSettingUseCaseProvider,
      Provider<EnableNotificationEtiquetteSettingUseCase> enableNotificationEtiquetteSettingUseCaseProvider,
      Provider<UpdateNotificationEtiquetteTimeSettingUseCase> updateNotificationEtiquetteTimeSettingUseCaseProvider,
      Provider<UpdateDailyNotificationLimitUseCase> updateDailyNotificationLimitUseCaseProvider,
      Provider<UpdateProSmsSettingUseCase> updateProSmsSettingUseCaseProvider,
      Provider<UpdateMarketingSettingUseCase> updateMarketingSettingUseCaseProvider) {
    return new NotificationSettingsViewModel_Factory(getUserInfoUseCaseProvider, getUserNotificationSettingsUseCaseProvider, updateCrowdNotificationSettingUseCaseProvider, updateUsingLanguageNotificationSettingUseCaseProvider, enableNotificationEtiquetteSettingUseCaseProvider, updateNotificationEtiquetteTimeSettingUseCaseProvider, updateDailyNotificationLimitUseCaseProvider, updateProSmsSettingUseCaseProvider, updateMarketingSettingUseCaseProvider);
  }

  /**
   * Performs the actual construction. It can also be called with ready use cases, for example
   * where providers are not needed, and bypasses the factory's stored providers.
   */
  public static NotificationSettingsViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      GetUserNotificationSettingsUseCase getUserNotificationSettingsUseCase,
      UpdateCrowdNotificationSettingUseCase updateCrowdNotificationSettingUseCase,
      UpdateUsingLanguageNotificationSettingUseCase updateUsingLanguageNotificationSettingUseCase,
      EnableNotificationEtiquetteSettingUseCase enableNotificationEtiquetteSettingUseCase,
      UpdateNotificationEtiquetteTimeSettingUseCase updateNotificationEtiquetteTimeSettingUseCase,
      UpdateDailyNotificationLimitUseCase updateDailyNotificationLimitUseCase,
      UpdateProSmsSettingUseCase updateProSmsSettingUseCase,
      UpdateMarketingSettingUseCase updateMarketingSettingUseCase) {
    // The argument order here must match the NotificationSettingsViewModel constructor. get
    // depends on this method for every instance it returns.
    return new NotificationSettingsViewModel(getUserInfoUseCase, getUserNotificationSettingsUseCase, updateCrowdNotificationSettingUseCase, updateUsingLanguageNotificationSettingUseCase, enableNotificationEtiquetteSettingUseCase, updateNotificationEtiquetteTimeSettingUseCase, updateDailyNotificationLimitUseCase, updateProSmsSettingUseCase, updateMarketingSettingUseCase);
  }
}
