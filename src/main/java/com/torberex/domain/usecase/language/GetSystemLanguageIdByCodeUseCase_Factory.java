/*
 * Supplies GetSystemLanguageIdByCodeUseCase instances from a LanguageListRepository, a
 * PreferenceRepository and an IO CoroutineDispatcher, each reached through a javax.inject
 * Provider. The factory holds only these final provider fields. get() pulls one value from each,
 * in declaration order, and passes them to newInstance, the single call site of the use case
 * constructor. create() is a static equivalent of the public constructor.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSystemLanguageIdByCodeUseCase_Factory implements Factory<GetSystemLanguageIdByCodeUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  /**
   * Resolved between the list repository and the dispatcher on each get() call.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSystemLanguageIdByCodeUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Builds a new use case per call. If a provider throws, nothing is constructed and the exception
   * reaches the caller.
   */
  @Override
  public GetSystemLanguageIdByCodeUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSystemLanguageIdByCodeUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSystemLanguageIdByCodeUseCase_Factory(languageListRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSystemLanguageIdByCodeUseCase newInstance(
      LanguageListRepository languageListRepository, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSystemLanguageIdByCodeUseCase(languageListRepository, preferenceRepository, ioDispatcher);
  }
}
