/*
 * Supplies GetVoiceEventTermsVisibilityUseCase objects to Dagger by pairing a PreferenceRepository
 * with an I/O CoroutineDispatcher. Both arrive as providers that are stored at construction and
 * resolved only inside get, which then delegates to newInstance for the actual constructor call.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetVoiceEventTermsVisibilityUseCase_Factory implements Factory<GetVoiceEventTermsVisibilityUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetVoiceEventTermsVisibilityUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetVoiceEventTermsVisibilityUseCase get() {
    // Each call resolves both providers again and constructs a fresh use case, so this factory
    // never caches what it returns.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetVoiceEventTermsVisibilityUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetVoiceEventTermsVisibilityUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case directly, with no
   * providers involved.
   */
  public static GetVoiceEventTermsVisibilityUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetVoiceEventTermsVisibilityUseCase(preferenceRepository, ioDispatcher);
  }
}
