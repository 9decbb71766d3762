/*
 * Supplies a Boolean to dependency injection by forwarding every get() to AppModule's
 * provideIsChina, through one shared factory instance that the holder class creates on first use.
 */
package com.torberex.app.di;

import dagger.internal.Factory;

public final class AppModule_ProvideIsChinaFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideIsChina();
  }

  public static AppModule_ProvideIsChinaFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideIsChina() {
    return AppModule.INSTANCE.provideIsChina();
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideIsChinaFactory INSTANCE = new AppModule_ProvideIsChinaFactory();
  }
}
