/*
 * Builds SwapTranslateLanguageUseCase from two other use cases of this package,
 * UpdateTranslateFromLanguageIdUseCase and UpdateTranslateToLanguageIdUseCase, plus a
 * CoroutineDispatcher. No repository is imported, because both use case types live in this
 * package. get() resolves the three providers in order and passes them to newInstance().
 */
package com.torberex.domain.usecase.translate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SwapTranslateLanguageUseCase_Factory implements Factory<SwapTranslateLanguageUseCase> {
  /**
   * The field names drop the "Id" that the types carry; go by the type. The from and to types
   * differ, so swapping the two providers or the two arguments fails to compile.
   */
  private final Provider<UpdateTranslateFromLanguageIdUseCase> updateTranslateFromLanguageUseCaseProvider;

  private final Provider<UpdateTranslateToLanguageIdUseCase> updateTranslateToLanguageUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SwapTranslateLanguageUseCase_Factory(
      Provider<UpdateTranslateFromLanguageIdUseCase> updateTranslateFromLanguageUseCaseProvider,
      Provider<UpdateTranslateToLanguageIdUseCase> updateTranslateToLanguageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.updateTranslateFromLanguageUseCaseProvider = updateTranslateFromLanguageUseCaseProvider;
    this.updateTranslateToLanguageUseCaseProvider = updateTranslateToLanguageUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SwapTranslateLanguageUseCase get() {
    // The from-language use case is obtained first, then the to-language one, then the dispatcher.
    // Each call yields fresh instances unless the providers return shared ones.
    return newInstance(updateTranslateFromLanguageUseCaseProvider.get(), updateTranslateToLanguageUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static SwapTranslateLanguageUseCase_Factory create(
      Provider<UpdateTranslateFromLanguageIdUseCase> updateTranslateFromLanguageUseCaseProvider,
      Provider<UpdateTranslateToLanguageIdUseCase> updateTranslateToLanguageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SwapTranslateLanguageUseCase_Factory(updateTranslateFromLanguageUseCaseProvider, updateTranslateToLanguageUseCaseProvider, ioDispatcherProvider);
  }

  public static SwapTranslateLanguageUseCase newInstance(
      UpdateTranslateFromLanguageIdUseCase updateTranslateFromLanguageUseCase,
      UpdateTranslateToLanguageIdUseCase updateTranslateToLanguageUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new SwapTranslateLanguageUseCase(updateTranslateFromLanguageUseCase, updateTranslateToLanguageUseCase, ioDispatcher);
  }
}
