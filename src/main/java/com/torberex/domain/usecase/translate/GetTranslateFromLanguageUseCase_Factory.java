/*
 * Builds GetTranslateFromLanguageUseCase objects for Dagger from three inputs: the
 * GetLanguageByIdUseCase use case, a PreferenceRepository and a CoroutineDispatcher. The factory
 * stores the three providers. get() resolves them left to right and forwards the values to
 * newInstance, so each call builds a new use case. GetTranslateLanguagePairUseCase_Factory in this
 * package takes a provider of this use-case type as one of its inputs.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTranslateFromLanguageUseCase_Factory implements Factory<GetTranslateFromLanguageUseCase> {
  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTranslateFromLanguageUseCase_Factory(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTranslateFromLanguageUseCase get() {
    // The three providers are resolved in declaration order. That order must stay aligned with
    // newInstance, which passes the values on to the constructor unchanged; a provider that throws
    // stops the ones after it from being queried.
    return newInstance(getLanguageByIdUseCaseProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTranslateFromLanguageUseCase_Factory create(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTranslateFromLanguageUseCase_Factory(getLanguageByIdUseCaseProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static GetTranslateFromLanguageUseCase newInstance(
      GetLanguageByIdUseCase getLanguageByIdUseCase, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetTranslateFromLanguageUseCase(getLanguageByIdUseCase, preferenceRepository, ioDispatcher);
  }
}
