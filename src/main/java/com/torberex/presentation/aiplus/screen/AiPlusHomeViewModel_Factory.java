/*
 * Builds AiPlusHomeViewModel instances for Dagger from nine dependencies. Each dependency is held
 * as a Provider, and get resolves all nine only when it is called, then hands them to newInstance,
 * which calls the view model constructor. create only wraps the providers, so nothing is resolved
 * when the factory itself is built. The argument order in get, create and newInstance must follow
 * the AiPlusHomeViewModel constructor's parameter order.
 */
package com.torberex.presentation.aiplus.screen;

import com.torberex.domain.usecase.aiplus.GetAiPlusInfoUseCase;
import com.torberex.domain.usecase.aiplus.GetAiPlusResultTrUseCase;
import com.torberex.domain.usecase.aiplus.GetAiPlusResultUseCase;
import com.torberex.domain.usecase.aiplus.InsertAiPlusHistoryUseCase;
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairUseCase;
import com.torberex.domain.usecase.translate.SwapTranslateLanguageUseCase;
import com.torberex.domain.usecase.user.GetUserUseCase;
import com.torberex.domain.usecase.util.DetectLanguageUseCase;
import com.torberex.presentation.common.util.Clipboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiPlusHomeViewModel_Factory implements Factory<AiPlusHomeViewModel> {
  /**
   * Providers are stored instead of instances, so every get call asks them again; whether that
   * yields a new object or a shared one depends on how each binding is scoped.
   */
  private final Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider;

  private final Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider;

  private final Provider<GetAiPlusResultUseCase> getAiPlusResultUseCaseProvider;

  private final Provider<GetAiPlusResultTrUseCase> getAiPlusResultTrUseCaseProvider;

  private final Provider<GetAiPlusInfoUseCase> getAiPlusInfoUseCaseProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<InsertAiPlusHistoryUseCase> insertAiPlusHistoryUseCaseProvider;

  private final Provider<DetectLanguageUseCase> detectLanguageUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * Stores the nine providers without calling any of them, so dependency resolution is tied to
   * view model creation, not factory creation.
   */
  public AiPlusHomeViewModel_Factory(
      Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider,
      Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider,
      Provider<GetAiPlusResultUseCase> getAiPlusResultUseCaseProvider,
      Provider<GetAiPlusResultTrUseCase> getAiPlusResultTrUseCaseProvider,
      Provider<GetAiPlusInfoUseCase> getAiPlusInfoUseCaseProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<InsertAiPlusHistoryUseCase> insertAiPlusHistoryUseCaseProvider,
      Provider<DetectLanguageUseCase> detectLanguageUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.swapTranslateLanguageUseCaseProvider = swapTranslateLanguageUseCaseProvider;
    this.getTranslateLanguagePairUseCaseProvider = getTranslateLanguagePairUseCaseProvider;
    this.getAiPlusResultUseCaseProvider = getAiPlusResultUseCaseProvider;
    this.getAiPlusResultTrUseCaseProvider = getAiPlusResultTrUseCaseProvider;
    this.getAiPlusInfoUseCaseProvider = getAiPlusInfoUseCaseProvider;
    this.clipboardProvider = clipboardProvider;
    this.insertAiPlusHistoryUseCaseProvider = insertAiPlusHistoryUseCaseProvider;
    this.detectLanguageUseCaseProvider = detectLanguageUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  /**
   * Resolves the providers left to right and builds a fresh view model; if one provider throws,
   * the later ones are not called and the constructor never runs.
   */
  @Override
  public AiPlusHomeViewModel get() {
    return newInstance(swapTranslateLanguageUseCaseProvider.get(), getTranslateLanguagePairUseCaseProvider.get(), getAiPlusResultUseCaseProvider.get(), getAiPlusResultTrUseCaseProvider.get(), getAiPlusInfoUseCaseProvider.get(), clipboardProvider.get(), insertAiPlusHistoryUseCaseProvider.get(), detectLanguageUseCaseProvider.get(), getUserUseCaseProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it returns a new factory on every call,
   * unlike the parameterless factories, which reuse one holder instance.
   */
  public static AiPlusHomeViewModel_Factory create(
      Provider<SwapTranslateLanguageUseCase> swapTranslateLanguageUseCaseProvider,
      Provider<GetTranslateLanguagePairUseCase> getTranslateLanguagePairUseCaseProvider,
      Provider<GetAiPlusResultUseCase> getAiPlusResultUseCaseProvider,
      Provider<GetAiPlusResultTrUseCase> getAiPlusResultTrUseCaseProvider,
      Provider<GetAiPlusInfoUseCase> getAiPlusInfoUseCaseProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<InsertAiPlusHistoryUseCase> insertAiPlusHistoryUseCaseProvider,
      Provider<DetectLanguageUseCase> detectLanguageUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new AiPlusHomeViewModel_Factory(swapTranslateLanguageUseCaseProvider, getTranslateLanguagePairUseCaseProvider, getAiPlusResultUseCaseProvider, getAiPlusResultTrUseCaseProvider, getAiPlusInfoUseCaseProvider, clipboardProvider, insertAiPlusHistoryUseCaseProvider, detectLanguageUseCaseProvider, getUserUseCaseProvider);
  }

  /**
   * Construction path for callers that already hold resolved dependencies; get also routes through
   * here, so the constructor call lives in one place.
   */
  public static AiPlusHomeViewModel newInstance(
      SwapTranslateLanguageUseCase swapTranslateLanguageUseCase,
      GetTranslateLanguagePairUseCase getTranslateLanguagePairUseCase,
      GetAiPlusResultUseCase getAiPlusResultUseCase,
      GetAiPlusResultTrUseCase getAiPlusResultTrUseCase, GetAiPlusInfoUseCase getAiPlusInfoUseCase,
      Clipboard clipboard, InsertAiPlusHistoryUseCase insertAiPlusHistoryUseCase,
      DetectLanguageUseCase detectLanguageUseCase, GetUserUseCase getUserUseCase) {
    return new AiPlusHomeViewModel(swapTranslateLanguageUseCase, getTranslateLanguagePairUseCase, getAiPlusResultUseCase, getAiPlusResultTrUseCase, getAiPlusInfoUseCase, clipboard, insertAiPlusHistoryUseCase, detectLanguageUseCase, getUserUseCase);
  }
}
