/*
 * Creates GetTranslateToLanguageUseCase objects for Dagger from four inputs:
 * GetLanguageByIdUseCase, GetSystemLanguageUseCase, a PreferenceRepository and a
 * CoroutineDispatcher. Compared with GetTranslateFromLanguageUseCase_Factory, it takes
 * GetSystemLanguageUseCase as an extra input. The constructor stores the four providers without
 * resolving them. get() resolves them in declaration order and forwards the values through
 * newInstance, so each call yields a separate use case.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTranslateToLanguageUseCase_Factory implements Factory<GetTranslateToLanguageUseCase> {
  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The providers are kept as given, with nothing checked or fetched here. A provider that fails
   * is therefore only noticed at the first get().
   */
  public GetTranslateToLanguageUseCase_Factory(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.getSystemLanguageUseCaseProvider = getSystemLanguageUseCaseProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTranslateToLanguageUseCase get() {
    // All four values are fetched on every call. Because evaluation runs left to right, a failing
    // provider stops the ones after it from being queried.
    return newInstance(getLanguageByIdUseCaseProvider.get(), getSystemLanguageUseCaseProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTranslateToLanguageUseCase_Factory create(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTranslateToLanguageUseCase_Factory(getLanguageByIdUseCaseProvider, getSystemLanguageUseCaseProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static path that builds the use case from values already resolved, in the same four-argument
   * order as the constructor.
   */
  public static GetTranslateToLanguageUseCase newInstance(
      GetLanguageByIdUseCase getLanguageByIdUseCase,
      GetSystemLanguageUseCase getSystemLanguageUseCase, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetTranslateToLanguageUseCase(getLanguageByIdUseCase, getSystemLanguageUseCase, preferenceRepository, ioDispatcher);
  }
}
