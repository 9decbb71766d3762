/*
 * Produces CheckIfUsingLanguageCampaignTimeDelayedUseCase instances for Dagger, wired to a
 * PreferenceStorage and a CoroutineDispatcher through providers. Nothing is fetched when the
 * factory is made. Each get() queries both providers and calls newInstance, which runs the use
 * case constructor, so no instance is cached here and reuse of the storage depends on its binding.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckIfUsingLanguageCampaignTimeDelayedUseCase_Factory implements Factory<CheckIfUsingLanguageCampaignTimeDelayedUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CheckIfUsingLanguageCampaignTimeDelayedUseCase_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Dagger's Factory is itself a Provider, so this class can be passed anywhere a Provider of the
   * use case is expected.
   */
  @Override
  public CheckIfUsingLanguageCampaignTimeDelayedUseCase get() {
    return newInstance(preferenceStorageProvider.get(), ioDispatcherProvider.get());
  }

  public static CheckIfUsingLanguageCampaignTimeDelayedUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CheckIfUsingLanguageCampaignTimeDelayedUseCase_Factory(preferenceStorageProvider, ioDispatcherProvider);
  }

  public static CheckIfUsingLanguageCampaignTimeDelayedUseCase newInstance(
      PreferenceStorage preferenceStorage, CoroutineDispatcher ioDispatcher) {
    return new CheckIfUsingLanguageCampaignTimeDelayedUseCase(preferenceStorage, ioDispatcher);
  }
}
