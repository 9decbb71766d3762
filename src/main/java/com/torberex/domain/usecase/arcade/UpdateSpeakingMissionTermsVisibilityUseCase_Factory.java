/*
 * Produces UpdateSpeakingMissionTermsVisibilityUseCase objects for Dagger from a
 * PreferenceRepository provider and an I/O CoroutineDispatcher provider. get is the only place the
 * providers are resolved, and it passes the resulting values to newInstance, which builds the use
 * case.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateSpeakingMissionTermsVisibilityUseCase_Factory implements Factory<UpdateSpeakingMissionTermsVisibilityUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateSpeakingMissionTermsVisibilityUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateSpeakingMissionTermsVisibilityUseCase get() {
    // Both providers are asked again on every call, so two calls give two separate use case
    // objects, each built from whatever the providers return then.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateSpeakingMissionTermsVisibilityUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Stores the providers as given with no null check, so a missing provider fails with a
    // NullPointerException only at get.
    return new UpdateSpeakingMissionTermsVisibilityUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateSpeakingMissionTermsVisibilityUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateSpeakingMissionTermsVisibilityUseCase(preferenceRepository, ioDispatcher);
  }
}
