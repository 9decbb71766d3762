/*
 * Builds GetLiteRequestGuideVisibilityByFlowUseCase objects for Dagger from two providers, one for
 * a PreferenceRepository and one for a CoroutineDispatcher. The static create only wraps the
 * providers without reading them. The get method reads both providers and passes the values to
 * newInstance, which is the single place the use case constructor is called.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLiteRequestGuideVisibilityByFlowUseCase_Factory implements Factory<GetLiteRequestGuideVisibilityByFlowUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLiteRequestGuideVisibilityByFlowUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Reads both providers on every call, the repository before the dispatcher because Java
   * evaluates arguments left to right. Each call constructs a new use case object.
   */
  @Override
  public GetLiteRequestGuideVisibilityByFlowUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLiteRequestGuideVisibilityByFlowUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLiteRequestGuideVisibilityByFlowUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLiteRequestGuideVisibilityByFlowUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLiteRequestGuideVisibilityByFlowUseCase(preferenceRepository, ioDispatcher);
  }
}
