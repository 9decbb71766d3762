/*
 * Builds PhoneNumberExistCheckViewModel instances from a system-language use case and a
 * phone-number-existence use case. Both arrive as Providers kept in final fields. get resolves
 * them and hands them to newInstance, which passes them to the constructor in the order language
 * then existence check.
 */
package com.torberex.presentation.auth.validation.exist;

import com.torberex.domain.usecase.auth.HasExistPhoneNumberUseCase;
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberExistCheckViewModel_Factory implements Factory<PhoneNumberExistCheckViewModel> {
  private final Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider;

  private final Provider<HasExistPhoneNumberUseCase> hasExistPhoneNumberUseCaseProvider;

  public PhoneNumberExistCheckViewModel_Factory(
      Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider,
      Provider<HasExistPhoneNumberUseCase> hasExistPhoneNumberUseCaseProvider) {
    this.getSystemLanguageUseCaseProvider = getSystemLanguageUseCaseProvider;
    this.hasExistPhoneNumberUseCaseProvider = hasExistPhoneNumberUseCaseProvider;
  }

  @Override
  public PhoneNumberExistCheckViewModel get() {
    // Both providers are read on every call, so two calls make two view models, each with values
    // fetched at that time.
    return newInstance(getSystemLanguageUseCaseProvider.get(), hasExistPhoneNumberUseCaseProvider.get());
  }

  public static PhoneNumberExistCheckViewModel_Factory create(
      Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider,
      Provider<HasExistPhoneNumberUseCase> hasExistPhoneNumberUseCaseProvider) {
    return new PhoneNumberExistCheckViewModel_Factory(getSystemLanguageUseCaseProvider, hasExistPhoneNumberUseCaseProvider);
  }

  /**
   * Lets code that already has both use cases build the view model without going through
   * providers.
   */
  public static PhoneNumberExistCheckViewModel newInstance(
      GetSystemLanguageUseCase getSystemLanguageUseCase,
      HasExistPhoneNumberUseCase hasExistPhoneNumberUseCase) {
    return new PhoneNumberExistCheckViewModel(getSystemLanguageUseCase, hasExistPhoneNumberUseCase);
  }
}
