/*
 * Builds TextTranslateViewModel instances from twenty-one Dagger providers: six for services
 * (saved state, clipboard, event bus, speech playback, translator, vibrator) and fifteen for
 * domain use cases. The constructor only stores the providers, and nothing is resolved until
 * get(). get() pulls one value from every provider and forwards them to newInstance, which calls
 * the view model's constructor. The same parameter order is kept in the fields, the constructor,
 * create, get and newInstance, so adding or removing a dependency means editing all five lists
 * together. Whether any dependency is shared across view models depends on its provider's binding,
 * not on this class.
 */
package com.torberex.presentation.translate.text;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.language.GetLanguageInfosByIdListUseCase;
import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityByFlowUseCase;
import com.torberex.domain.usecase.translate.AddRecentTranslationHistoryByFlowUseCase;
import com.torberex.domain.usecase.translate.CheckValidTextRequestUseCase;
import com.torberex.domain.usecase.translate.GetAiPlusResultUseCase;
import com.torberex.domain.usecase.translate.GetAiPlusToneInfoUseCase;
import com.torberex.domain.usecase.translate.GetAiplusRequestAvailabilityByFlowUseCase;
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairByFlowUseCase;
import com.torberex.domain.usecase.translate.SwapTranslateLanguageByFlowUseCase;
import com.torberex.domain.usecase.translate.UpdateAiplusToneIndexUseCase;
import com.torberex.domain.usecase.translate.UpdateRecentTranslateBookmarkUseCase;
import com.torberex.domain.usecase.translate.UpdateTranslateLanguagePairUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.domain.usecase.util.DetectContentUseCase;
import com.torberex.domain.usecase.util.GetDetectedLanguageUseCase;
import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.tts.google.NewGoogleTtsPlayer;
import com.torberex.presentation.common.util.Clipboard;
import com.torberex.presentation.common.vibrator.TorberexVibrator;
import com.torberex.presentation.translate.translator.Translator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers obtain a view model through get(). The class holds no
 * state besides the final provider references, which never change after construction.
 */
public final class TextTranslateViewModel_Factory implements Factory<TextTranslateViewModel> {
  /**
   * SavedStateHandle is the AndroidX per-view-model key-value store. It is taken from this
   * provider like any other dependency, so the binding decides which handle the new view model
   * receives.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Clipboard, EventBus, NewGoogleTtsPlayer, Translator and TorberexVibrator are app classes; this
   * factory only forwards them and makes no assumption about their lifetimes.
   */
  private final Provider<Clipboard> clipboardProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NewGoogleTtsPlayer> ttsPlayerProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<TorberexVibrator> torberexVibratorProvider;

  /**
   * From here down every provider supplies a use case, listed in the order newInstance expects
   * them.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * The by-flow use cases are handled exactly like the rest: each provider is asked once per
   * get().
   */
  private final Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider;

  private final Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider;

  private final Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider;

  private final Provider<AddRecentTranslationHistoryByFlowUseCase> addRecentTranslationHistoryByFlowUseCaseProvider;

  private final Provider<CheckValidTextRequestUseCase> checkValidTextRequestUseCaseProvider;

  private final Provider<GetLiteRequestGuideVisibilityByFlowUseCase> getLiteRequestGuideVisibilityByFlowUseCaseProvider;

  private final Provider<GetAiPlusToneInfoUseCase> getAiPlusToneInfoUseCaseProvider;

  private final Provider<DetectContentUseCase> detectContentUseCaseProvider;

  private final Provider<GetDetectedLanguageUseCase> getDetectedLanguageUseCaseProvider;

  private final Provider<GetLanguageInfosByIdListUseCase> getLanguageInfosByIdListUseCaseProvider;

  private final Provider<UpdateTranslateLanguagePairUseCase> updateTranslateLanguagePairUseCaseProvider;

  private final Provider<GetAiPlusResultUseCase> getAiPlusResultUseCaseProvider;

  private final Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider;

  /**
   * This provider is last in every parameter list, so a new dependency appended after it must also
   * be appended in the constructor, create, get and newInstance.
   */
  private final Provider<GetAiplusRequestAvailabilityByFlowUseCase> getAiplusRequestAvailabilityByFlowUseCaseProvider;

  /**
   * Accepts the providers without null checks; a null one is stored as is and only fails, with a
   * NullPointerException, when get() calls it. Every parameter type is distinct, so passing two
   * providers in swapped order does not compile.
   */
  public TextTranslateViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Clipboard> clipboardProvider, Provider<EventBus> eventBusProvider,
      Provider<NewGoogleTtsPlayer> ttsPlayerProvider, Provider<Translator> translatorProvider,
      Provider<TorberexVibrator> torberexVibratorProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider,
      Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider,
      Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider,
      Provider<AddRecentTranslationHistoryByFlowUseCase> addRecentTranslationHistoryByFlowUseCaseProvider,
      Provider<CheckValidTextRequestUseCase> checkValidTextRequestUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityByFlowUseCase> getLiteRequestGuideVisibilityByFlowUseCaseProvider,
      Provider<GetAiPlusToneInfoUseCase> getAiPlusToneInfoUseCaseProvider,
      Provider<DetectContentUseCase> detectContentUseCaseProvider,
      Provider<GetDetectedLanguageUseCase> getDetectedLanguageUseCaseProvider,
      Provider<GetLanguageInfosByIdListUseCase> getLanguageInfosByIdListUseCaseProvider,
      Provider<UpdateTranslateLanguagePairUseCase> updateTranslateLanguagePairUseCaseProvider,
      Provider<GetAiPlusResultUseCase> getAiPlusResultUseCaseProvider,
      Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider,
      Provider<GetAiplusRequestAvailabilityByFlowUseCase> getAiplusRequestAvailabilityByFlowUseCaseProvider) {
    // These are plain assignments in field order. Their order has no effect, since no provider is
    // called here.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.clipboardProvider = clipboardProvider;
    this.eventBusProvider = eventBusProvider;
    this.ttsPlayerProvider = ttsPlayerProvider;
    this.translatorProvider = translatorProvider;
    this.torberexVibratorProvider = torberexVibratorProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getTranslateLanguagePairByFlowUseCaseProvider = getTranslateLanguagePairByFlowUseCaseProvider;
    this.swapTranslateLanguageByFlowUseCaseProvider = swapTranslateLanguageByFlowUseCaseProvider;
    this.updateRecentTranslateBookmarkUseCaseProvider = updateRecentTranslateBookmarkUseCaseProvider;
    this.addRecentTranslationHistoryByFlowUseCaseProvider = addRecentTranslationHistoryByFlowUseCaseProvider;
    this.checkValidTextRequestUseCaseProvider = checkValidTextRequestUseCaseProvider;
    this.getLiteRequestGuideVisibilityByFlowUseCaseProvider = getLiteRequestGuideVisibilityByFlowUseCaseProvider;
    this.getAiPlusToneInfoUseCaseProvider = getAiPlusToneInfoUseCaseProvider;
    this.detectContentUseCaseProvider = detectContentUseCaseProvider;
    this.getDetectedLanguageUseCaseProvider = getDetectedLanguageUseCaseProvider;
    this.getLanguageInfosByIdListUseCaseProvider = getLanguageInfosByIdListUseCaseProvider;
    this.updateTranslateLanguagePairUseCaseProvider = updateTranslateLanguagePairUseCaseProvider;
    this.getAiPlusResultUseCaseProvider = getAiPlusResultUseCaseProvider;
    this.updateAiplusToneIndexUseCaseProvider = updateAiplusToneIndexUseCaseProvider;
    this.getAiplusRequestAvailabilityByFlowUseCaseProvider = getAiplusRequestAvailabilityByFlowUseCaseProvider;
  }

  /**
   * Each call produces a new TextTranslateViewModel and nothing is memoized, so a caller that
   * wants one instance must keep the result.
   */
  @Override
  public TextTranslateViewModel get() {
    // Java evaluates the arguments left to right, so providers are asked in declaration order. If,
    // say, the seventh provider (GetUserInfoUseCase) throws, the first six values are already
    // obtained and discarded, the other fourteen are never requested, and no view model is built.
    return newInstance(savedStateHandleProvider.get(), clipboardProvider.get(), eventBusProvider.get(), ttsPlayerProvider.get(), translatorProvider.get(), torberexVibratorProvider.get(), getUserInfoUseCaseProvider.get(), getTranslateLanguagePairByFlowUseCaseProvider.get(), swapTranslateLanguageByFlowUseCaseProvider.get(), updateRecentTranslateBookmarkUseCaseProvider.get(), addRecentTranslationHistoryByFlowUseCaseProvider.get(), checkValidTextRequestUseCaseProvider.get(), getLiteRequestGuideVisibilityByFlowUseCaseProvider.get(), getAiPlusToneInfoUseCaseProvider.get(), detectContentUseCaseProvider.get(), getDetectedLanguageUseCaseProvider.get(), getLanguageInfosByIdListUseCaseProvider.get(), updateTranslateLanguagePairUseCaseProvider.get(), getAiPlusResultUseCaseProvider.get(), updateAiplusToneIndexUseCaseProvider.get(), getAiplusRequestAvailabilityByFlowUseCaseProvider.get());
  }

  /**
   * Static route to a factory. It only forwards to the constructor, adding no checks or caching,
   * so each call yields an independent factory over the same providers.
   */
  public static TextTranslateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Clipboard> clipboardProvider, Provider<EventBus> eventBusProvider,
      Provider<NewGoogleTtsPlayer> ttsPlayerProvider, Provider<Translator> translatorProvider,
      Provider<TorberexVibrator> torberexVibratorProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider,
      Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider,
      Provider<UpdateRecentTranslateBookmarkUseCase> updateRecentTranslateBookmarkUseCaseProvider,
      Provider<AddRecentTranslationHistoryByFlowUseCase> addRecentTranslationHistoryByFlowUseCaseProvider,
      Provider<CheckValidTextRequestUseCase> checkValidTextRequestUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityByFlowUseCase> getLiteRequestGuideVisibilityByFlowUseCaseProvider,
      Provider<GetAiPlusToneInfoUseCase> getAiPlusToneInfoUseCaseProvider,
      Provider<DetectContentUseCase> detectContentUseCaseProvider,
      Provider<GetDetectedLanguageUseCase> getDetectedLanguageUseCaseProvider,
      Provider<GetLanguageInfosByIdListUseCase> getLanguageInfosByIdListUseCaseProvider,
      Provider<UpdateTranslateLanguagePairUseCase> updateTranslateLanguagePairUseCaseProvider,
      Provider<GetAiPlusResultUseCase> getAiPlusResultUseCaseProvider,
      Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider,
      Provider<GetAiplusRequestAvailabilityByFlowUseCase> getAiplusRequestAvailabilityByFlowUseCaseProvider) {
    // Passes the providers straight through, in the same order the constructor declares them.
    return new TextTranslateViewModel_Factory(savedStateHandleProvider, clipboardProvider, eventBusProvider, ttsPlayerProvider, translatorProvider, torberexVibratorProvider, getUserInfoUseCaseProvider, getTranslateLanguagePairByFlowUseCaseProvider, swapTranslateLanguageByFlowUseCaseProvider, updateRecentTranslateBookmarkUseCaseProvider, addRecentTranslationHistoryByFlowUseCaseProvider, checkValidTextRequestUseCaseProvider, getLiteRequestGuideVisibilityByFlowUseCaseProvider, getAiPlusToneInfoUseCaseProvider, detectContentUseCaseProvider, getDetectedLanguageUseCaseProvider, getLanguageInfosByIdListUseCaseProvider, updateTranslateLanguagePairUseCaseProvider, getAiPlusResultUseCaseProvider, updateAiplusToneIndexUseCaseProvider, getAiplusRequestAvailabilityByFlowUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved and touches no provider, so
   * it can be called without a factory. get() is a thin wrapper that resolves the providers and
   * delegates here.
   */
  public static TextTranslateViewModel newInstance(SavedStateHandle savedStateHandle,
      Clipboard clipboard, EventBus eventBus, NewGoogleTtsPlayer ttsPlayer, Translator translator,
      TorberexVibrator torberexVibrator, GetUserInfoUseCase getUserInfoUseCase,
      GetTranslateLanguagePairByFlowUseCase getTranslateLanguagePairByFlowUseCase,
      SwapTranslateLanguageByFlowUseCase swapTranslateLanguageByFlowUseCase,
      UpdateRecentTranslateBookmarkUseCase updateRecentTranslateBookmarkUseCase,
      AddRecentTranslationHistoryByFlowUseCase addRecentTranslationHistoryByFlowUseCase,
      CheckValidTextRequestUseCase checkValidTextRequestUseCase,
      GetLiteRequestGuideVisibilityByFlowUseCase getLiteRequestGuideVisibilityByFlowUseCase,
      GetAiPlusToneInfoUseCase getAiPlusToneInfoUseCase,
      DetectContentUseCase detectContentUseCase,
      GetDetectedLanguageUseCase getDetectedLanguageUseCase,
      GetLanguageInfosByIdListUseCase getLanguageInfosByIdListUseCase,
      UpdateTranslateLanguagePairUseCase updateTranslateLanguagePairUseCase,
      GetAiPlusResultUseCase getAiPlusResultUseCase,
      UpdateAiplusToneIndexUseCase updateAiplusToneIndexUseCase,
      GetAiplusRequestAvailabilityByFlowUseCase getAiplusRequestAvailabilityByFlowUseCase) {
    // The view model's constructor receives SavedStateHandle first and
    // GetAiplusRequestAvailabilityByFlowUseCase last. Any change to that constructor's signature
    // has to be reflected in this call, in get() and in the field list.
    return new TextTranslateViewModel(savedStateHandle, clipboard, eventBus, ttsPlayer, translator, torberexVibrator, getUserInfoUseCase, getTranslateLanguagePairByFlowUseCase, swapTranslateLanguageByFlowUseCase, updateRecentTranslateBookmarkUseCase, addRecentTranslationHistoryByFlowUseCase, checkValidTextRequestUseCase, getLiteRequestGuideVisibilityByFlowUseCase, getAiPlusToneInfoUseCase, detectContentUseCase, getDetectedLanguageUseCase, getLanguageInfosByIdListUseCase, updateTranslateLanguagePairUseCase, getAiPlusResultUseCase, updateAiplusToneIndexUseCase, getAiplusRequestAvailabilityByFlowUseCase);
  }
}
