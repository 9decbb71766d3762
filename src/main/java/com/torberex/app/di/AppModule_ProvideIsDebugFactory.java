/*
 * Supplies the debug flag from AppModule.INSTANCE.provideIsDebug through one shared, stateless
 * factory instance.
 */
package com.torberex.app.di;

import dagger.internal.Factory;

public final class AppModule_ProvideIsDebugFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed here; no null check is needed, since a primitive cannot
    // be null.
    return provideIsDebug();
  }

  public static AppModule_ProvideIsDebugFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideIsDebug() {
    return AppModule.INSTANCE.provideIsDebug();
  }

  /**
   * The holder class delays creating the single instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideIsDebugFactory INSTANCE = new AppModule_ProvideIsDebugFactory();
  }
}
