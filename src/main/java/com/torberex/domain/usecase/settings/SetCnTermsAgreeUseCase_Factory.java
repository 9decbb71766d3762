/*
 * Creates SetCnTermsAgreeUseCase objects for Dagger from a PreferenceStorage provider and a
 * CoroutineDispatcher provider. Building the factory only stores the providers. get() resolves
 * both at call time and delegates to newInstance, which calls the use case constructor, so every
 * call returns a new use case and the storage instance is whatever the provider supplies.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetCnTermsAgreeUseCase_Factory implements Factory<SetCnTermsAgreeUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SetCnTermsAgreeUseCase_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SetCnTermsAgreeUseCase get() {
    return newInstance(preferenceStorageProvider.get(), ioDispatcherProvider.get());
  }

  public static SetCnTermsAgreeUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SetCnTermsAgreeUseCase_Factory(preferenceStorageProvider, ioDispatcherProvider);
  }

  /**
   * This is the last step of the create, get, newInstance chain and the only place in this class
   * that calls the use case constructor.
   */
  public static SetCnTermsAgreeUseCase newInstance(PreferenceStorage preferenceStorage,
      CoroutineDispatcher ioDispatcher) {
    return new SetCnTermsAgreeUseCase(preferenceStorage, ioDispatcher);
  }
}
