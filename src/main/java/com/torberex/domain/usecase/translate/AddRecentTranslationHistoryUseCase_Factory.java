/*
 * Builds AddRecentTranslationHistoryUseCase objects for Dagger from a translation repository
 * provider and an IO dispatcher provider. create wraps the providers in a factory, get() pulls a
 * value from each and hands them to newInstance, and newInstance calls the use case constructor.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.TranslateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddRecentTranslationHistoryUseCase_Factory implements Factory<AddRecentTranslationHistoryUseCase> {
  private final Provider<TranslateRepository> translateRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AddRecentTranslationHistoryUseCase_Factory(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AddRecentTranslationHistoryUseCase get() {
    // Providers are read on every call rather than once in the constructor, so the use case
    // receives whatever each provider returns at that moment.
    return newInstance(translateRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AddRecentTranslationHistoryUseCase_Factory create(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AddRecentTranslationHistoryUseCase_Factory(translateRepositoryProvider, ioDispatcherProvider);
  }

  public static AddRecentTranslationHistoryUseCase newInstance(
      TranslateRepository translateRepository, CoroutineDispatcher ioDispatcher) {
    return new AddRecentTranslationHistoryUseCase(translateRepository, ioDispatcher);
  }
}
