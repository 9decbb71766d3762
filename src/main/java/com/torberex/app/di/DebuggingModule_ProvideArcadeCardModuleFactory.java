/*
 * Supplies an ArcadeCardModule by passing an Activity and a PreferenceStorage, both taken from
 * providers on each get, to DebuggingModule.INSTANCE.provideArcadeCardModule. The result is
 * null-checked, and nothing is cached between calls.
 */
package com.torberex.app.di;

import android.app.Activity;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebuggingModule_ProvideArcadeCardModuleFactory implements Factory<ArcadeCardModule> {
  private final Provider<Activity> activityProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public DebuggingModule_ProvideArcadeCardModuleFactory(Provider<Activity> activityProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.activityProvider = activityProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public ArcadeCardModule get() {
    // The Activity is resolved before the PreferenceStorage, matching the module method's
    // parameter order.
    return provideArcadeCardModule(activityProvider.get(), preferenceStorageProvider.get());
  }

  public static DebuggingModule_ProvideArcadeCardModuleFactory create(
      Provider<Activity> activityProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new DebuggingModule_ProvideArcadeCardModuleFactory(activityProvider, preferenceStorageProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. It applies the same null check
   * that get uses.
   */
  public static ArcadeCardModule provideArcadeCardModule(Activity activity,
      PreferenceStorage preferenceStorage) {
    return Preconditions.checkNotNullFromProvides(DebuggingModule.INSTANCE.provideArcadeCardModule(activity, preferenceStorage));
  }
}
