/*
 * Gives Dagger a way to build UpdateNewsNotShownDateUseCase from a PreferenceRepository and a
 * CoroutineDispatcher, each reached through a Provider. create stores the providers, and get pulls
 * one value from each and passes them to newInstance. Within this class, only newInstance calls
 * the use case constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateNewsNotShownDateUseCase_Factory implements Factory<UpdateNewsNotShownDateUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateNewsNotShownDateUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateNewsNotShownDateUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // dispatcher provider. A new use case is built on each call.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateNewsNotShownDateUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateNewsNotShownDateUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateNewsNotShownDateUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateNewsNotShownDateUseCase(preferenceRepository, ioDispatcher);
  }
}
