/*
 * Makes GetNewsPopupVisibleDateUseCase objects from two stored providers, a preference repository
 * and a coroutine dispatcher, which are resolved only when get() runs.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetNewsPopupVisibleDateUseCase_Factory implements Factory<GetNewsPopupVisibleDateUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * No provider is called or checked here; a null one surfaces as NullPointerException on the
   * first get().
   */
  public GetNewsPopupVisibleDateUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Looks up the repository, then the dispatcher, and builds a new use case from them through
   * newInstance.
   */
  @Override
  public GetNewsPopupVisibleDateUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetNewsPopupVisibleDateUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetNewsPopupVisibleDateUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Plain constructor call with no lookup, shared by get() and by callers outside the provider
   * graph.
   */
  public static GetNewsPopupVisibleDateUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetNewsPopupVisibleDateUseCase(preferenceRepository, ioDispatcher);
  }
}
