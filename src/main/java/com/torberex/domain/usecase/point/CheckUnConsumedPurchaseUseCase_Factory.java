/*
 * Produces CheckUnConsumedPurchaseUseCase objects for Dagger from three dependencies: a
 * PointRepository, a ConsumePurchaseUseCase and a CoroutineDispatcher.
 * ConsumePurchaseUseCase_Factory implements Factory, and so Provider, for ConsumePurchaseUseCase,
 * so it can fill the middle provider slot, which makes one use case a dependency of another.
 * create stores the providers, get resolves them, and newInstance calls the constructor.
 */
package com.torberex.domain.usecase.point;

import com.torberex.domain.repository.PointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckUnConsumedPurchaseUseCase_Factory implements Factory<CheckUnConsumedPurchaseUseCase> {
  private final Provider<PointRepository> pointRepositoryProvider;

  private final Provider<ConsumePurchaseUseCase> consumePurchaseUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CheckUnConsumedPurchaseUseCase_Factory(Provider<PointRepository> pointRepositoryProvider,
      Provider<ConsumePurchaseUseCase> consumePurchaseUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.consumePurchaseUseCaseProvider = consumePurchaseUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CheckUnConsumedPurchaseUseCase get() {
    // Providers are resolved in constructor-argument order: repository, then the consume use case,
    // then the dispatcher. Each call builds a new CheckUnConsumedPurchaseUseCase, and if the
    // middle provider builds fresh objects, each one also gets its own ConsumePurchaseUseCase.
    return newInstance(pointRepositoryProvider.get(), consumePurchaseUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static CheckUnConsumedPurchaseUseCase_Factory create(
      Provider<PointRepository> pointRepositoryProvider,
      Provider<ConsumePurchaseUseCase> consumePurchaseUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CheckUnConsumedPurchaseUseCase_Factory(pointRepositoryProvider, consumePurchaseUseCaseProvider, ioDispatcherProvider);
  }

  public static CheckUnConsumedPurchaseUseCase newInstance(PointRepository pointRepository,
      ConsumePurchaseUseCase consumePurchaseUseCase, CoroutineDispatcher ioDispatcher) {
    return new CheckUnConsumedPurchaseUseCase(pointRepository, consumePurchaseUseCase, ioDispatcher);
  }
}
