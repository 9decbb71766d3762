/*
 * Builds ArcadeDashboardViewModel instances from eleven injected providers: a SavedStateHandle, an
 * EventBus and nine arcade, language and settings use cases. The constructor or the static create
 * method captures the providers once. Each get call then resolves every provider and hands the
 * results to newInstance, which calls the view model constructor. newInstance can also be called
 * directly with ready-made dependencies, for example in tests, without going through any provider.
 * No view model is cached here, so each get call yields a separate instance.
 */
package com.torberex.presentation.arcade.screen.dashboard;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.CheckArcadeNoticeShownDateUseCase;
import com.torberex.domain.usecase.arcade.GetArcadeDashboardInfoUseCase;
import com.torberex.domain.usecase.arcade.GetSpeakingMissionTermsVisibilityUseCase;
import com.torberex.domain.usecase.arcade.GetVoiceEventTermsVisibilityUseCase;
import com.torberex.domain.usecase.arcade.UpdateArcadeNoticeNotShownDateUseCase;
import com.torberex.domain.usecase.arcade.UpdateSpeakingMissionTermsVisibilityUseCase;
import com.torberex.domain.usecase.arcade.UpdateVoiceEventTermsVisibilityUseCase;
import com.torberex.domain.usecase.language.GetSystemLanguageIdAtFlowUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainByFlowUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcadeDashboardViewModel_Factory implements Factory<ArcadeDashboardViewModel> {
  /**
   * Providers for each constructor argument of ArcadeDashboardViewModel, kept in the same order as
   * that constructor's parameters. They are resolved only when get runs, not when the factory is
   * built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetArcadeDashboardInfoUseCase> getArcadeDashboardInfoProvider;

  private final Provider<CheckArcadeNoticeShownDateUseCase> checkArcadeNoticeShownDateUseCaseProvider;

  private final Provider<UpdateArcadeNoticeNotShownDateUseCase> updateArcadeNoticeNotShownDateUseCaseProvider;

  private final Provider<GetCurrentDomainByFlowUseCase> getCurrentDomainByFlowUseCaseProvider;

  private final Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider;

  private final Provider<GetSpeakingMissionTermsVisibilityUseCase> getSpeakingMissionTermsVisibilityUseCaseProvider;

  private final Provider<UpdateSpeakingMissionTermsVisibilityUseCase> updateSpeakingMissionTermsVisibilityUseCaseProvider;

  private final Provider<GetVoiceEventTermsVisibilityUseCase> getVoiceEventTermsVisibilityUseCaseProvider;

  private final Provider<UpdateVoiceEventTermsVisibilityUseCase> updateVoiceEventTermsVisibilityUseCaseProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider is only noticed later, as
   * a NullPointerException inside get.
   */
  public ArcadeDashboardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetArcadeDashboardInfoUseCase> getArcadeDashboardInfoProvider,
      Provider<CheckArcadeNoticeShownDateUseCase> checkArcadeNoticeShownDateUseCaseProvider,
      Provider<UpdateArcadeNoticeNotShownDateUseCase> updateArcadeNoticeNotShownDateUseCaseProvider,
      Provider<GetCurrentDomainByFlowUseCase> getCurrentDomainByFlowUseCaseProvider,
      Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider,
      Provider<GetSpeakingMissionTermsVisibilityUseCase> getSpeakingMissionTermsVisibilityUseCaseProvider,
      Provider<UpdateSpeakingMissionTermsVisibilityUseCase> updateSpeakingMissionTermsVisibilityUseCaseProvider,
      Provider<GetVoiceEventTermsVisibilityUseCase> getVoiceEventTermsVisibilityUseCaseProvider,
      Provider<UpdateVoiceEventTermsVisibilityUseCase> updateVoiceEventTermsVisibilityUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.getArcadeDashboardInfoProvider = getArcadeDashboardInfoProvider;
    this.checkArcadeNoticeShownDateUseCaseProvider = checkArcadeNoticeShownDateUseCaseProvider;
    this.updateArcadeNoticeNotShownDateUseCaseProvider = updateArcadeNoticeNotShownDateUseCaseProvider;
    this.getCurrentDomainByFlowUseCaseProvider = getCurrentDomainByFlowUseCaseProvider;
    this.getSystemLanguageIdAtFlowUseCaseProvider = getSystemLanguageIdAtFlowUseCaseProvider;
    this.getSpeakingMissionTermsVisibilityUseCaseProvider = getSpeakingMissionTermsVisibilityUseCaseProvider;
    this.updateSpeakingMissionTermsVisibilityUseCaseProvider = updateSpeakingMissionTermsVisibilityUseCaseProvider;
    this.getVoiceEventTermsVisibilityUseCaseProvider = getVoiceEventTermsVisibilityUseCaseProvider;
    this.updateVoiceEventTermsVisibilityUseCaseProvider = updateVoiceEventTermsVisibilityUseCaseProvider;
  }

  /**
   * Resolves the providers left to right, in parameter order, and builds a fresh view model.
   * Whether each dependency is new or shared is decided by the scope of its binding, not by this
   * factory. Calling get twice gives two view models that may hold the same scoped EventBus.
   */
  @Override
  public ArcadeDashboardViewModel get() {
    return newInstance(savedStateHandleProvider.get(), eventBusProvider.get(), getArcadeDashboardInfoProvider.get(), checkArcadeNoticeShownDateUseCaseProvider.get(), updateArcadeNoticeNotShownDateUseCaseProvider.get(), getCurrentDomainByFlowUseCaseProvider.get(), getSystemLanguageIdAtFlowUseCaseProvider.get(), getSpeakingMissionTermsVisibilityUseCaseProvider.get(), updateSpeakingMissionTermsVisibilityUseCaseProvider.get(), getVoiceEventTermsVisibilityUseCaseProvider.get(), updateVoiceEventTermsVisibilityUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It builds a new factory on every call,
   * unlike the key factory, which reuses one singleton.
   */
  public static ArcadeDashboardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetArcadeDashboardInfoUseCase> getArcadeDashboardInfoProvider,
      Provider<CheckArcadeNoticeShownDateUseCase> checkArcadeNoticeShownDateUseCaseProvider,
      Provider<UpdateArcadeNoticeNotShownDateUseCase> updateArcadeNoticeNotShownDateUseCaseProvider,
      Provider<GetCurrentDomainByFlowUseCase> getCurrentDomainByFlowUseCaseProvider,
      Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider,
      Provider<GetSpeakingMissionTermsVisibilityUseCase> getSpeakingMissionTermsVisibilityUseCaseProvider,
      Provider<UpdateSpeakingMissionTermsVisibilityUseCase> updateSpeakingMissionTermsVisibilityUseCaseProvider,
      Provider<GetVoiceEventTermsVisibilityUseCase> getVoiceEventTermsVisibilityUseCaseProvider,
      Provider<UpdateVoiceEventTermsVisibilityUseCase> updateVoiceEventTermsVisibilityUseCaseProvider) {
    return new ArcadeDashboardViewModel_Factory(savedStateHandleProvider, eventBusProvider, getArcadeDashboardInfoProvider, checkArcadeNoticeShownDateUseCaseProvider, updateArcadeNoticeNotShownDateUseCaseProvider, getCurrentDomainByFlowUseCaseProvider, getSystemLanguageIdAtFlowUseCaseProvider, getSpeakingMissionTermsVisibilityUseCaseProvider, updateSpeakingMissionTermsVisibilityUseCaseProvider, getVoiceEventTermsVisibilityUseCaseProvider, updateVoiceEventTermsVisibilityUseCaseProvider);
  }

  /**
   * Passes the arguments straight to ArcadeDashboardViewModel's constructor in declared order. All
   * eleven parameter types differ, so adding, removing or reordering a view model dependency
   * causes a compile error here until this list and the provider lists above are updated to match.
   */
  public static ArcadeDashboardViewModel newInstance(SavedStateHandle savedStateHandle,
      EventBus eventBus, GetArcadeDashboardInfoUseCase getArcadeDashboardInfoUseCase,
      CheckArcadeNoticeShownDateUseCase checkArcadeNoticeShownDateUseCase,
      UpdateArcadeNoticeNotShownDateUseCase updateArcadeNoticeNotShownDateUseCase,
      GetCurrentDomainByFlowUseCase getCurrentDomainByFlowUseCase,
      GetSystemLanguageIdAtFlowUseCase getSystemLanguageIdAtFlowUseCase,
      GetSpeakingMissionTermsVisibilityUseCase getSpeakingMissionTermsVisibilityUseCase,
      UpdateSpeakingMissionTermsVisibilityUseCase updateSpeakingMissionTermsVisibilityUseCase,
      GetVoiceEventTermsVisibilityUseCase getVoiceEventTermsVisibilityUseCase,
      UpdateVoiceEventTermsVisibilityUseCase updateVoiceEventTermsVisibilityUseCase) {
    return new ArcadeDashboardViewModel(savedStateHandle, eventBus, getArcadeDashboardInfoUseCase, checkArcadeNoticeShownDateUseCase, updateArcadeNoticeNotShownDateUseCase, getCurrentDomainByFlowUseCase, getSystemLanguageIdAtFlowUseCase, getSpeakingMissionTermsVisibilityUseCase, updateSpeakingMissionTermsVisibilityUseCase, getVoiceEventTermsVisibilityUseCase, updateVoiceEventTermsVisibilityUseCase);
  }
}
