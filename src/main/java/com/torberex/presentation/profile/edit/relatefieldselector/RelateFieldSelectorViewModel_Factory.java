/*
 * Builds RelateFieldSelectorViewModel instances from a SavedStateHandle and two use cases, one
 * that loads the related field list and one that updates the related field. The factory holds one
 * provider for each dependency rather than the values themselves. Each get call asks all three
 * providers in constructor order and passes the results to newInstance, which calls the
 * constructor directly.
 */
package com.torberex.presentation.profile.edit.relatefieldselector;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.user.GetRelatedFieldListByLangIdUseCase;
import com.torberex.domain.usecase.user.UpdateRelatedFieldUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelateFieldSelectorViewModel_Factory implements Factory<RelateFieldSelectorViewModel> {
  /**
   * Providers are kept instead of resolved values so that every get call reads the current value
   * from each provider.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetRelatedFieldListByLangIdUseCase> getRelatedFieldListByLangIdUseCaseProvider;

  private final Provider<UpdateRelatedFieldUseCase> updateRelatedFieldUseCaseProvider;

  public RelateFieldSelectorViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRelatedFieldListByLangIdUseCase> getRelatedFieldListByLangIdUseCaseProvider,
      Provider<UpdateRelatedFieldUseCase> updateRelatedFieldUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getRelatedFieldListByLangIdUseCaseProvider = getRelatedFieldListByLangIdUseCaseProvider;
    this.updateRelatedFieldUseCaseProvider = updateRelatedFieldUseCaseProvider;
  }

  @Override
  public RelateFieldSelectorViewModel get() {
    // Each call resolves every provider again, so the view model gets whatever instance each
    // provider's scope returns at that moment.
    return newInstance(savedStateHandleProvider.get(), getRelatedFieldListByLangIdUseCaseProvider.get(), updateRelatedFieldUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the three providers into a new factory; it stores them and
   * resolves nothing until get is called.
   */
  public static RelateFieldSelectorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRelatedFieldListByLangIdUseCase> getRelatedFieldListByLangIdUseCaseProvider,
      Provider<UpdateRelatedFieldUseCase> updateRelatedFieldUseCaseProvider) {
    return new RelateFieldSelectorViewModel_Factory(savedStateHandleProvider, getRelatedFieldListByLangIdUseCaseProvider, updateRelatedFieldUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers; parameter order mirrors the constructor.
   */
  public static RelateFieldSelectorViewModel newInstance(SavedStateHandle savedStateHandle,
      GetRelatedFieldListByLangIdUseCase getRelatedFieldListByLangIdUseCase,
      UpdateRelatedFieldUseCase updateRelatedFieldUseCase) {
    return new RelateFieldSelectorViewModel(savedStateHandle, getRelatedFieldListByLangIdUseCase, updateRelatedFieldUseCase);
  }
}
