/*
 * Builds UpdateVoiceEventTermsVisibilityUseCase objects for Dagger from two providers, one for a
 * PreferenceRepository and one for an IO CoroutineDispatcher. create and the constructor only
 * store the providers without resolving them. get resolves both at call time and passes them to
 * newInstance, which is the one place that calls the use case constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateVoiceEventTermsVisibilityUseCase_Factory implements Factory<UpdateVoiceEventTermsVisibilityUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateVoiceEventTermsVisibilityUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateVoiceEventTermsVisibilityUseCase get() {
    // Each call builds a new use case. The repository is fetched before the dispatcher, matching
    // the constructor's parameter order.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateVoiceEventTermsVisibilityUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateVoiceEventTermsVisibilityUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateVoiceEventTermsVisibilityUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    // Lets a caller that already holds both dependencies skip the providers entirely.
    return new UpdateVoiceEventTermsVisibilityUseCase(preferenceRepository, ioDispatcher);
  }
}
