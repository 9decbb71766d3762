/*
 * Builds UpdateNewsPopupVisibleDateUseCase instances on request from a PreferenceRepository
 * provider and a CoroutineDispatcher provider. The providers are fixed when the factory is built,
 * through create or the public constructor. They are read only when get runs, and get hands their
 * values to newInstance, which calls the use case constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateNewsPopupVisibleDateUseCase_Factory implements Factory<UpdateNewsPopupVisibleDateUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateNewsPopupVisibleDateUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateNewsPopupVisibleDateUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateNewsPopupVisibleDateUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateNewsPopupVisibleDateUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * This can be called without a factory when both dependencies are already at hand. Because get
   * funnels through here, the use case construction for this factory lives in one place.
   */
  public static UpdateNewsPopupVisibleDateUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateNewsPopupVisibleDateUseCase(preferenceRepository, ioDispatcher);
  }
}
