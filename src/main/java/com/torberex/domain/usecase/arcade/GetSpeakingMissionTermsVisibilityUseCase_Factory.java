/*
 * Builds GetSpeakingMissionTermsVisibilityUseCase objects from a PreferenceRepository and a
 * CoroutineDispatcher: the constructor or create keeps one provider for each, and each get
 * resolves both and passes them to newInstance, which calls the use case constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSpeakingMissionTermsVisibilityUseCase_Factory implements Factory<GetSpeakingMissionTermsVisibilityUseCase> {
  /**
   * The only repository this use case receives; no ArcadeRepository is passed to it.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSpeakingMissionTermsVisibilityUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSpeakingMissionTermsVisibilityUseCase get() {
    // Resolves the preference repository first, then the dispatcher, and returns a new use case
    // per call.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSpeakingMissionTermsVisibilityUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSpeakingMissionTermsVisibilityUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order matches the use case constructor, preference repository then dispatcher.
   */
  public static GetSpeakingMissionTermsVisibilityUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetSpeakingMissionTermsVisibilityUseCase(preferenceRepository, ioDispatcher);
  }
}
