/*
 * Supplies GetSupportedLangSetCodeUseCase, which depends on another use case,
 * CheckSupportedLanguageTypeUseCase, plus a CoroutineDispatcher. Providers are stored as given;
 * get resolves the check use case first and the dispatcher second and hands both to newInstance.
 * Because the inner use case comes from a provider, it is built or fetched only when this
 * factory's get runs.
 */
package com.torberex.domain.usecase.langset;

import com.torberex.domain.usecase.language.CheckSupportedLanguageTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSupportedLangSetCodeUseCase_Factory implements Factory<GetSupportedLangSetCodeUseCase> {
  private final Provider<CheckSupportedLanguageTypeUseCase> checkSupportedLanguageTypeUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSupportedLangSetCodeUseCase_Factory(
      Provider<CheckSupportedLanguageTypeUseCase> checkSupportedLanguageTypeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.checkSupportedLanguageTypeUseCaseProvider = checkSupportedLanguageTypeUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSupportedLangSetCodeUseCase get() {
    return newInstance(checkSupportedLanguageTypeUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSupportedLangSetCodeUseCase_Factory create(
      Provider<CheckSupportedLanguageTypeUseCase> checkSupportedLanguageTypeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSupportedLangSetCodeUseCase_Factory(checkSupportedLanguageTypeUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Skips the providers entirely, so a test can supply its own check use case and dispatcher.
   */
  public static GetSupportedLangSetCodeUseCase newInstance(
      CheckSupportedLanguageTypeUseCase checkSupportedLanguageTypeUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new GetSupportedLangSetCodeUseCase(checkSupportedLanguageTypeUseCase, ioDispatcher);
  }
}
