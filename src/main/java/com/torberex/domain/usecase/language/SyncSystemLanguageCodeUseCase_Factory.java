/*
 * Assembles SyncSystemLanguageCodeUseCase objects from five providers: UserRepository,
 * PreferenceRepository, LangSetRepository, LanguageListRepository and a CoroutineDispatcher, the
 * widest set among these language factories. The fields are written once in the constructor and
 * only read in get(). get() requests one value from every provider and passes them positionally to
 * newInstance. Because a new use case is built on each get(), the factory holds no state beyond
 * the providers themselves.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LangSetRepository;
import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncSystemLanguageCodeUseCase_Factory implements Factory<SyncSystemLanguageCodeUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LangSetRepository> langSetRepositoryProvider;

  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SyncSystemLanguageCodeUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LangSetRepository> langSetRepositoryProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.langSetRepositoryProvider = langSetRepositoryProvider;
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SyncSystemLanguageCodeUseCase get() {
    // The five values are fetched left to right in constructor order. If a provider throws, the
    // ones after it are not called and no use case is created.
    return newInstance(userRepositoryProvider.get(), preferenceRepositoryProvider.get(), langSetRepositoryProvider.get(), languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SyncSystemLanguageCodeUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LangSetRepository> langSetRepositoryProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SyncSystemLanguageCodeUseCase_Factory(userRepositoryProvider, preferenceRepositoryProvider, langSetRepositoryProvider, languageListRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Each of the five parameters has a distinct type, so changing the constructor's parameter order
   * without updating this call fails to compile instead of miswiring a repository.
   */
  public static SyncSystemLanguageCodeUseCase newInstance(UserRepository userRepository,
      PreferenceRepository preferenceRepository, LangSetRepository langSetRepository,
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new SyncSystemLanguageCodeUseCase(userRepository, preferenceRepository, langSetRepository, languageListRepository, ioDispatcher);
  }
}
