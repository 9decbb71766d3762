/*
 * Builds the country settings view model from a saved state handle and a countries use case. get()
 * draws one value from each provider and passes them to newInstance, which calls the constructor.
 * create only wraps the two providers in a new factory. The argument order here must match the
 * view model constructor's parameter order.
 */
package com.torberex.presentation.setting.screen.country;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.util.GetCountriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingCountryViewModel_Factory implements Factory<SettingCountryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

  public SettingCountryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
  }

  @Override
  public SettingCountryViewModel get() {
    // Both providers are queried on every call, and newInstance always calls the constructor, so
    // each get() returns a new view model.
    return newInstance(savedStateHandleProvider.get(), getCountriesUseCaseProvider.get());
  }

  public static SettingCountryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider) {
    return new SettingCountryViewModel_Factory(savedStateHandleProvider, getCountriesUseCaseProvider);
  }

  public static SettingCountryViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCountriesUseCase getCountriesUseCase) {
    return new SettingCountryViewModel(savedStateHandle, getCountriesUseCase);
  }
}
