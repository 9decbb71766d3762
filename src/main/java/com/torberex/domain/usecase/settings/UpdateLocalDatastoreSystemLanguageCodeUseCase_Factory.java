/*
 * Supplies UpdateLocalDatastoreSystemLanguageCodeUseCase objects to Dagger. It builds each one
 * from a PreferenceRepository and a CoroutineDispatcher, both reached through Provider objects.
 * create wraps the two providers in a factory, and get resolves them on each call. newInstance
 * makes the constructor call that get relies on, so code that already holds both objects can build
 * the use case without providers.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateLocalDatastoreSystemLanguageCodeUseCase_Factory implements Factory<UpdateLocalDatastoreSystemLanguageCodeUseCase> {
  /**
   * Holding Provider objects instead of values defers the repository lookup until get is called.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateLocalDatastoreSystemLanguageCodeUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateLocalDatastoreSystemLanguageCodeUseCase get() {
    // Both providers are queried again on every call, so each call returns a new use case. Whether
    // it shares its repository and dispatcher with other instances depends on how those providers
    // are scoped.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateLocalDatastoreSystemLanguageCodeUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateLocalDatastoreSystemLanguageCodeUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateLocalDatastoreSystemLanguageCodeUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateLocalDatastoreSystemLanguageCodeUseCase(preferenceRepository, ioDispatcher);
  }
}
