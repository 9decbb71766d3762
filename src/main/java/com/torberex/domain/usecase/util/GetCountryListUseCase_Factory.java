/*
 * Supplies GetCountryListUseCase instances for dependency injection: get() pulls a
 * CountryRepository and a CoroutineDispatcher from the two stored providers and passes them to
 * newInstance, which calls the use case constructor. The providers are asked again on every get()
 * call, so each call builds a new use case. create() and the constructor only store providers and
 * resolve nothing until get().
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.repository.CountryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCountryListUseCase_Factory implements Factory<GetCountryListUseCase> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCountryListUseCase_Factory(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCountryListUseCase get() {
    // Providers are resolved in constructor-argument order, repository first and dispatcher
    // second.
    return newInstance(countryRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCountryListUseCase_Factory create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCountryListUseCase_Factory(countryRepositoryProvider, ioDispatcherProvider);
  }

  public static GetCountryListUseCase newInstance(CountryRepository countryRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetCountryListUseCase(countryRepository, ioDispatcher);
  }
}
