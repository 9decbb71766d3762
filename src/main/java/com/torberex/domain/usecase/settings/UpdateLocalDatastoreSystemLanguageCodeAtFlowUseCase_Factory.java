/*
 * Records a preference-repository provider and a coroutine-dispatcher provider, through the
 * constructor or create; every get() resolves both and builds an
 * UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase through newInstance.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase_Factory implements Factory<UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * No lookup happens here, so building the factory never creates a repository; a null provider
   * fails only when get() calls it.
   */
  public UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Returns a new object per call, built from whatever the two providers return at that time,
   * repository first.
   */
  @Override
  public UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes resolved dependencies directly, for use inside get() or by callers outside the provider
   * graph.
   */
  public static UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateLocalDatastoreSystemLanguageCodeAtFlowUseCase(preferenceRepository, ioDispatcher);
  }
}
