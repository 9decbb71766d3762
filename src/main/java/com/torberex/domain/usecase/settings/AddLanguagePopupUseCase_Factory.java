/*
 * Builds AddLanguagePopupUseCase objects for Dagger from three providers: UserRepository,
 * PreferenceRepository and CoroutineDispatcher. The static create method stores them once. Each
 * get call resolves all three and passes them to newInstance, which runs the use case constructor
 * with the same argument order.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddLanguagePopupUseCase_Factory implements Factory<AddLanguagePopupUseCase> {
  /**
   * These three providers stay unresolved until get runs. The constructor, create and newInstance
   * all take them in the same order: user repository, preference repository, dispatcher.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AddLanguagePopupUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the user repository, then the preference repository, then the dispatcher, following
   * Java's left-to-right evaluation. Each call builds a new use case.
   */
  @Override
  public AddLanguagePopupUseCase get() {
    return newInstance(userRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AddLanguagePopupUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AddLanguagePopupUseCase_Factory(userRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static construction step that takes already-resolved dependencies. The parameter order must
   * match the use case constructor.
   */
  public static AddLanguagePopupUseCase newInstance(UserRepository userRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new AddLanguagePopupUseCase(userRepository, preferenceRepository, ioDispatcher);
  }
}
