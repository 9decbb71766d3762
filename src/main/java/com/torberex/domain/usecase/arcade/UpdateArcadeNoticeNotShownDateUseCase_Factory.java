/*
 * Supplies UpdateArcadeNoticeNotShownDateUseCase objects to Dagger using a PreferenceRepository
 * and an I/O CoroutineDispatcher rather than the arcade repository. The two providers are stored
 * at construction, resolved only inside get, and forwarded to newInstance for the constructor
 * call.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateArcadeNoticeNotShownDateUseCase_Factory implements Factory<UpdateArcadeNoticeNotShownDateUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateArcadeNoticeNotShownDateUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateArcadeNoticeNotShownDateUseCase get() {
    // The preference repository provider is queried first, then the dispatcher provider, and a
    // fresh use case comes back on each call.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateArcadeNoticeNotShownDateUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateArcadeNoticeNotShownDateUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold a PreferenceRepository and a dispatcher construct the use case
   * without going through providers.
   */
  public static UpdateArcadeNoticeNotShownDateUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateArcadeNoticeNotShownDateUseCase(preferenceRepository, ioDispatcher);
  }
}
