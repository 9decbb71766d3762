/*
 * Supplies a DebugDrawer to Dagger by taking an Activity and five drawer modules from their
 * providers and passing them to DebuggingModule.INSTANCE.provideDebugDrawer. The constructor only
 * stores the six providers, and nothing is resolved until get() runs. Each get() asks every
 * provider again and calls the module method again.
 */
package com.torberex.app.di;

import android.app.Activity;

import dagger.internal.Factory;

import io.palaima.debugdrawer.DebugDrawer;
import io.palaima.debugdrawer.commons.BuildModule;
import io.palaima.debugdrawer.commons.DeviceModule;
import io.palaima.debugdrawer.commons.SettingsModule;

import javax.inject.Provider;

public final class DebuggingModule_ProvideDebugDrawerFactory implements Factory<DebugDrawer> {
  private final Provider<Activity> activityProvider;

  private final Provider<BuildModule> buildModuleProvider;

  private final Provider<DeviceModule> deviceModuleProvider;

  private final Provider<ApiServerSelectModule> apiServerSelectModuleProvider;

  private final Provider<ArcadeCardModule> arcadeCardModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  public DebuggingModule_ProvideDebugDrawerFactory(Provider<Activity> activityProvider,
      Provider<BuildModule> buildModuleProvider, Provider<DeviceModule> deviceModuleProvider,
      Provider<ApiServerSelectModule> apiServerSelectModuleProvider,
      Provider<ArcadeCardModule> arcadeCardModuleProvider,
      Provider<SettingsModule> settingsModuleProvider) {
    this.activityProvider = activityProvider;
    this.buildModuleProvider = buildModuleProvider;
    this.deviceModuleProvider = deviceModuleProvider;
    this.apiServerSelectModuleProvider = apiServerSelectModuleProvider;
    this.arcadeCardModuleProvider = arcadeCardModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
  }

  @Override
  public DebugDrawer get() {
    // Providers are read in the same order as the module method's parameters. Unlike the sibling
    // factories, the result is not passed through Preconditions.checkNotNullFromProvides, so
    // whatever the module returns reaches the caller as is.
    return provideDebugDrawer(activityProvider.get(), buildModuleProvider.get(), deviceModuleProvider.get(), apiServerSelectModuleProvider.get(), arcadeCardModuleProvider.get(), settingsModuleProvider.get());
  }

  /**
   * create only wraps the providers and calls none of them, so wiring this factory does not yet
   * need an Activity or any module instance.
   */
  public static DebuggingModule_ProvideDebugDrawerFactory create(Provider<Activity> activityProvider,
      Provider<BuildModule> buildModuleProvider, Provider<DeviceModule> deviceModuleProvider,
      Provider<ApiServerSelectModule> apiServerSelectModuleProvider,
      Provider<ArcadeCardModule> arcadeCardModuleProvider,
      Provider<SettingsModule> settingsModuleProvider) {
    return new DebuggingModule_ProvideDebugDrawerFactory(activityProvider, buildModuleProvider, deviceModuleProvider, apiServerSelectModuleProvider, arcadeCardModuleProvider, settingsModuleProvider);
  }

  /**
   * Callers that already hold all six instances can use this to skip the providers; it delegates
   * straight to the module singleton.
   */
  public static DebugDrawer provideDebugDrawer(Activity activity, BuildModule buildModule,
      DeviceModule deviceModule, ApiServerSelectModule apiServerSelectModule,
      ArcadeCardModule arcadeCardModule, SettingsModule settingsModule) {
    return DebuggingModule.INSTANCE.provideDebugDrawer(activity, buildModule, deviceModule, apiServerSelectModule, arcadeCardModule, settingsModule);
  }
}
