/*
 * Assembles ValidRequestCheckUseCase from three injected dependencies: a GetUserUseCase, a
 * HasActiveTranslatorUseCase and a CoroutineDispatcher. All three providers are held untouched
 * until get(). get() resolves them and passes the results to newInstance in the same order as the
 * use case constructor's parameters.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.usecase.user.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ValidRequestCheckUseCase_Factory implements Factory<ValidRequestCheckUseCase> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<HasActiveTranslatorUseCase> hasActiveTranslatorUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ValidRequestCheckUseCase_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<HasActiveTranslatorUseCase> hasActiveTranslatorUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.hasActiveTranslatorUseCaseProvider = hasActiveTranslatorUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Queries the user use case provider, then the active-translator provider, then the dispatcher
   * provider, each once per call, and returns a new use case every time. The argument order must
   * follow the constructor's parameter list.
   */
  @Override
  public ValidRequestCheckUseCase get() {
    return newInstance(getUserUseCaseProvider.get(), hasActiveTranslatorUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a factory that holds the three given
   * providers.
   */
  public static ValidRequestCheckUseCase_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<HasActiveTranslatorUseCase> hasActiveTranslatorUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ValidRequestCheckUseCase_Factory(getUserUseCaseProvider, hasActiveTranslatorUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case from already-resolved dependencies without touching any provider.
   */
  public static ValidRequestCheckUseCase newInstance(GetUserUseCase getUserUseCase,
      HasActiveTranslatorUseCase hasActiveTranslatorUseCase, CoroutineDispatcher ioDispatcher) {
    return new ValidRequestCheckUseCase(getUserUseCase, hasActiveTranslatorUseCase, ioDispatcher);
  }
}
