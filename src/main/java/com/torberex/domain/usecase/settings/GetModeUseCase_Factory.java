/*
 * Builds GetModeUseCase objects from providers of a user repository, a preference repository and a
 * coroutine dispatcher, deferring every lookup until get() and constructing the object through
 * newInstance.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetModeUseCase_Factory implements Factory<GetModeUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Holds the dispatcher provider; its value becomes the third constructor argument of the use
   * case.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public GetModeUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Resolves all three providers on each call, so whether two use cases share a repository or
   * dispatcher depends on how those providers are scoped.
   */
  @Override
  public GetModeUseCase get() {
    return newInstance(userRepositoryProvider.get(), preferenceRepositoryProvider.get(), mainDispatcherProvider.get());
  }

  /**
   * Wraps the providers in a new factory without calling any of them.
   */
  public static GetModeUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new GetModeUseCase_Factory(userRepositoryProvider, preferenceRepositoryProvider, mainDispatcherProvider);
  }

  public static GetModeUseCase newInstance(UserRepository userRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher mainDispatcher) {
    return new GetModeUseCase(userRepository, preferenceRepository, mainDispatcher);
  }
}
