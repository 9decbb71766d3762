/*
 * Builds EditIntroductionViewModel instances from three Providers. create wraps them in a new
 * factory, and each get call pulls one value from every Provider and passes them to newInstance,
 * which runs the constructor. The factory caches no view model, so every get returns a fresh
 * instance.
 */
package com.torberex.presentation.profile.edit.introduction;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.user.GetUserProfileUseCase;
import com.torberex.domain.usecase.user.UpdateUserSelfIntroductionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditIntroductionViewModel_Factory implements Factory<EditIntroductionViewModel> {
  /**
   * Held as Providers, so each dependency is resolved when get runs rather than when the factory
   * is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider;

  private final Provider<UpdateUserSelfIntroductionUseCase> updateUserSelfIntroductionUseCaseProvider;

  public EditIntroductionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<UpdateUserSelfIntroductionUseCase> updateUserSelfIntroductionUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.updateUserSelfIntroductionUseCaseProvider = updateUserSelfIntroductionUseCaseProvider;
  }

  @Override
  public EditIntroductionViewModel get() {
    // The arguments follow the constructor's order: saved state handle, the get-profile use case,
    // then the self-introduction update use case.
    return newInstance(savedStateHandleProvider.get(), getUserProfileUseCaseProvider.get(), updateUserSelfIntroductionUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call.
   */
  public static EditIntroductionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<UpdateUserSelfIntroductionUseCase> updateUserSelfIntroductionUseCaseProvider) {
    return new EditIntroductionViewModel_Factory(savedStateHandleProvider, getUserProfileUseCaseProvider, updateUserSelfIntroductionUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the three values build the view model without Providers.
   */
  public static EditIntroductionViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserProfileUseCase getUserProfileUseCase,
      UpdateUserSelfIntroductionUseCase updateUserSelfIntroductionUseCase) {
    return new EditIntroductionViewModel(savedStateHandle, getUserProfileUseCase, updateUserSelfIntroductionUseCase);
  }
}
