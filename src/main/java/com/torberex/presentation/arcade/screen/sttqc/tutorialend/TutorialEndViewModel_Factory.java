/*
 * Builds TutorialEndViewModel instances for Dagger from a SavedStateHandle provider and a
 * PostSttQcTutorialEndUseCase provider. The constructor and create only keep references to the
 * providers. Each get resolves both and passes them, in constructor order, to newInstance, which
 * calls the view model constructor.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.PostSttQcTutorialEndUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialEndViewModel_Factory implements Factory<TutorialEndViewModel> {
  /**
   * Both provider fields are final and set once, tying the factory to the providers it was built
   * with.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PostSttQcTutorialEndUseCase> postSttQcTutorialEndUseCaseProvider;

  public TutorialEndViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostSttQcTutorialEndUseCase> postSttQcTutorialEndUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.postSttQcTutorialEndUseCaseProvider = postSttQcTutorialEndUseCaseProvider;
  }

  @Override
  public TutorialEndViewModel get() {
    // Resolves both providers at call time, handle first and then use case, to match the
    // TutorialEndViewModel constructor. Every call constructs a new view model.
    return newInstance(savedStateHandleProvider.get(), postSttQcTutorialEndUseCaseProvider.get());
  }

  public static TutorialEndViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PostSttQcTutorialEndUseCase> postSttQcTutorialEndUseCaseProvider) {
    return new TutorialEndViewModel_Factory(savedStateHandleProvider, postSttQcTutorialEndUseCaseProvider);
  }

  /**
   * Static, so callers holding ready-made dependencies, for example in tests, can construct the
   * view model directly.
   */
  public static TutorialEndViewModel newInstance(SavedStateHandle savedStateHandle,
      PostSttQcTutorialEndUseCase postSttQcTutorialEndUseCase) {
    return new TutorialEndViewModel(savedStateHandle, postSttQcTutorialEndUseCase);
  }
}
