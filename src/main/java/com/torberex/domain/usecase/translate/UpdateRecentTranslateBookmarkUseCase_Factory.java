/*
 * Supplies UpdateRecentTranslateBookmarkUseCase by resolving a TranslateBookmarkRepository and a
 * CoroutineDispatcher from its providers on each get(), then forwarding them to newInstance(). It
 * needs the same two dependency types as ToggleTranslateBookmarkUseCase_Factory. The two factories
 * hold separate provider fields, so any sharing depends on what is passed in.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.TranslateBookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateRecentTranslateBookmarkUseCase_Factory implements Factory<UpdateRecentTranslateBookmarkUseCase> {
  /**
   * Final and set once in the constructor; the factory offers no way to replace the provider
   * afterwards.
   */
  private final Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateRecentTranslateBookmarkUseCase_Factory(
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.translateBookmarkRepositoryProvider = translateBookmarkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateRecentTranslateBookmarkUseCase get() {
    // The repository is resolved first and the dispatcher second, because Java evaluates arguments
    // left to right.
    return newInstance(translateBookmarkRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateRecentTranslateBookmarkUseCase_Factory create(
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateRecentTranslateBookmarkUseCase_Factory(translateBookmarkRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateRecentTranslateBookmarkUseCase newInstance(
      TranslateBookmarkRepository translateBookmarkRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateRecentTranslateBookmarkUseCase(translateBookmarkRepository, ioDispatcher);
  }
}
