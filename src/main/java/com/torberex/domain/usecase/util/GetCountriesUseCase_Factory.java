/*
 * Produces GetCountriesUseCase instances for Dagger from providers of a CountryRepository and a
 * coroutine dispatcher. The fields keep the providers rather than their values, so nothing is
 * resolved until get() runs and delegates to newInstance.
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.repository.CountryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCountriesUseCase_Factory implements Factory<GetCountriesUseCase> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCountriesUseCase_Factory(Provider<CountryRepository> countryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCountriesUseCase get() {
    // The repository provider is read before the dispatcher provider, and a new use case is
    // constructed on each call.
    return newInstance(countryRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCountriesUseCase_Factory create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCountriesUseCase_Factory(countryRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the use case directly from resolved arguments, without going through the providers.
   */
  public static GetCountriesUseCase newInstance(CountryRepository countryRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetCountriesUseCase(countryRepository, ioDispatcher);
  }
}
