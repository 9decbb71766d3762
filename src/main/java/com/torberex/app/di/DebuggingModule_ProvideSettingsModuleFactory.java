/*
 * Supplies the debug drawer's SettingsModule through one stateless factory that asks
 * DebuggingModule for a value on each get().
 */
package com.torberex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.palaima.debugdrawer.commons.SettingsModule;

public final class DebuggingModule_ProvideSettingsModuleFactory implements Factory<SettingsModule> {
  @Override
  public SettingsModule get() {
    return provideSettingsModule();
  }

  public static DebuggingModule_ProvideSettingsModuleFactory create() {
    // Every call returns the same instance, which is safe to share because the factory keeps no
    // fields.
    return InstanceHolder.INSTANCE;
  }

  public static SettingsModule provideSettingsModule() {
    // A null from the module fails here rather than later inside the drawer.
    return Preconditions.checkNotNullFromProvides(DebuggingModule.INSTANCE.provideSettingsModule());
  }

  private static final class InstanceHolder {
    private static final DebuggingModule_ProvideSettingsModuleFactory INSTANCE = new DebuggingModule_ProvideSettingsModuleFactory();
  }
}
