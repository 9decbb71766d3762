/*
 * Supplies GetArcadeLanguagesUseCase instances, the only factory here with three dependencies: an
 * ArcadeRepository, a UserRepository and a CoroutineDispatcher. get resolves the three providers
 * and passes the values to newInstance in constructor order, which builds the use case; create and
 * the constructor only keep the providers.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArcadeLanguagesUseCase_Factory implements Factory<GetArcadeLanguagesUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  /**
   * The extra dependency of this factory, resolved on each get call alongside the other two.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArcadeLanguagesUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArcadeLanguagesUseCase get() {
    // The providers are resolved left to right, arcade repository, then user repository, then
    // dispatcher, and a new use case is returned each time.
    return newInstance(arcadeRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArcadeLanguagesUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArcadeLanguagesUseCase_Factory(arcadeRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the use case constructor: arcade repository, user repository,
   * dispatcher.
   */
  public static GetArcadeLanguagesUseCase newInstance(ArcadeRepository arcadeRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    return new GetArcadeLanguagesUseCase(arcadeRepository, userRepository, ioDispatcher);
  }
}
