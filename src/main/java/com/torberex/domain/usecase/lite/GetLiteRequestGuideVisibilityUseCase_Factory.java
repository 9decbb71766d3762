/*
 * Supplies GetLiteRequestGuideVisibilityUseCase to Dagger. It keeps a PreferenceRepository
 * provider and a CoroutineDispatcher provider, resolves both inside get, and hands the values to
 * newInstance, which calls the use case constructor.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLiteRequestGuideVisibilityUseCase_Factory implements Factory<GetLiteRequestGuideVisibilityUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers. Nothing is resolved until get runs, so building this factory does
   * not touch the repository or dispatcher bindings.
   */
  public GetLiteRequestGuideVisibilityUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLiteRequestGuideVisibilityUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLiteRequestGuideVisibilityUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLiteRequestGuideVisibilityUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller that already holds a repository and dispatcher skip the providers. The argument
   * order matches the use case constructor.
   */
  public static GetLiteRequestGuideVisibilityUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLiteRequestGuideVisibilityUseCase(preferenceRepository, ioDispatcher);
  }
}
