/*
 * Builds TextTranslationViewModel instances from twelve dependencies: ten use cases, a Clipboard
 * and a Translator. The injector passes providers to create, which wraps them in a new factory.
 * Each get call then reads every provider once, in a fixed order, and forwards the values through
 * newInstance to the view model constructor. The factory keeps no other state, so whether two view
 * models share a use case depends only on how each provider is scoped.
 */
package com.torberex.presentation.translate.text;

import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityUseCase;
import com.torberex.domain.usecase.translate.AddRecentTranslationHistoryUseCase;
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairUseCase;
import com.torberex.domain.usecase.translate.SwapTranslateLanguageUseCase;
import com.torberex.domain.usecase.translate.ToggleTranslateBookmarkUseCase;
import com.torberex.domain.usecase.translate.UpdateTranslateFromLanguageIdUseCase;
import com.torberex.domain.usecase.translate.UpdateTranslateToLanguageIdUseCase;
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase;
import com.torberex.domain.usecase.user.GetUserUseCase;
import com.torberex.domain.usecase.util.DetectLanguageUseCase;
import com.torberex.presentation.common.util.Clipboard;
import com.torberex.presentation.translate.translator.Translator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextTranslationViewModel_Factory implements Factory<TextTranslationViewModel> {
  /**
   * Held as a provider rather than a value, so each get call asks for its GetUserUseCase at build
   * time instead of capturing one when the factory is made.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<DetectLanguageUseCase> detectLanguageUseCaseProvider;

  private final Provider<AddRecentTranslationHistoryUseCase> addRecentTranslationHistoryUseCaseProvider;

  private final Provider<ToggleTranslateBookmarkUseCase> toggleTranslateBookmarkUseCaseProvider;

  private final Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider;

  private final Provider<UpdateTranslateFromLanguageIdUseCase> updateTranslateFromLanguageIdUseCaseProvider;

  private final Provider<UpdateTranslateToLanguageIdUseCase> updateTranslateToLanguageIdUseCaseProvider;

  private final Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider;

  /**
   * ValidRequestCheckUseCase and GetLiteRequestGuideVisibilityUseCase sit between the language use
   * cases and the Clipboard in every parameter list here.
   */
  private final Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider;

  private final Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider;

  /**
   * The two dependencies that are not use cases come last, in the same positions they take in the
   * view model constructor.
   */
  private final Provider<Clipboard> clipboardProvider;

  private final Provider<Translator> translatorProvider;

  /**
   * Stores all twelve providers unchanged without reading any of them, so no dependency is built
   * until get is called.
   */
  public TextTranslationViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<DetectLanguageUseCase> detectLanguageUseCaseProvider,
      Provider<AddRecentTranslationHistoryUseCase> addRecentTranslationHistoryUseCaseProvider,
      Provider<ToggleTranslateBookmarkUseCase> toggleTranslateBookmarkUseCaseProvider,
      Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider,
      Provider<UpdateTranslateFromLanguageIdUseCase> updateTranslateFromLanguageIdUseCaseProvider,
      Provider<UpdateTranslateToLanguageIdUseCase> updateTranslateToLanguageIdUseCaseProvider,
      Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider,
      Provider<Clipboard> clipboardProvider, Provider<Translator> translatorProvider) {
    // Fields are assigned in parameter order. Each one is final, so the set of providers is fixed
    // for the factory's lifetime.
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.detectLanguageUseCaseProvider = detectLanguageUseCaseProvider;
    this.addRecentTranslationHistoryUseCaseProvider = addRecentTranslationHistoryUseCaseProvider;
    this.toggleTranslateBookmarkUseCaseProvider = toggleTranslateBookmarkUseCaseProvider;
    this.getTranslateLanguagePairUseCaseProvider = getTranslateLanguagePairUseCaseProvider;
    this.updateTranslateFromLanguageIdUseCaseProvider = updateTranslateFromLanguageIdUseCaseProvider;
    this.updateTranslateToLanguageIdUseCaseProvider = updateTranslateToLanguageIdUseCaseProvider;
    this.swapTranslateLanguageUseCaseProvider = swapTranslateLanguageUseCaseProvider;
    this.validRequestCheckUseCaseProvider = validRequestCheckUseCaseProvider;
    this.getLiteRequestGuideVisibilityUseCaseProvider = getLiteRequestGuideVisibilityUseCaseProvider;
    this.clipboardProvider = clipboardProvider;
    this.translatorProvider = translatorProvider;
  }

  /**
   * Creates a new TextTranslationViewModel on every call. The providers are read left to right,
   * from GetUserUseCase to Translator, and that is also the argument order newInstance expects.
   * All twelve parameter types differ, so any misordered argument fails to compile.
   */
  @Override
  public TextTranslationViewModel get() {
    // If any provider throws, the providers after it are never read and no view model is built.
    return newInstance(getUserUseCaseProvider.get(), detectLanguageUseCaseProvider.get(), addRecentTranslationHistoryUseCaseProvider.get(), toggleTranslateBookmarkUseCaseProvider.get(), getTranslateLanguagePairUseCaseProvider.get(), updateTranslateFromLanguageIdUseCaseProvider.get(), updateTranslateToLanguageIdUseCaseProvider.get(), swapTranslateLanguageUseCaseProvider.get(), validRequestCheckUseCaseProvider.get(), getLiteRequestGuideVisibilityUseCaseProvider.get(), clipboardProvider.get(), translatorProvider.get());
  }

  /**
   * Works the same as the public constructor. Each call returns a separate factory holding the
   * same twelve providers.
   */
  public static TextTranslationViewModel_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<DetectLanguageUseCase> detectLanguageUseCaseProvider,
      Provider<AddRecentTranslationHistoryUseCase> addRecentTranslationHistoryUseCaseProvider,
      Provider<ToggleTranslateBookmarkUseCase> toggleTranslateBookmarkUseCaseProvider,
      Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider,
      Provider<UpdateTranslateFromLanguageIdUseCase> updateTranslateFromLanguageIdUseCaseProvider,
      Provider<UpdateTranslateToLanguageIdUseCase> updateTranslateToLanguageIdUseCaseProvider,
      Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider,
      Provider<GetLiteRequestGuideVisibilityUseCase> getLiteRequestGuideVisibilityUseCaseProvider,
      Provider<Clipboard> clipboardProvider, Provider<Translator> translatorProvider) {
    return new TextTranslationViewModel_Factory(getUserUseCaseProvider, detectLanguageUseCaseProvider, addRecentTranslationHistoryUseCaseProvider, toggleTranslateBookmarkUseCaseProvider, getTranslateLanguagePairUseCaseProvider, updateTranslateFromLanguageIdUseCaseProvider, updateTranslateToLanguageIdUseCaseProvider, swapTranslateLanguageUseCaseProvider, validRequestCheckUseCaseProvider, getLiteRequestGuideVisibilityUseCaseProvider, clipboardProvider, translatorProvider);
  }

  /**
   * Lets callers that already hold all twelve dependencies build the view model directly, without
   * providers. The parameters keep the constructor's order, so adding a dependency to the view
   * model means updating this list, the fields, the constructor, create and get together.
   */
  public static TextTranslationViewModel newInstance(GetUserUseCase getUserUseCase,
      DetectLanguageUseCase detectLanguageUseCase,
      AddRecentTranslationHistoryUseCase addRecentTranslationHistoryUseCase,
      ToggleTranslateBookmarkUseCase toggleTranslateBookmarkUseCase,
      GetTranslateLanguagePairUseCase getTranslateLanguagePairUseCase,
      UpdateTranslateFromLanguageIdUseCase updateTranslateFromLanguageIdUseCase,
      UpdateTranslateToLanguageIdUseCase updateTranslateToLanguageIdUseCase,
      SwapTranslateLanguageUseCase swapTranslateLanguageUseCase,
      ValidRequestCheckUseCase validRequestCheckUseCase,
      GetLiteRequestGuideVisibilityUseCase getLiteRequestGuideVisibilityUseCase, Clipboard clipboard,
      Translator translator) {
    // Arguments are passed straight through with no null check, so whatever the caller supplies,
    // null included, reaches the view model unchanged.
    return new TextTranslationViewModel(getUserUseCase, detectLanguageUseCase, addRecentTranslationHistoryUseCase, toggleTranslateBookmarkUseCase, getTranslateLanguagePairUseCase, updateTranslateFromLanguageIdUseCase, updateTranslateToLanguageIdUseCase, swapTranslateLanguageUseCase, validRequestCheckUseCase, getLiteRequestGuideVisibilityUseCase, clipboard, translator);
  }
}
