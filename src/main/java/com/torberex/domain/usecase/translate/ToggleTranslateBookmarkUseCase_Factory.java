/*
 * Creates ToggleTranslateBookmarkUseCase from a TranslateBookmarkRepository provider and a
 * CoroutineDispatcher provider. The same repository type also feeds
 * UpdateRecentTranslateBookmarkUseCase_Factory. Whether both use cases see one repository object
 * depends only on the providers they are given. get() resolves both providers and forwards them to
 * newInstance().
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.TranslateBookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ToggleTranslateBookmarkUseCase_Factory implements Factory<ToggleTranslateBookmarkUseCase> {
  private final Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ToggleTranslateBookmarkUseCase_Factory(
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.translateBookmarkRepositoryProvider = translateBookmarkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ToggleTranslateBookmarkUseCase get() {
    // The repository is resolved before the dispatcher. If either provider throws, no use case is
    // built and the exception propagates out of get().
    return newInstance(translateBookmarkRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ToggleTranslateBookmarkUseCase_Factory create(
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ToggleTranslateBookmarkUseCase_Factory(translateBookmarkRepositoryProvider, ioDispatcherProvider);
  }

  public static ToggleTranslateBookmarkUseCase newInstance(
      TranslateBookmarkRepository translateBookmarkRepository, CoroutineDispatcher ioDispatcher) {
    return new ToggleTranslateBookmarkUseCase(translateBookmarkRepository, ioDispatcher);
  }
}
