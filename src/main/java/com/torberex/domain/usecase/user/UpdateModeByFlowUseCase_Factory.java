/*
 * Supplies UpdateModeByFlowUseCase objects from three providers: a user repository, a preference
 * repository and an I/O coroutine dispatcher. On each get it pulls one value from each provider.
 * It hands them to newInstance, which calls the use case constructor in the same order.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateModeByFlowUseCase_Factory implements Factory<UpdateModeByFlowUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Nothing is resolved here; the providers are first asked for values in get.
   */
  public UpdateModeByFlowUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateModeByFlowUseCase get() {
    // Each call yields a fresh use case. Whether its repositories are shared depends on the
    // providers' own scoping.
    return newInstance(userRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point for wiring the factory into a graph, with the same effect as calling the
   * constructor.
   */
  public static UpdateModeByFlowUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateModeByFlowUseCase_Factory(userRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateModeByFlowUseCase newInstance(UserRepository userRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateModeByFlowUseCase(userRepository, preferenceRepository, ioDispatcher);
  }
}
