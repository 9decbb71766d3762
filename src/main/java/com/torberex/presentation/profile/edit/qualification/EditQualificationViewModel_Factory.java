/*
 * Builds EditQualificationViewModel instances from six Providers: a saved state handle, a profile
 * reader, a profile updater and three delete use cases. create wraps the Providers in a new
 * factory. Each get call pulls one value from every Provider and hands all six to newInstance,
 * which runs the constructor. No view model is cached, so each get returns a new instance, and
 * whether dependencies are shared depends only on the Providers.
 */
package com.torberex.presentation.profile.edit.qualification;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.user.DeleteUserAbroadUseCase;
import com.torberex.domain.usecase.user.DeleteUserCertificateUseCase;
import com.torberex.domain.usecase.user.DeleteUserEducationUseCase;
import com.torberex.domain.usecase.user.GetUserProfileUseCase;
import com.torberex.domain.usecase.user.UpdateUserProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditQualificationViewModel_Factory implements Factory<EditQualificationViewModel> {
  /**
   * Every dependency is held as a Provider, so it is resolved when get runs, not when the factory
   * is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider;

  private final Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;

  /**
   * The three delete use cases are separate types, so each gets its own Provider and constructor
   * parameter.
   */
  private final Provider<DeleteUserAbroadUseCase> deleteUserAbroadUseCaseProvider;

  private final Provider<DeleteUserCertificateUseCase> deleteUserCertificateUseCaseProvider;

  private final Provider<DeleteUserEducationUseCase> deleteUserEducationUseCaseProvider;

  public EditQualificationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<DeleteUserAbroadUseCase> deleteUserAbroadUseCaseProvider,
      Provider<DeleteUserCertificateUseCase> deleteUserCertificateUseCaseProvider,
      Provider<DeleteUserEducationUseCase> deleteUserEducationUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.deleteUserAbroadUseCaseProvider = deleteUserAbroadUseCaseProvider;
    this.deleteUserCertificateUseCaseProvider = deleteUserCertificateUseCaseProvider;
    this.deleteUserEducationUseCaseProvider = deleteUserEducationUseCaseProvider;
  }

  @Override
  public EditQualificationViewModel get() {
    // The arguments must follow the constructor's order: handle, get-profile, update-profile, then
    // the abroad, certificate and education delete use cases. The three delete use cases have
    // distinct types, so putting them in the wrong order would not compile.
    return newInstance(savedStateHandleProvider.get(), getUserProfileUseCaseProvider.get(), updateUserProfileUseCaseProvider.get(), deleteUserAbroadUseCaseProvider.get(), deleteUserCertificateUseCaseProvider.get(), deleteUserEducationUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call. Its parameters are in the same order as the constructor
   * and newInstance.
   */
  public static EditQualificationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider,
      Provider<DeleteUserAbroadUseCase> deleteUserAbroadUseCaseProvider,
      Provider<DeleteUserCertificateUseCase> deleteUserCertificateUseCaseProvider,
      Provider<DeleteUserEducationUseCase> deleteUserEducationUseCaseProvider) {
    return new EditQualificationViewModel_Factory(savedStateHandleProvider, getUserProfileUseCaseProvider, updateUserProfileUseCaseProvider, deleteUserAbroadUseCaseProvider, deleteUserCertificateUseCaseProvider, deleteUserEducationUseCaseProvider);
  }

  /**
   * Lets a caller that already holds all six values build the view model directly, without going
   * through any Provider.
   */
  public static EditQualificationViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserProfileUseCase getUserProfileUseCase,
      UpdateUserProfileUseCase updateUserProfileUseCase,
      DeleteUserAbroadUseCase deleteUserAbroadUseCase,
      DeleteUserCertificateUseCase deleteUserCertificateUseCase,
      DeleteUserEducationUseCase deleteUserEducationUseCase) {
    return new EditQualificationViewModel(savedStateHandle, getUserProfileUseCase, updateUserProfileUseCase, deleteUserAbroadUseCase, deleteUserCertificateUseCase, deleteUserEducationUseCase);
  }
}
