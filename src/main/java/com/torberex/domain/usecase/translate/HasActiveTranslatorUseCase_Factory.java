/*
 * Builds HasActiveTranslatorUseCase objects from two providers, one for a TranslateRepository and
 * one for a CoroutineDispatcher. create() and the constructor only store the providers, and
 * nothing is resolved until get(). get() pulls one value from each provider and hands both to
 * newInstance(), which holds the constructor call.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.TranslateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HasActiveTranslatorUseCase_Factory implements Factory<HasActiveTranslatorUseCase> {
  /**
   * Kept unresolved so that each get() asks it again. A null here is not rejected; it only shows
   * up as a NullPointerException when get() runs.
   */
  private final Provider<TranslateRepository> translateRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HasActiveTranslatorUseCase_Factory(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HasActiveTranslatorUseCase get() {
    return newInstance(translateRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static HasActiveTranslatorUseCase_Factory create(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new HasActiveTranslatorUseCase_Factory(translateRepositoryProvider, ioDispatcherProvider);
  }

  public static HasActiveTranslatorUseCase newInstance(TranslateRepository translateRepository,
      CoroutineDispatcher ioDispatcher) {
    return new HasActiveTranslatorUseCase(translateRepository, ioDispatcher);
  }
}
