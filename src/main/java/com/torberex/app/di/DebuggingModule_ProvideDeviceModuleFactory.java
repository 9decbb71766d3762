/*
 * Supplies the debug drawer's DeviceModule through one stateless factory that asks DebuggingModule
 * for a new value on each get().
 */
package com.torberex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.palaima.debugdrawer.commons.DeviceModule;

public final class DebuggingModule_ProvideDeviceModuleFactory implements Factory<DeviceModule> {
  @Override
  public DeviceModule get() {
    return provideDeviceModule();
  }

  public static DebuggingModule_ProvideDeviceModuleFactory create() {
    // The holder class is initialised on first use, so the single shared instance is created when
    // create() first runs.
    return InstanceHolder.INSTANCE;
  }

  public static DeviceModule provideDeviceModule() {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(DebuggingModule.INSTANCE.provideDeviceModule());
  }

  private static final class InstanceHolder {
    private static final DebuggingModule_ProvideDeviceModuleFactory INSTANCE = new DebuggingModule_ProvideDeviceModuleFactory();
  }
}
