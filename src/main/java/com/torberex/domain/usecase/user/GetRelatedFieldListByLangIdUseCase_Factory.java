/*
 * Assembles GetRelatedFieldListByLangIdUseCase from three dependencies: a
 * GetSystemLanguageIdUseCase, a UserRepository and a CoroutineDispatcher, each held behind a
 * provider. The constructor records the providers without calling them. get() resolves all three
 * and passes them to newInstance in the same order as the use case constructor's parameters.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;
import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Source of the system-language-id use case injected ahead of the repository. It is resolved first
 * in get().
 */
public final class GetRelatedFieldListByLangIdUseCase_Factory implements Factory<GetRelatedFieldListByLangIdUseCase> {
  private final Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRelatedFieldListByLangIdUseCase_Factory(
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getSystemLanguageIdUseCaseProvider = getSystemLanguageIdUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the language-id use case, then the repository, then the dispatcher, each once per
   * call, and returns a fresh use case. The argument order here must match the order newInstance
   * expects.
   */
  @Override
  public GetRelatedFieldListByLangIdUseCase get() {
    return newInstance(getSystemLanguageIdUseCaseProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, wrapping the three providers in a new factory.
   */
  public static GetRelatedFieldListByLangIdUseCase_Factory create(
      Provider<GetSystemLanguageIdUseCase> getSystemLanguageIdUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRelatedFieldListByLangIdUseCase_Factory(getSystemLanguageIdUseCaseProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies, with no provider involved.
   */
  public static GetRelatedFieldListByLangIdUseCase newInstance(
      GetSystemLanguageIdUseCase getSystemLanguageIdUseCase, UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetRelatedFieldListByLangIdUseCase(getSystemLanguageIdUseCase, userRepository, ioDispatcher);
  }
}
