/*
 * Supplies GetModeOneShotUseCase instances to Dagger by holding providers for a user repository, a
 * preference repository and a coroutine dispatcher. All three are resolved only inside get() and
 * passed to newInstance, which calls the use case constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetModeOneShotUseCase_Factory implements Factory<GetModeOneShotUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers and calls none of them, so a null provider is kept and first fails
   * with NullPointerException when get() runs.
   */
  public GetModeOneShotUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Every call resolves each provider once, in the same order as the constructor parameters, and
   * returns a new use case object.
   */
  @Override
  public GetModeOneShotUseCase get() {
    return newInstance(userRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetModeOneShotUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetModeOneShotUseCase_Factory(userRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static entry that skips the providers, for callers that already hold the three dependencies;
   * get() also builds through here.
   */
  public static GetModeOneShotUseCase newInstance(UserRepository userRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetModeOneShotUseCase(userRepository, preferenceRepository, ioDispatcher);
  }
}
