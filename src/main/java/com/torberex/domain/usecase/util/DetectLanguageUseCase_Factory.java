/*
 * Constructs DetectLanguageUseCase for Dagger from four providers: a utility repository, two
 * language use cases (one checks whether a language type is supported, one looks a language up by
 * code) and an IO dispatcher. create only stores the providers, and get() resolves all four and
 * passes them through newInstance to the constructor.
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.repository.UtilRepository;
import com.torberex.domain.usecase.language.CheckSupportedLanguageTypeUseCase;
import com.torberex.domain.usecase.language.GetLanguageByCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DetectLanguageUseCase_Factory implements Factory<DetectLanguageUseCase> {
  private final Provider<UtilRepository> utilRepositoryProvider;

  /**
   * Both language use cases arrive as providers and are resolved only inside get(), not when the
   * factory is built.
   */
  private final Provider<CheckSupportedLanguageTypeUseCase> checkSupportedLanguageTypeUseCaseProvider;

  private final Provider<GetLanguageByCodeUseCase> getLanguageByCodeUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without calling any of them, so a provider that fails only shows up when
   * get() runs.
   */
  public DetectLanguageUseCase_Factory(Provider<UtilRepository> utilRepositoryProvider,
      Provider<CheckSupportedLanguageTypeUseCase> checkSupportedLanguageTypeUseCaseProvider,
      Provider<GetLanguageByCodeUseCase> getLanguageByCodeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.checkSupportedLanguageTypeUseCaseProvider = checkSupportedLanguageTypeUseCaseProvider;
    this.getLanguageByCodeUseCaseProvider = getLanguageByCodeUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DetectLanguageUseCase get() {
    // Resolves the four providers left to right in parameter order and builds a new use case on
    // each call.
    return newInstance(utilRepositoryProvider.get(), checkSupportedLanguageTypeUseCaseProvider.get(), getLanguageByCodeUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static DetectLanguageUseCase_Factory create(
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CheckSupportedLanguageTypeUseCase> checkSupportedLanguageTypeUseCaseProvider,
      Provider<GetLanguageByCodeUseCase> getLanguageByCodeUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DetectLanguageUseCase_Factory(utilRepositoryProvider, checkSupportedLanguageTypeUseCaseProvider, getLanguageByCodeUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the use case constructor: repository, supported-type check, code
   * lookup, dispatcher.
   */
  public static DetectLanguageUseCase newInstance(UtilRepository utilRepository,
      CheckSupportedLanguageTypeUseCase checkSupportedLanguageTypeUseCase,
      GetLanguageByCodeUseCase getLanguageByCodeUseCase, CoroutineDispatcher ioDispatcher) {
    return new DetectLanguageUseCase(utilRepository, checkSupportedLanguageTypeUseCase, getLanguageByCodeUseCase, ioDispatcher);
  }
}
