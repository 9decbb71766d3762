/*
 * Builds EditProofreadUseCase objects from providers of a LiteRepository and a
 * CoroutineDispatcher. The constructor stores both providers. get() asks each one for a value on
 * every call and passes the pair to newInstance, so each request returns a newly constructed use
 * case.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EditProofreadUseCase_Factory implements Factory<EditProofreadUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EditProofreadUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EditProofreadUseCase get() {
    // Any exception thrown by a provider propagates out of get() unchanged, and no use case is
    // built.
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static EditProofreadUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EditProofreadUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  public static EditProofreadUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new EditProofreadUseCase(liteRepository, ioDispatcher);
  }
}
