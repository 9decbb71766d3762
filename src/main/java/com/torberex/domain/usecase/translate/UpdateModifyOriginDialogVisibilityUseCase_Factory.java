/*
 * Creates UpdateModifyOriginDialogVisibilityUseCase from a PreferenceRepository provider and a
 * CoroutineDispatcher provider. Construction and create() only keep the providers; get() asks each
 * for a value and passes both to newInstance(). It has the same shape as the other
 * PreferenceRepository factories in this package, which differ only in the use case they build.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateModifyOriginDialogVisibilityUseCase_Factory implements Factory<UpdateModifyOriginDialogVisibilityUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateModifyOriginDialogVisibilityUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateModifyOriginDialogVisibilityUseCase get() {
    // Builds a new use case on every call. The factory keeps no reference to what it returns, so
    // the caller wholly owns the result.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateModifyOriginDialogVisibilityUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateModifyOriginDialogVisibilityUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateModifyOriginDialogVisibilityUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateModifyOriginDialogVisibilityUseCase(preferenceRepository, ioDispatcher);
  }
}
