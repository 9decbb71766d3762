/*
 * Builds CountryRegionSelectorViewModel instances for Dagger. get resolves a SavedStateHandle and
 * the regions use case from their providers and hands both to newInstance, which calls the
 * constructor. Nothing is cached, so every get produces a new view model. create and newInstance
 * are static entry points, one taking providers and the other taking ready values.
 */
package com.torberex.presentation.event.screen.meta.countryregion;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.event.GetRegionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRegionSelectorViewModel_Factory implements Factory<CountryRegionSelectorViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetRegionsUseCase> getRegionsUseCaseProvider;

  public CountryRegionSelectorViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRegionsUseCase> getRegionsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getRegionsUseCaseProvider = getRegionsUseCaseProvider;
  }

  @Override
  public CountryRegionSelectorViewModel get() {
    // Providers are resolved in constructor order on every call: the saved state handle first,
    // then the regions use case.
    return newInstance(savedStateHandleProvider.get(), getRegionsUseCaseProvider.get());
  }

  public static CountryRegionSelectorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRegionsUseCase> getRegionsUseCaseProvider) {
    return new CountryRegionSelectorViewModel_Factory(savedStateHandleProvider, getRegionsUseCaseProvider);
  }

  public static CountryRegionSelectorViewModel newInstance(SavedStateHandle savedStateHandle,
      GetRegionsUseCase getRegionsUseCase) {
    // The argument order must match the CountryRegionSelectorViewModel constructor.
    return new CountryRegionSelectorViewModel(savedStateHandle, getRegionsUseCase);
  }
}
