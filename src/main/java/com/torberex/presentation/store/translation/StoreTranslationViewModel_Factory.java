/*
 * Builds StoreTranslationViewModel for the dependency graph from eight providers: seven use cases
 * plus the SavedStateHandle. The constructor and create() only store the providers, and nothing is
 * resolved at that point. Each get() reads one value from every provider and forwards them to
 * newInstance, which calls the view model constructor in the same parameter order. To add or
 * remove a dependency, the field, both constructor-like signatures, get() and newInstance must all
 * change together.
 */
package com.torberex.presentation.store.translation;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.language.GetLanguageByTypeOnsShotUseCase;
import com.torberex.domain.usecase.language.GetSystemLanguageOneShotUseCase;
import com.torberex.domain.usecase.store.GetStoreImageCutTranslationsWithLangIdAtFlowUseCase;
import com.torberex.domain.usecase.store.GetStoreImageCutTranslationsWithLangIdUseCase;
import com.torberex.domain.usecase.store.SubmitCutTranslationUseCase;
import com.torberex.domain.usecase.store.ToggleTranslationLikeUseCase;
import com.torberex.domain.usecase.user.BlockContentAtFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreTranslationViewModel_Factory implements Factory<StoreTranslationViewModel> {
  private final Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider;

  private final Provider<GetLanguageByTypeOnsShotUseCase> getLanguageByTypeOnsShotUseCaseProvider;

  /**
   * This field name is shorter than its type name. It holds the non-flow variant of the store
   * image cut translation lookup, which reaches the constructor as the third argument.
   */
  private final Provider<GetStoreImageCutTranslationsWithLangIdUseCase> getStoreImageCutUseCaseProvider;

  /**
   * This is the flow variant of the provider above, and it reaches the constructor as the fourth
   * argument.
   */
  private final Provider<GetStoreImageCutTranslationsWithLangIdAtFlowUseCase> getStoreImageCutAtFlowUseCaseProvider;

  private final Provider<SubmitCutTranslationUseCase> submitCutTranslationUseCaseProvider;

  private final Provider<ToggleTranslationLikeUseCase> toggleTranslationLikeUseCaseProvider;

  private final Provider<BlockContentAtFlowUseCase> blockContentAtFlowUseCaseProvider;

  /**
   * The SavedStateHandle comes last, matching the final parameter of the view model constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StoreTranslationViewModel_Factory(
      Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider,
      Provider<GetLanguageByTypeOnsShotUseCase> getLanguageByTypeOnsShotUseCaseProvider,
      Provider<GetStoreImageCutTranslationsWithLangIdUseCase> getStoreImageCutUseCaseProvider,
      Provider<GetStoreImageCutTranslationsWithLangIdAtFlowUseCase> getStoreImageCutAtFlowUseCaseProvider,
      Provider<SubmitCutTranslationUseCase> submitCutTranslationUseCaseProvider,
      Provider<ToggleTranslationLikeUseCase> toggleTranslationLikeUseCaseProvider,
      Provider<BlockContentAtFlowUseCase> blockContentAtFlowUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // These assignments only keep references. No provider is called here, so building the factory
    // creates no use case or state handle.
    this.getSystemLanguageOneShotUseCaseProvider = getSystemLanguageOneShotUseCaseProvider;
    this.getLanguageByTypeOnsShotUseCaseProvider = getLanguageByTypeOnsShotUseCaseProvider;
    this.getStoreImageCutUseCaseProvider = getStoreImageCutUseCaseProvider;
    this.getStoreImageCutAtFlowUseCaseProvider = getStoreImageCutAtFlowUseCaseProvider;
    this.submitCutTranslationUseCaseProvider = submitCutTranslationUseCaseProvider;
    this.toggleTranslationLikeUseCaseProvider = toggleTranslationLikeUseCaseProvider;
    this.blockContentAtFlowUseCaseProvider = blockContentAtFlowUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StoreTranslationViewModel get() {
    // All eight providers are read on each call, in constructor order. Every argument has a
    // distinct type, so a swap here or in newInstance fails to compile instead of silently mixing
    // up dependencies.
    return newInstance(getSystemLanguageOneShotUseCaseProvider.get(), getLanguageByTypeOnsShotUseCaseProvider.get(), getStoreImageCutUseCaseProvider.get(), getStoreImageCutAtFlowUseCaseProvider.get(), submitCutTranslationUseCaseProvider.get(), toggleTranslationLikeUseCaseProvider.get(), blockContentAtFlowUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, taking the providers in the same
   * order.
   */
  public static StoreTranslationViewModel_Factory create(
      Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider,
      Provider<GetLanguageByTypeOnsShotUseCase> getLanguageByTypeOnsShotUseCaseProvider,
      Provider<GetStoreImageCutTranslationsWithLangIdUseCase> getStoreImageCutUseCaseProvider,
      Provider<GetStoreImageCutTranslationsWithLangIdAtFlowUseCase> getStoreImageCutAtFlowUseCaseProvider,
      Provider<SubmitCutTranslationUseCase> submitCutTranslationUseCaseProvider,
      Provider<ToggleTranslationLikeUseCase> toggleTranslationLikeUseCaseProvider,
      Provider<BlockContentAtFlowUseCase> blockContentAtFlowUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StoreTranslationViewModel_Factory(getSystemLanguageOneShotUseCaseProvider, getLanguageByTypeOnsShotUseCaseProvider, getStoreImageCutUseCaseProvider, getStoreImageCutAtFlowUseCaseProvider, submitCutTranslationUseCaseProvider, toggleTranslationLikeUseCaseProvider, blockContentAtFlowUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies, skipping the providers entirely.
   * This lets code that holds the eight values construct it the same way get() does.
   */
  public static StoreTranslationViewModel newInstance(
      GetSystemLanguageOneShotUseCase getSystemLanguageOneShotUseCase,
      GetLanguageByTypeOnsShotUseCase getLanguageByTypeOnsShotUseCase,
      GetStoreImageCutTranslationsWithLangIdUseCase getStoreImageCutUseCase,
      GetStoreImageCutTranslationsWithLangIdAtFlowUseCase getStoreImageCutAtFlowUseCase,
      SubmitCutTranslationUseCase submitCutTranslationUseCase,
      ToggleTranslationLikeUseCase toggleTranslationLikeUseCase,
      BlockContentAtFlowUseCase blockContentAtFlowUseCase, SavedStateHandle savedStateHandle) {
    return new StoreTranslationViewModel(getSystemLanguageOneShotUseCase, getLanguageByTypeOnsShotUseCase, getStoreImageCutUseCase, getStoreImageCutAtFlowUseCase, submitCutTranslationUseCase, toggleTranslationLikeUseCase, blockContentAtFlowUseCase, savedStateHandle);
  }
}
