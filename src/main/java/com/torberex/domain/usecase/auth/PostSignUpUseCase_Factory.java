/*
 * Assembles PostSignUpUseCase objects from an AuthRepository, a GetSystemLanguageUseCase and an IO
 * CoroutineDispatcher, each held as a provider. The constructor and create only store the
 * providers. get resolves all three on each call and hands them to newInstance, which is the only
 * caller of the use case constructor.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.AuthRepository;
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostSignUpUseCase_Factory implements Factory<PostSignUpUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * No provider is invoked during construction, so a failing dependency surfaces only on get.
   */
  public PostSignUpUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.getSystemLanguageUseCaseProvider = getSystemLanguageUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PostSignUpUseCase get() {
    // Resolves the repository first, then the language use case, then the dispatcher, and builds a
    // new use case each time.
    return newInstance(authRepositoryProvider.get(), getSystemLanguageUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static PostSignUpUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PostSignUpUseCase_Factory(authRepositoryProvider, getSystemLanguageUseCaseProvider, ioDispatcherProvider);
  }

  public static PostSignUpUseCase newInstance(AuthRepository authRepository,
      GetSystemLanguageUseCase getSystemLanguageUseCase, CoroutineDispatcher ioDispatcher) {
    // Usable without Dagger when the three dependencies are already available.
    return new PostSignUpUseCase(authRepository, getSystemLanguageUseCase, ioDispatcher);
  }
}
