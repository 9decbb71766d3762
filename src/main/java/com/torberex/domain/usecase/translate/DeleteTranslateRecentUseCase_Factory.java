/*
 * Assembles DeleteTranslateRecentUseCase for Dagger from three providers: the translation
 * repository, the use case that reads the recent translation list, and the IO dispatcher. get()
 * resolves the three in that order and passes them to newInstance, which forwards them unchanged
 * to the constructor, so argument order across create, the constructor and newInstance must stay
 * aligned.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.TranslateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteTranslateRecentUseCase_Factory implements Factory<DeleteTranslateRecentUseCase> {
  private final Provider<TranslateRepository> translateRepositoryProvider;

  /**
   * Supplies a use case rather than a repository, and it is asked for a value each time get()
   * runs.
   */
  private final Provider<GetTranslateRecentListUseCase> getTranslateRecentListUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DeleteTranslateRecentUseCase_Factory(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<GetTranslateRecentListUseCase> getTranslateRecentListUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.getTranslateRecentListUseCaseProvider = getTranslateRecentListUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DeleteTranslateRecentUseCase get() {
    return newInstance(translateRepositoryProvider.get(), getTranslateRecentListUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static DeleteTranslateRecentUseCase_Factory create(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<GetTranslateRecentListUseCase> getTranslateRecentListUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteTranslateRecentUseCase_Factory(translateRepositoryProvider, getTranslateRecentListUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order matches the use case constructor: repository, list use case, dispatcher.
   */
  public static DeleteTranslateRecentUseCase newInstance(TranslateRepository translateRepository,
      GetTranslateRecentListUseCase getTranslateRecentListUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new DeleteTranslateRecentUseCase(translateRepository, getTranslateRecentListUseCase, ioDispatcher);
  }
}
