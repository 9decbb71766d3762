/*
 * Supplies the debug drawer's BuildModule from DebuggingModule.INSTANCE.provideBuildModule through
 * a single shared, stateless factory instance. A null result is rejected.
 */
package com.torberex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.palaima.debugdrawer.commons.BuildModule;

public final class DebuggingModule_ProvideBuildModuleFactory implements Factory<BuildModule> {
  @Override
  public BuildModule get() {
    return provideBuildModule();
  }

  public static DebuggingModule_ProvideBuildModuleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is stored, so each call asks the module method again and may receive a new
   * BuildModule.
   */
  public static BuildModule provideBuildModule() {
    return Preconditions.checkNotNullFromProvides(DebuggingModule.INSTANCE.provideBuildModule());
  }

  /**
   * The holder class delays creating the shared instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final DebuggingModule_ProvideBuildModuleFactory INSTANCE = new DebuggingModule_ProvideBuildModuleFactory();
  }
}
