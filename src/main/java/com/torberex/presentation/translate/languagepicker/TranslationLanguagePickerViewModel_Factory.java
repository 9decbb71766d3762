/*
 * Builds TranslationLanguagePickerViewModel instances for Dagger from six use-case providers. The
 * constructor or create() stores the providers. Each get() call then pulls one value from every
 * provider, in constructor order, and passes them to newInstance, which calls the view model's
 * constructor directly. Because the factory keeps providers instead of resolved objects, lookup is
 * deferred until get() and repeats on every call. Whether instances are shared is therefore
 * decided by how each provider is scoped.
 */
package com.torberex.presentation.translate.languagepicker;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.language.GetLanguageByTypeUseCase;
import com.torberex.domain.usecase.translate.GetRecentSelectLanguageListUseCase;
import com.torberex.domain.usecase.translate.UpdateRecentSelectLanguageUseCase;
import com.torberex.domain.usecase.translate.UpdateTranslateFromLanguageIdUseCase;
import com.torberex.domain.usecase.translate.UpdateTranslateToLanguageIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationLanguagePickerViewModel_Factory implements Factory<TranslationLanguagePickerViewModel> {
  /**
   * Each field holds a Provider instead of a use case, so nothing is resolved until get() runs;
   * the six fields line up one-to-one with the view model's constructor parameters.
   */
  private final Provider<GetLanguageByTypeUseCase> getLanguageByTypeUseCaseProvider;

  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<UpdateTranslateFromLanguageIdUseCase> updateTranslateFromLanguageIdUseCaseProvider;

  private final Provider<UpdateTranslateToLanguageIdUseCase> updateTranslateToLanguageIdUseCaseProvider;

  private final Provider<GetRecentSelectLanguageListUseCase> getRecentSelectLanguageListUseCaseProvider;

  private final Provider<UpdateRecentSelectLanguageUseCase> updateRecentSelectLanguageUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no use cases.
   */
  public TranslationLanguagePickerViewModel_Factory(
      Provider<GetLanguageByTypeUseCase> getLanguageByTypeUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<UpdateTranslateFromLanguageIdUseCase> updateTranslateFromLanguageIdUseCaseProvider,
      Provider<UpdateTranslateToLanguageIdUseCase> updateTranslateToLanguageIdUseCaseProvider,
      Provider<GetRecentSelectLanguageListUseCase> getRecentSelectLanguageListUseCaseProvider,
      Provider<UpdateRecentSelectLanguageUseCase> updateRecentSelectLanguageUseCaseProvider) {
    this.getLanguageByTypeUseCaseProvider = getLanguageByTypeUseCaseProvider;
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.updateTranslateFromLanguageIdUseCaseProvider = updateTranslateFromLanguageIdUseCaseProvider;
    this.updateTranslateToLanguageIdUseCaseProvider = updateTranslateToLanguageIdUseCaseProvider;
    this.getRecentSelectLanguageListUseCaseProvider = getRecentSelectLanguageListUseCaseProvider;
    this.updateRecentSelectLanguageUseCaseProvider = updateRecentSelectLanguageUseCaseProvider;
  }

  @Override
  public TranslationLanguagePickerViewModel get() {
    // Asks every provider for a value on each call. Two calls give two view models, and they share
    // a use case only if that provider returns the same object each time.
    return newInstance(getLanguageByTypeUseCaseProvider.get(), getLanguageByIdUseCaseProvider.get(), updateTranslateFromLanguageIdUseCaseProvider.get(), updateTranslateToLanguageIdUseCaseProvider.get(), getRecentSelectLanguageListUseCaseProvider.get(), updateRecentSelectLanguageUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. The parameter order must match the constructor and
   * newInstance, because all three pass the six values by position, and any two of the same type
   * could be swapped silently.
   */
  public static TranslationLanguagePickerViewModel_Factory create(
      Provider<GetLanguageByTypeUseCase> getLanguageByTypeUseCaseProvider,
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<UpdateTranslateFromLanguageIdUseCase> updateTranslateFromLanguageIdUseCaseProvider,
      Provider<UpdateTranslateToLanguageIdUseCase> updateTranslateToLanguageIdUseCaseProvider,
      Provider<GetRecentSelectLanguageListUseCase> getRecentSelectLanguageListUseCaseProvider,
      Provider<UpdateRecentSelectLanguageUseCase> updateRecentSelectLanguageUseCaseProvider) {
    return new TranslationLanguagePickerViewModel_Factory(getLanguageByTypeUseCaseProvider, getLanguageByIdUseCaseProvider, updateTranslateFromLanguageIdUseCaseProvider, updateTranslateToLanguageIdUseCaseProvider, getRecentSelectLanguageListUseCaseProvider, updateRecentSelectLanguageUseCaseProvider);
  }

  /**
   * Skips the providers and takes already built use cases, so the view model can be created with
   * the same argument order without going through Dagger.
   */
  public static TranslationLanguagePickerViewModel newInstance(
      GetLanguageByTypeUseCase getLanguageByTypeUseCase,
      GetLanguageByIdUseCase getLanguageByIdUseCase,
      UpdateTranslateFromLanguageIdUseCase updateTranslateFromLanguageIdUseCase,
      UpdateTranslateToLanguageIdUseCase updateTranslateToLanguageIdUseCase,
      GetRecentSelectLanguageListUseCase getRecentSelectLanguageListUseCase,
      UpdateRecentSelectLanguageUseCase updateRecentSelectLanguageUseCase) {
    return new TranslationLanguagePickerViewModel(getLanguageByTypeUseCase, getLanguageByIdUseCase, updateTranslateFromLanguageIdUseCase, updateTranslateToLanguageIdUseCase, getRecentSelectLanguageListUseCase, updateRecentSelectLanguageUseCase);
  }
}
