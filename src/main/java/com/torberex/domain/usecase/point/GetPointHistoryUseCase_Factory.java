/*
 * Builds GetPointHistoryUseCase instances for Dagger from a PointRepository, a UserRepository and
 * a CoroutineDispatcher. The three providers are kept as final fields. get resolves each one and
 * hands the values to newInstance, which runs the constructor, while create offers a static way to
 * build the factory itself.
 */
package com.torberex.domain.usecase.point;

import com.torberex.domain.repository.PointRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPointHistoryUseCase_Factory implements Factory<GetPointHistoryUseCase> {
  private final Provider<PointRepository> pointRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPointHistoryUseCase_Factory(Provider<PointRepository> pointRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPointHistoryUseCase get() {
    // Argument order must match the GetPointHistoryUseCase constructor: point repository, user
    // repository, dispatcher. Because the two repository types differ, swapping them fails to
    // compile instead of passing silently.
    return newInstance(pointRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPointHistoryUseCase_Factory create(
      Provider<PointRepository> pointRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPointHistoryUseCase_Factory(pointRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetPointHistoryUseCase newInstance(PointRepository pointRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    return new GetPointHistoryUseCase(pointRepository, userRepository, ioDispatcher);
  }
}
