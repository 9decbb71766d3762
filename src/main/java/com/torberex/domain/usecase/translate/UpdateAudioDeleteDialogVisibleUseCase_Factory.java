/*
 * Supplies UpdateAudioDeleteDialogVisibleUseCase, wiring in a PreferenceRepository and a
 * CoroutineDispatcher. The constructor stores the two providers, and get() resolves them in
 * declaration order. newInstance() makes the single constructor call, so it is the one place to
 * edit if the use case's constructor changes.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateAudioDeleteDialogVisibleUseCase_Factory implements Factory<UpdateAudioDeleteDialogVisibleUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateAudioDeleteDialogVisibleUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateAudioDeleteDialogVisibleUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, and neither provider is called here. A null provider is
   * accepted at this point and only fails with a NullPointerException when get() dereferences it.
   */
  public static UpdateAudioDeleteDialogVisibleUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateAudioDeleteDialogVisibleUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateAudioDeleteDialogVisibleUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateAudioDeleteDialogVisibleUseCase(preferenceRepository, ioDispatcher);
  }
}
