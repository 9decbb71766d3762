/*
 * Assembles PostSignInUseCase objects from three providers: an AuthRepository, a
 * GetSystemLanguageUseCase and an IO CoroutineDispatcher. The language dependency is itself a use
 * case obtained through a provider, so any construction it needs happens inside get rather than
 * when this factory is created. get resolves the three in order and passes them to newInstance.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostSignInUseCase_Factory implements Factory<PostSignInUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps all three providers unresolved, so creating the factory has no side effects on the
   * dependencies.
   */
  public PostSignInUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.getSystemLanguageUseCaseProvider = getSystemLanguageUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PostSignInUseCase get() {
    // Arguments evaluate left to right: repository, then language use case, then dispatcher. A new
    // PostSignInUseCase results from every call.
    return newInstance(authRepositoryProvider.get(), getSystemLanguageUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static PostSignInUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostSignInUseCase_Factory(authRepositoryProvider, getSystemLanguageUseCaseProvider, ioDispatcherProvider);
  }

  public static PostSignInUseCase newInstance(AuthRepository authRepository,
      GetSystemLanguageUseCase getSystemLanguageUseCase, CoroutineDispatcher ioDispatcher) {
    // Parameter order must match the use case constructor, so a reordering there must be mirrored
    // here.
    return new PostSignInUseCase(authRepository, getSystemLanguageUseCase, ioDispatcher);
  }
}
