/*
 * Builds EditExperienceViewModel instances from four Providers. create wraps them in a new
 * factory. Each get call pulls one value from every Provider and hands them to newInstance, which
 * runs the constructor. The factory caches no view model, so each get yields a new instance, and
 * whether dependencies are shared between instances depends only on what the Providers return.
 */
package com.torberex.presentation.profile.edit.experience;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.user.DeleteUserExperienceUseCase;
import com.torberex.domain.usecase.user.GetUserProfileUseCase;
import com.torberex.domain.usecase.user.UpdateUserProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditExperienceViewModel_Factory implements Factory<EditExperienceViewModel> {
  /**
   * Held as Providers rather than values, so each dependency is resolved when get runs, not when
   * the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider;

  private final Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

  private final Provider<DeleteUserExperienceUseCase> deleteUserExperienceUseCaseProvider;

  public EditExperienceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<DeleteUserExperienceUseCase> deleteUserExperienceUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.deleteUserExperienceUseCaseProvider = deleteUserExperienceUseCaseProvider;
  }

  @Override
  public EditExperienceViewModel get() {
    // The arguments go in the constructor's order: saved state handle, then the get-profile,
    // update-profile and delete-experience use cases. Reordering them here without changing the
    // constructor would not compile, since each position has a different type.
    return newInstance(savedStateHandleProvider.get(), getUserProfileUseCaseProvider.get(), updateUserProfileUseCaseProvider.get(), deleteUserExperienceUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, not a shared one.
   */
  public static EditExperienceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<DeleteUserExperienceUseCase> deleteUserExperienceUseCaseProvider) {
    return new EditExperienceViewModel_Factory(savedStateHandleProvider, getUserProfileUseCaseProvider, updateUserProfileUseCaseProvider, deleteUserExperienceUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the four values build the view model without going through
   * the Providers.
   */
  public static EditExperienceViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserProfileUseCase getUserProfileUseCase,
      UpdateUserProfileUseCase updateUserProfileUseCase,
      DeleteUserExperienceUseCase deleteUserExperienceUseCase) {
    return new EditExperienceViewModel(savedStateHandle, getUserProfileUseCase, updateUserProfileUseCase, deleteUserExperienceUseCase);
  }
}
