/*
 * Produces SubmitCouponUseCase instances for Dagger; besides the UserRepository and dispatcher, it
 * also needs a PreferenceRepository. The three providers are stored on construction. get()
 * resolves them left to right (user repository, preference repository, dispatcher) and passes the
 * three values to newInstance, which builds a new use case on each call.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitCouponUseCase_Factory implements Factory<SubmitCouponUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Looked up on each get() call, like the other two providers, so the use case receives whatever
   * preference repository the graph supplies at that moment.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmitCouponUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubmitCouponUseCase get() {
    return newInstance(userRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SubmitCouponUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmitCouponUseCase_Factory(userRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Argument order follows the use case constructor: user repository, preference repository,
   * dispatcher. The two repository types differ, so swapping them fails to compile.
   */
  public static SubmitCouponUseCase newInstance(UserRepository userRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new SubmitCouponUseCase(userRepository, preferenceRepository, ioDispatcher);
  }
}
