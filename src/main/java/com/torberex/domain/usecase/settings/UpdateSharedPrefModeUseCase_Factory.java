/*
 * Supplies UpdateSharedPrefModeUseCase objects through Dagger's Factory interface: the graph holds
 * a Provider of SettingsRepository, and each get() pulls a repository from it and hands it to
 * newInstance, which calls the constructor. Nothing is cached here, so every get() returns a new
 * use case.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSharedPrefModeUseCase_Factory implements Factory<UpdateSharedPrefModeUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public UpdateSharedPrefModeUseCase_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UpdateSharedPrefModeUseCase get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static UpdateSharedPrefModeUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UpdateSharedPrefModeUseCase_Factory(settingsRepositoryProvider);
  }

  public static UpdateSharedPrefModeUseCase newInstance(SettingsRepository settingsRepository) {
    return new UpdateSharedPrefModeUseCase(settingsRepository);
  }
}
