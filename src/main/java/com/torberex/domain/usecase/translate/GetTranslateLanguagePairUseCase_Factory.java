/*
 * Builds GetTranslateLanguagePairUseCase objects for Dagger from two other use cases in this
 * package, GetTranslateFromLanguageUseCase and GetTranslateToLanguageUseCase, plus a
 * CoroutineDispatcher. The factory imports no repository, so its inputs come only through
 * providers of those use cases and the dispatcher. get() resolves the from-language provider, then
 * the to-language provider, then the dispatcher. It forwards the values to newInstance and returns
 * a new object per call.
 */
package com.torberex.domain.usecase.translate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTranslateLanguagePairUseCase_Factory implements Factory<GetTranslateLanguagePairUseCase> {
  private final Provider<GetTranslateFromLanguageUseCase> getTranslateFromLanguageUseCaseProvider;

  private final Provider<GetTranslateToLanguageUseCase> getTranslateToLanguageUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTranslateLanguagePairUseCase_Factory(
      Provider<GetTranslateFromLanguageUseCase> getTranslateFromLanguageUseCaseProvider,
      Provider<GetTranslateToLanguageUseCase> getTranslateToLanguageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getTranslateFromLanguageUseCaseProvider = getTranslateFromLanguageUseCaseProvider;
    this.getTranslateToLanguageUseCaseProvider = getTranslateToLanguageUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTranslateLanguagePairUseCase get() {
    // Java evaluates these arguments in order. If the from-language provider throws, the
    // to-language and dispatcher providers are never called.
    return newInstance(getTranslateFromLanguageUseCaseProvider.get(), getTranslateToLanguageUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTranslateLanguagePairUseCase_Factory create(
      Provider<GetTranslateFromLanguageUseCase> getTranslateFromLanguageUseCaseProvider,
      Provider<GetTranslateToLanguageUseCase> getTranslateToLanguageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTranslateLanguagePairUseCase_Factory(getTranslateFromLanguageUseCaseProvider, getTranslateToLanguageUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * The argument order, from-language then to-language then dispatcher, is passed straight to the
   * constructor. Swapping the two use cases would not compile, because their types differ.
   */
  public static GetTranslateLanguagePairUseCase newInstance(
      GetTranslateFromLanguageUseCase getTranslateFromLanguageUseCase,
      GetTranslateToLanguageUseCase getTranslateToLanguageUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new GetTranslateLanguagePairUseCase(getTranslateFromLanguageUseCase, getTranslateToLanguageUseCase, ioDispatcher);
  }
}
