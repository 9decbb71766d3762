/*
 * Builds ProfileViewModel objects for Dagger from eight Providers, one per constructor parameter.
 * The providers are kept as fields, and each get() call asks every provider for a value once and
 * then creates a new ViewModel through newInstance. The static create and newInstance methods give
 * the same two steps without an instance: create wraps the constructor, and newInstance wraps the
 * ProfileViewModel constructor. No state is shared between calls except the providers themselves,
 * so whether two ViewModels share a use case depends only on what each provider returns.
 */
package com.torberex.presentation.profile;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.language.GetSystemLanguageOneShotUseCase;
import com.torberex.domain.usecase.user.DeleteProfileImageUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.domain.usecase.user.GetUserProfileUseCase;
import com.torberex.domain.usecase.user.ReportUserUseCase;
import com.torberex.domain.usecase.user.UpdateProfileImageUseCase;
import com.torberex.domain.usecase.util.GetShortUrlAtFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider;

  private final Provider<ReportUserUseCase> reportUserUseCaseProvider;

  private final Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider;

  private final Provider<GetShortUrlAtFlowUseCase> getShortUrlAtFlowUseCaseProvider;

  private final Provider<UpdateProfileImageUseCase> updateProfileImageUseCaseProvider;

  private final Provider<DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public ProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<ReportUserUseCase> reportUserUseCaseProvider,
      Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider,
      Provider<GetShortUrlAtFlowUseCase> getShortUrlAtFlowUseCaseProvider,
      Provider<UpdateProfileImageUseCase> updateProfileImageUseCaseProvider,
      Provider<DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.reportUserUseCaseProvider = reportUserUseCaseProvider;
    this.getSystemLanguageOneShotUseCaseProvider = getSystemLanguageOneShotUseCaseProvider;
    this.getShortUrlAtFlowUseCaseProvider = getShortUrlAtFlowUseCaseProvider;
    this.updateProfileImageUseCaseProvider = updateProfileImageUseCaseProvider;
    this.deleteProfileImageUseCaseProvider = deleteProfileImageUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Makes eight provider calls per ViewModel, passed in the constructor's parameter order. All
    // eight parameter types differ, so putting two of them in the wrong order would not type-check
    // rather than silently swapping dependencies. A provider that throws stops creation before any
    // ViewModel is constructed.
    return newInstance(savedStateHandleProvider.get(), getUserInfoUseCaseProvider.get(), getUserProfileUseCaseProvider.get(), reportUserUseCaseProvider.get(), getSystemLanguageOneShotUseCaseProvider.get(), getShortUrlAtFlowUseCaseProvider.get(), updateProfileImageUseCaseProvider.get(), deleteProfileImageUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor with no added checks, so a null provider is accepted here
   * and fails only when get() dereferences it.
   */
  public static ProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      Provider<ReportUserUseCase> reportUserUseCaseProvider,
      Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider,
      Provider<GetShortUrlAtFlowUseCase> getShortUrlAtFlowUseCaseProvider,
      Provider<UpdateProfileImageUseCase> updateProfileImageUseCaseProvider,
      Provider<DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider) {
    return new ProfileViewModel_Factory(savedStateHandleProvider, getUserInfoUseCaseProvider, getUserProfileUseCaseProvider, reportUserUseCaseProvider, getSystemLanguageOneShotUseCaseProvider, getShortUrlAtFlowUseCaseProvider, updateProfileImageUseCaseProvider, deleteProfileImageUseCaseProvider);
  }

  /**
   * Lets code that already holds all eight dependencies build a ViewModel without providers.
   * Arguments pass straight through, so any validation is left to the ProfileViewModel
   * constructor.
   */
  public static ProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserInfoUseCase getUserInfoUseCase, GetUserProfileUseCase getUserProfileUseCase,
      ReportUserUseCase reportUserUseCase,
      GetSystemLanguageOneShotUseCase getSystemLanguageOneShotUseCase,
      GetShortUrlAtFlowUseCase getShortUrlAtFlowUseCase,
      UpdateProfileImageUseCase updateProfileImageUseCase,
      DeleteProfileImageUseCase deleteProfileImageUseCase) {
    return new ProfileViewModel(savedStateHandle, getUserInfoUseCase, getUserProfileUseCase, reportUserUseCase, getSystemLanguageOneShotUseCase, getShortUrlAtFlowUseCase, updateProfileImageUseCase, deleteProfileImageUseCase);
  }
}
