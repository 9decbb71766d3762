/*
 * Builds UpdateAiplusToneIndexUseCase from a PreferenceRepository and a CoroutineDispatcher. Each
 * is fetched from its provider when get() runs and passed on through newInstance(), which holds
 * the single constructor call.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateAiplusToneIndexUseCase_Factory implements Factory<UpdateAiplusToneIndexUseCase> {
  /**
   * Kept as a Provider so the repository is looked up on each get(), not once when the factory is
   * built. If the provider returns different objects, one factory can therefore yield use cases
   * bound to different repositories.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateAiplusToneIndexUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateAiplusToneIndexUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateAiplusToneIndexUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateAiplusToneIndexUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateAiplusToneIndexUseCase newInstance(PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateAiplusToneIndexUseCase(preferenceRepository, ioDispatcher);
  }
}
