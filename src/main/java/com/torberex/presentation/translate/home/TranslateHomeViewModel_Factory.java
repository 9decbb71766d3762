/*
 * Builds TranslateHomeViewModel instances from nineteen dependencies: an event bus, a vibrator and
 * seventeen use cases. The constructor and the static create only store one provider per
 * dependency. get() resolves every provider and hands the results to newInstance, which calls the
 * view model constructor. The fields, the constructor parameters, the create parameters and the
 * newInstance parameters all use the same order. Keeping those four lists aligned is what lets
 * each provider result go straight through to its matching constructor argument.
 */
package com.torberex.presentation.translate.home;

import com.torberex.domain.usecase.archive.GetArchiveCountByFlowUseCase;
import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase;
import com.torberex.domain.usecase.translate.DeleteRecentTranslateUseCase;
import com.torberex.domain.usecase.translate.GetAiPlusSettingInfoUseCase;
import com.torberex.domain.usecase.translate.GetAiPlusToneInfoOneShotUseCase;
import com.torberex.domain.usecase.translate.GetAiplusRequestAvailabilityUseCase;
import com.torberex.domain.usecase.translate.GetAiplusToneIndexUseCase;
import com.torberex.domain.usecase.translate.GetNoticeInfosUseCase;
import com.torberex.domain.usecase.translate.GetRecentTranslatesByFlowUseCase;
import com.torberex.domain.usecase.translate.GetRecentTranslatesUseCase;
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairByFlowUseCase;
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairOneShotUseCase;
import com.torberex.domain.usecase.translate.SwapTranslateLanguageByFlowUseCase;
import com.torberex.domain.usecase.translate.UpdateAiplusToneIndexUseCase;
import com.torberex.domain.usecase.translate.UpdateRecentTranslateBookmarkUseCase;
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase;
import com.torberex.domain.usecase.user.GetUserPrivateInfoByFlowUseCase;
import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.vibrator.TorberexVibrator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TranslateHomeViewModel_Factory implements Factory<TranslateHomeViewModel> {
  // Every field holds a provider rather than a resolved dependency, so no dependency is created
  // while the factory is built. Work only happens when get() runs.
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TorberexVibrator> torberexVibratorProvider;

  // The position in this field list equals the argument position in newInstance. For example, this
  // provider is third, and its result becomes the third constructor argument.
  private final Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUseCaseProvider;

  private final Provider<GetArchiveCountByFlowUseCase> getArchiveCountByFlowUseCaseProvider;

  private final Provider<GetTranslateLanguagePairOneShotUseCase> getTranslateLanguagePairOneShotUseCaseProvider;

  private final Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider;

  private final Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider;

  private final Provider<GetUserPrivateInfoByFlowUseCase> getUserPrivateInfoByFlowUseCaseProvider;

  // Ninth of nineteen. The recent-translate providers from here to the delete provider occupy
  // positions nine to twelve in every list.
  private final Provider<GetRecentTranslatesUseCase> getRecentTranslatesUseCaseProvider;

  private final Provider<GetRecentTranslatesByFlowUseCase> getRecentTranslatesByFlowUseCaseProvider;

  private final Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider;

  private final Provider<DeleteRecentTranslateUseCase> deleteRecentTranslateUseCaseProvider;

  private final Provider<GetAiPlusToneInfoOneShotUseCase> getAiPlusToneInfoOneShotUseCaseProvider;

  private final Provider<GetNoticeInfosUseCase> getNoticeInfosUseCaseProvider;

  private final Provider<GetAiPlusSettingInfoUseCase> getAiPlusSettingInfoUseCaseProvider;

  private final Provider<GetAiplusRequestAvailabilityUseCase> getAiplusRequestAvailabilityUseCaseProvider;

  private final Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider;

  private final Provider<GetAiplusToneIndexUseCase> getAiplusToneIndexUseCaseProvider;

  // Last of the nineteen, and last in every parameter list as well. Adding a dependency means
  // extending all four lists in the same place.
  private final Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider;

  // Stores the providers without calling any of them, so constructing the factory never triggers
  // creation of a dependency.
  public TranslateHomeViewModel_Factory(Provider<EventBus> eventBusProvider,
      Provider<TorberexVibrator> torberexVibratorProvider,
      Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUseCaseProvider,
      Provider<GetArchiveCountByFlowUseCase> getArchiveCountByFlowUseCaseProvider,
      Provider<GetTranslateLanguagePairOneShotUseCase> getTranslateLanguagePairOneShotUseCaseProvider,
      Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider,
      Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider,
      Provider<GetUserPrivateInfoByFlowUseCase> getUserPrivateInfoByFlowUseCaseProvider,
      Provider<GetRecentTranslatesUseCase> getRecentTranslatesUseCaseProvider,
      Provider<GetRecentTranslatesByFlowUseCase> getRecentTranslatesByFlowUseCaseProvider,
      Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider,
      Provider<DeleteRecentTranslateUseCase> deleteRecentTranslateUseCaseProvider,
      Provider<GetAiPlusToneInfoOneShotUseCase> getAiPlusToneInfoOneShotUseCaseProvider,
      Provider<GetNoticeInfosUseCase> getNoticeInfosUseCaseProvider,
      Provider<GetAiPlusSettingInfoUseCase> getAiPlusSettingInfoUseCaseProvider,
      Provider<GetAiplusRequestAvailabilityUseCase> getAiplusRequestAvailabilityUseCaseProvider,
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider,
      Provider<GetAiplusToneIndexUseCase> getAiplusToneIndexUseCaseProvider,
      Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider) {
    // No null check is made here. A null provider is accepted and only fails when get() calls it.
    this.eventBusProvider = eventBusProvider;
    this.torberexVibratorProvider = torberexVibratorProvider;
    this.getUserInfoOneShotUseCaseProvider = getUserInfoOneShotUseCaseProvider;
    this.getArchiveCountByFlowUseCaseProvider = getArchiveCountByFlowUseCaseProvider;
    this.getTranslateLanguagePairOneShotUseCaseProvider = getTranslateLanguagePairOneShotUseCaseProvider;
    this.getTranslateLanguagePairByFlowUseCaseProvider = getTranslateLanguagePairByFlowUseCaseProvider;
    this.swapTranslateLanguageByFlowUseCaseProvider = swapTranslateLanguageByFlowUseCaseProvider;
    this.getUserPrivateInfoByFlowUseCaseProvider = getUserPrivateInfoByFlowUseCaseProvider;
    this.getRecentTranslatesUseCaseProvider = getRecentTranslatesUseCaseProvider;
    this.getRecentTranslatesByFlowUseCaseProvider = getRecentTranslatesByFlowUseCaseProvider;
    this.updateRecentTranslateBookmarkUseCaseProvider = updateRecentTranslateBookmarkUseCaseProvider;
    this.deleteRecentTranslateUseCaseProvider = deleteRecentTranslateUseCaseProvider;
    this.getAiPlusToneInfoOneShotUseCaseProvider = getAiPlusToneInfoOneShotUseCaseProvider;
    this.getNoticeInfosUseCaseProvider = getNoticeInfosUseCaseProvider;
    this.getAiPlusSettingInfoUseCaseProvider = getAiPlusSettingInfoUseCaseProvider;
    this.getAiplusRequestAvailabilityUseCaseProvider = getAiplusRequestAvailabilityUseCaseProvider;
    this.getSystemLanguageIdUseCaseProvider = getSystemLanguageIdUseCaseProvider;
    this.getAiplusToneIndexUseCaseProvider = getAiplusToneIndexUseCaseProvider;
    this.updateAiplusToneIndexUseCaseProvider = updateAiplusToneIndexUseCaseProvider;
  }

  @Override
  public TranslateHomeViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // from eventBusProvider first to updateAiplusToneIndexUseCaseProvider last. If one of them
    // throws, the earlier ones have already been called and no view model is built. Each call
    // returns a separate view model. For example, two calls give two distinct objects, each
    // holding whatever its providers returned at that moment.
    return newInstance(eventBusProvider.get(), torberexVibratorProvider.get(), getUserInfoOneShotUseCaseProvider.get(), getArchiveCountByFlowUseCaseProvider.get(), getTranslateLanguagePairOneShotUseCaseProvider.get(), getTranslateLanguagePairByFlowUseCaseProvider.get(), swapTranslateLanguageByFlowUseCaseProvider.get(), getUserPrivateInfoByFlowUseCaseProvider.get(), getRecentTranslatesUseCaseProvider.get(), getRecentTranslatesByFlowUseCaseProvider.get(), updateRecentTranslateBookmarkUseCaseProvider.get(), deleteRecentTranslateUseCaseProvider.get(), getAiPlusToneInfoOneShotUseCaseProvider.get(), getNoticeInfosUseCaseProvider.get(), getAiPlusSettingInfoUseCaseProvider.get(), getAiplusRequestAvailabilityUseCaseProvider.get(), getSystemLanguageIdUseCaseProvider.get(), getAiplusToneIndexUseCaseProvider.get(), updateAiplusToneIndexUseCaseProvider.get());
  }

  // Equivalent to the constructor. It keeps no cache, so each call yields a separate factory with
  // its own references to the given providers.
  public static TranslateHomeViewModel_Factory create(Provider<EventBus> eventBusProvider,
      Provider<TorberexVibrator> torberexVibratorProvider,
      Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUseCaseProvider,
      Provider<GetArchiveCountByFlowUseCase> getArchiveCountByFlowUseCaseProvider,
      Provider<GetTranslateLanguagePairOneShotUseCase> getTranslateLanguagePairOneShotUseCaseProvider,
      Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider,
      Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider,
      Provider<GetUserPrivateInfoByFlowUseCase> getUserPrivateInfoByFlowUseCaseProvider,
      Provider<GetRecentTranslatesUseCase> getRecentTranslatesUseCaseProvider,
      Provider<GetRecentTranslatesByFlowUseCase> getRecentTranslatesByFlowUseCaseProvider,
      Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider,
      Provider<DeleteRecentTranslateUseCase> deleteRecentTranslateUseCaseProvider,
      Provider<GetAiPlusToneInfoOneShotUseCase> getAiPlusToneInfoOneShotUseCaseProvider,
      Provider<GetNoticeInfosUseCase> getNoticeInfosUseCaseProvider,
      Provider<GetAiPlusSettingInfoUseCase> getAiPlusSettingInfoUseCaseProvider,
      Provider<GetAiplusRequestAvailabilityUseCase> getAiplusRequestAvailabilityUseCaseProvider,
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider,
      Provider<GetAiplusToneIndexUseCase> getAiplusToneIndexUseCaseProvider,
      Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider) {
    return new TranslateHomeViewModel_Factory(eventBusProvider, torberexVibratorProvider, getUserInfoOneShotUseCaseProvider, getArchiveCountByFlowUseCaseProvider, getTranslateLanguagePairOneShotUseCaseProvider, getTranslateLanguagePairByFlowUseCaseProvider, swapTranslateLanguageByFlowUseCaseProvider, getUserPrivateInfoByFlowUseCaseProvider, getRecentTranslatesUseCaseProvider, getRecentTranslatesByFlowUseCaseProvider, updateRecentTranslateBookmarkUseCaseProvider, deleteRecentTranslateUseCaseProvider, getAiPlusToneInfoOneShotUseCaseProvider, getNoticeInfosUseCaseProvider, getAiPlusSettingInfoUseCaseProvider, getAiplusRequestAvailabilityUseCaseProvider, getSystemLanguageIdUseCaseProvider, getAiplusToneIndexUseCaseProvider, updateAiplusToneIndexUseCaseProvider);
  }

  // Every one of the nineteen parameters has a distinct type. Passing two dependencies in swapped
  // order therefore fails to compile instead of quietly binding the wrong object.
  public static TranslateHomeViewModel newInstance(EventBus eventBus,
      TorberexVibrator torberexVibrator, GetUserInfoOneShotUseCase getUserInfoOneShotUseCase,
      GetArchiveCountByFlowUseCase getArchiveCountByFlowUseCase,
      GetTranslateLanguagePairOneShotUseCase getTranslateLanguagePairOneShotUseCase,
      GetTranslateLanguagePairByFlowUseCase getTranslateLanguagePairByFlowUseCase,
      SwapTranslateLanguageByFlowUseCase swapTranslateLanguageByFlowUseCase,
      GetUserPrivateInfoByFlowUseCase getUserPrivateInfoByFlowUseCase,
      GetRecentTranslatesUseCase getRecentTranslatesUseCase,
      GetRecentTranslatesByFlowUseCase getRecentTranslatesByFlowUseCase,
      UpdateRecentTranslateBookmarkUseCase updateRecentTranslateBookmarkUseCase,
      DeleteRecentTranslateUseCase deleteRecentTranslateUseCase,
      GetAiPlusToneInfoOneShotUseCase getAiPlusToneInfoOneShotUseCase,
      GetNoticeInfosUseCase getNoticeInfosUseCase,
      GetAiPlusSettingInfoUseCase getAiPlusSettingInfoUseCase,
      GetAiplusRequestAvailabilityUseCase getAiplusRequestAvailabilityUseCase,
      GetSystemLanguageIdUseCase getSystemLanguageIdUseCase,
      GetAiplusToneIndexUseCase getAiplusToneIndexUseCase,
      UpdateAiplusToneIndexUseCase updateAiplusToneIndexUseCase) {
    // The arguments are forwarded unchanged and in the same order. Any checks on them are left to
    // the view model constructor.
    return new TranslateHomeViewModel(eventBus, torberexVibrator, getUserInfoOneShotUseCase, getArchiveCountByFlowUseCase, getTranslateLanguagePairOneShotUseCase, getTranslateLanguagePairByFlowUseCase, swapTranslateLanguageByFlowUseCase, getUserPrivateInfoByFlowUseCase, getRecentTranslatesUseCase, getRecentTranslatesByFlowUseCase, updateRecentTranslateBookmarkUseCase, deleteRecentTranslateUseCase, getAiPlusToneInfoOneShotUseCase, getNoticeInfosUseCase, getAiPlusSettingInfoUseCase, getAiplusRequestAvailabilityUseCase, getSystemLanguageIdUseCase, getAiplusToneIndexUseCase, updateAiplusToneIndexUseCase);
  }
}
