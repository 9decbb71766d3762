/*
 * Builds AudioTranslationResultViewModel objects for Dagger. It holds one Provider for each of the
 * view model's twenty-one constructor dependencies and resolves them only when an instance is
 * requested. The static create method wires the providers into a factory. Each get call pulls a
 * current value from every provider and hands them to newInstance, which is the single place that
 * calls the view model's constructor. The provider references are fixed at construction and are
 * the only state the factory keeps, so repeated get calls share nothing except what the providers
 * themselves return.
 */
package com.torberex.presentation.translate.audio.result;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.language.GetSystemLanguageIdAtFlowUseCase;
import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityByFlowUseCase;
import com.torberex.domain.usecase.translate.CheckAudioDeleteDialogVisibleUseCase;
import com.torberex.domain.usecase.translate.CheckModifyOriginDialogVisibleUseCase;
import com.torberex.domain.usecase.translate.CheckValidAudioRequestUseCase;
import com.torberex.domain.usecase.translate.GetAiPlusResultUseCase;
import com.torberex.domain.usecase.translate.GetAiPlusToneInfoUseCase;
import com.torberex.domain.usecase.translate.GetAiplusRequestAvailabilityByFlowUseCase;
import com.torberex.domain.usecase.translate.GetTranscribeResultUseCase;
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairByFlowUseCase;
import com.torberex.domain.usecase.translate.SwapTranslateLanguageByFlowUseCase;
import com.torberex.domain.usecase.translate.UpdateAiplusToneIndexUseCase;
import com.torberex.domain.usecase.translate.UpdateAudioDeleteDialogVisibleUseCase;
import com.torberex.domain.usecase.translate.UpdateModifyOriginDialogVisibilityUseCase;
import com.torberex.domain.usecase.translate.UpdateRecentTranslateBookmarkUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.util.Clipboard;
import com.torberex.presentation.common.vibrator.TorberexVibrator;
import com.torberex.presentation.translate.translator.Translator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the dependency graph can treat this object as a Provider of the
 * view model and call get whenever it needs a new one.
 */
public final class AudioTranslationResultViewModel_Factory implements Factory<AudioTranslationResultViewModel> {
  /**
   * Each field keeps a Provider rather than a resolved dependency, so nothing is fetched until get
   * runs, and every get call asks each provider again. Whether that yields a fresh object or a
   * reused one depends on how the matching binding is scoped in the graph that built these
   * providers.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TorberexVibrator> torberexVibratorProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider;

  private final Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider;

  private final Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider;

  private final Provider<CheckAudioDeleteDialogVisibleUseCase> checkAudioDeleteDialogVisibleUseCaseProvider;

  private final Provider<CheckModifyOriginDialogVisibleUseCase> checkModifyOriginDialogVisibleUseCaseProvider;

  private final Provider<UpdateAudioDeleteDialogVisibleUseCase> updateAudioDeleteDialogVisibleUseCaseProvider;

  private final Provider<UpdateModifyOriginDialogVisibilityUseCase> updateModifyOriginDialogVisibilityUseCaseProvider;

  private final Provider<GetLiteRequestGuideVisibilityByFlowUseCase> getLiteRequestGuideVisibilityByFlowUseCaseProvider;

  private final Provider<CheckValidAudioRequestUseCase> checkValidAudioRequestUseCaseProvider;

  private final Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider;

  private final Provider<GetTranscribeResultUseCase> getTranscribeResultUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<GetAiPlusToneInfoUseCase> getAiPlusToneInfoUseCaseProvider;

  private final Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider;

  private final Provider<GetAiPlusResultUseCase> getAiPlusResultUseCaseProvider;

  private final Provider<GetAiplusRequestAvailabilityByFlowUseCase> getAiplusRequestAvailabilityByFlowUseCaseProvider;

  /**
   * Stores the providers exactly as given and calls none of them, so building the factory never
   * triggers dependency resolution. No null check is made here; a null provider only shows up
   * later, as a NullPointerException when get dereferences it.
   */
  public AudioTranslationResultViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<TorberexVibrator> torberexVibratorProvider, Provider<Translator> translatorProvider,
      Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider,
      Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider,
      Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider,
      Provider<CheckAudioDeleteDialogVisibleUseCase> checkAudioDeleteDialogVisibleUseCaseProvider,
      Provider<CheckModifyOriginDialogVisibleUseCase> checkModifyOriginDialogVisibleUseCaseProvider,
      Provider<UpdateAudioDeleteDialogVisibleUseCase> updateAudioDeleteDialogVisibleUseCaseProvider,
      Provider<UpdateModifyOriginDialogVisibilityUseCase> updateModifyOriginDialogVisibilityUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityByFlowUseCase> getLiteRequestGuideVisibilityByFlowUseCaseProvider,
      Provider<CheckValidAudioRequestUseCase> checkValidAudioRequestUseCaseProvider,
      Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider,
      Provider<GetTranscribeResultUseCase> getTranscribeResultUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider, Provider<Clipboard> clipboardProvider,
      Provider<GetAiPlusToneInfoUseCase> getAiPlusToneInfoUseCaseProvider,
      Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider,
      Provider<GetAiPlusResultUseCase> getAiPlusResultUseCaseProvider,
      Provider<GetAiplusRequestAvailabilityByFlowUseCase> getAiplusRequestAvailabilityByFlowUseCaseProvider) {
    // Assignment order has no effect because the fields are independent of one another. What
    // matters is the parameter order, which must line up with create and with the argument order
    // that get passes to newInstance.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.torberexVibratorProvider = torberexVibratorProvider;
    this.translatorProvider = translatorProvider;
    this.getSystemLanguageIdAtFlowUseCaseProvider = getSystemLanguageIdAtFlowUseCaseProvider;
    this.getTranslateLanguagePairByFlowUseCaseProvider = getTranslateLanguagePairByFlowUseCaseProvider;
    this.swapTranslateLanguageByFlowUseCaseProvider = swapTranslateLanguageByFlowUseCaseProvider;
    this.checkAudioDeleteDialogVisibleUseCaseProvider = checkAudioDeleteDialogVisibleUseCaseProvider;
    this.checkModifyOriginDialogVisibleUseCaseProvider = checkModifyOriginDialogVisibleUseCaseProvider;
    this.updateAudioDeleteDialogVisibleUseCaseProvider = updateAudioDeleteDialogVisibleUseCaseProvider;
    this.updateModifyOriginDialogVisibilityUseCaseProvider = updateModifyOriginDialogVisibilityUseCaseProvider;
    this.getLiteRequestGuideVisibilityByFlowUseCaseProvider = getLiteRequestGuideVisibilityByFlowUseCaseProvider;
    this.checkValidAudioRequestUseCaseProvider = checkValidAudioRequestUseCaseProvider;
    this.updateRecentTranslateBookmarkUseCaseProvider = updateRecentTranslateBookmarkUseCaseProvider;
    this.getTranscribeResultUseCaseProvider = getTranscribeResultUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.clipboardProvider = clipboardProvider;
    this.getAiPlusToneInfoUseCaseProvider = getAiPlusToneInfoUseCaseProvider;
    this.updateAiplusToneIndexUseCaseProvider = updateAiplusToneIndexUseCaseProvider;
    this.getAiPlusResultUseCaseProvider = getAiPlusResultUseCaseProvider;
    // After this last assignment every final field is set. The class is final and keeps no other
    // state, so the factory cannot change once constructed. Any concurrency concerns rest only on
    // whether the providers themselves allow concurrent get calls.
    this.getAiplusRequestAvailabilityByFlowUseCaseProvider = getAiplusRequestAvailabilityByFlowUseCaseProvider;
  }

  /**
   * Resolves all dependencies in constructor-parameter order and delegates to newInstance. For
   * example, the value from savedStateHandleProvider becomes the first constructor argument,
   * translatorProvider's value becomes the fourth, and
   * getAiplusRequestAvailabilityByFlowUseCaseProvider supplies the twenty-first and last.
   */
  @Override
  public AudioTranslationResultViewModel get() {
    // Java evaluates these arguments left to right, so if one provider's get throws, the providers
    // to its right are never called and no view model is built.
    return newInstance(savedStateHandleProvider.get(), eventBusProvider.get(), torberexVibratorProvider.get(), translatorProvider.get(), getSystemLanguageIdAtFlowUseCaseProvider.get(), getTranslateLanguagePairByFlowUseCaseProvider.get(), swapTranslateLanguageByFlowUseCaseProvider.get(), checkAudioDeleteDialogVisibleUseCaseProvider.get(), checkModifyOriginDialogVisibleUseCaseProvider.get(), updateAudioDeleteDialogVisibleUseCaseProvider.get(), updateModifyOriginDialogVisibilityUseCaseProvider.get(), getLiteRequestGuideVisibilityByFlowUseCaseProvider.get(), checkValidAudioRequestUseCaseProvider.get(), updateRecentTranslateBookmarkUseCaseProvider.get(), getTranscribeResultUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), clipboardProvider.get(), getAiPlusToneInfoUseCaseProvider.get(), updateAiplusToneIndexUseCaseProvider.get(), getAiPlusResultUseCaseProvider.get(), getAiplusRequestAvailabilityByFlowUseCaseProvider.get());
  }

  /**
   * Static entry point the dependency graph uses to obtain this factory. It forwards straight to
   * the constructor and returns a new factory on every call, with no caching.
   */
  public static AudioTranslationResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<TorberexVibrator> torberexVibratorProvider, Provider<Translator> translatorProvider,
      Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider,
      Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider,
      Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider,
      Provider<CheckAudioDeleteDialogVisibleUseCase> checkAudioDeleteDialogVisibleUseCaseProvider,
      Provider<CheckModifyOriginDialogVisibleUseCase> checkModifyOriginDialogVisibleUseCaseProvider,
      Provider<UpdateAudioDeleteDialogVisibleUseCase> updateAudioDeleteDialogVisibleUseCaseProvider,
      Provider<UpdateModifyOriginDialogVisibilityUseCase> updateModifyOriginDialogVisibilityUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityByFlowUseCase> getLiteRequestGuideVisibilityByFlowUseCaseProvider,
      Provider<CheckValidAudioRequestUseCase> checkValidAudioRequestUseCaseProvider,
      Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider,
      Provider<GetTranscribeResultUseCase> getTranscribeResultUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider, Provider<Clipboard> clipboardProvider,
      Provider<GetAiPlusToneInfoUseCase> getAiPlusToneInfoUseCaseProvider,
      Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider,
      Provider<GetAiPlusResultUseCase> getAiPlusResultUseCaseProvider,
      Provider<GetAiplusRequestAvailabilityByFlowUseCase> getAiplusRequestAvailabilityByFlowUseCaseProvider) {
    // Arguments pass through in declaration order. Because all twenty-one parameter types differ,
    // swapping two of them would fail to type-check rather than silently send a dependency to the
    // wrong parameter.
    return new AudioTranslationResultViewModel_Factory(savedStateHandleProvider, eventBusProvider, torberexVibratorProvider, translatorProvider, getSystemLanguageIdAtFlowUseCaseProvider, getTranslateLanguagePairByFlowUseCaseProvider, swapTranslateLanguageByFlowUseCaseProvider, checkAudioDeleteDialogVisibleUseCaseProvider, checkModifyOriginDialogVisibleUseCaseProvider, updateAudioDeleteDialogVisibleUseCaseProvider, updateModifyOriginDialogVisibilityUseCaseProvider, getLiteRequestGuideVisibilityByFlowUseCaseProvider, checkValidAudioRequestUseCaseProvider, updateRecentTranslateBookmarkUseCaseProvider, getTranscribeResultUseCaseProvider, getUserInfoUseCaseProvider, clipboardProvider, getAiPlusToneInfoUseCaseProvider, updateAiplusToneIndexUseCaseProvider, getAiPlusResultUseCaseProvider, getAiplusRequestAvailabilityByFlowUseCaseProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved, bypassing the
   * providers entirely. It adds no checks, defaults or conversions of its own.
   */
  public static AudioTranslationResultViewModel newInstance(SavedStateHandle savedStateHandle,
      EventBus eventBus, TorberexVibrator torberexVibrator, Translator translator,
      GetSystemLanguageIdAtFlowUseCase getSystemLanguageIdAtFlowUseCase,
      GetTranslateLanguagePairByFlowUseCase getTranslateLanguagePairByFlowUseCase,
      SwapTranslateLanguageByFlowUseCase swapTranslateLanguageByFlowUseCase,
      CheckAudioDeleteDialogVisibleUseCase checkAudioDeleteDialogVisibleUseCase,
      CheckModifyOriginDialogVisibleUseCase checkModifyOriginDialogVisibleUseCase,
      UpdateAudioDeleteDialogVisibleUseCase updateAudioDeleteDialogVisibleUseCase,
      UpdateModifyOriginDialogVisibilityUseCase updateModifyOriginDialogVisibilityUseCase,
      GetLiteRequestGuideVisibilityByFlowUseCase getLiteRequestGuideVisibilityByFlowUseCase,
      CheckValidAudioRequestUseCase checkValidAudioRequestUseCase,
      UpdateRecentTranslateBookmarkUseCase updateRecentTranslateBookmarkUseCase,
      GetTranscribeResultUseCase getTranscribeResultUseCase, GetUserInfoUseCase getUserInfoUseCase,
      Clipboard clipboard, GetAiPlusToneInfoUseCase getAiPlusToneInfoUseCase,
      UpdateAiplusToneIndexUseCase updateAiplusToneIndexUseCase,
      GetAiPlusResultUseCase getAiPlusResultUseCase,
      GetAiplusRequestAvailabilityByFlowUseCase getAiplusRequestAvailabilityByFlowUseCase) {
    // Every call creates a new AudioTranslationResultViewModel, so two get calls never return the
    // same view model, even when the providers hand them the same dependency objects.
    return new AudioTranslationResultViewModel(savedStateHandle, eventBus, torberexVibrator, translator, getSystemLanguageIdAtFlowUseCase, getTranslateLanguagePairByFlowUseCase, swapTranslateLanguageByFlowUseCase, checkAudioDeleteDialogVisibleUseCase, checkModifyOriginDialogVisibleUseCase, updateAudioDeleteDialogVisibleUseCase, updateModifyOriginDialogVisibilityUseCase, getLiteRequestGuideVisibilityByFlowUseCase, checkValidAudioRequestUseCase, updateRecentTranslateBookmarkUseCase, getTranscribeResultUseCase, getUserInfoUseCase, clipboard, getAiPlusToneInfoUseCase, updateAiplusToneIndexUseCase, getAiPlusResultUseCase, getAiplusRequestAvailabilityByFlowUseCase);
  }
}
