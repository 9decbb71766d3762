/*
 * Supplies the version name string from AppModule.INSTANCE.provideVersionName, null-checked,
 * through one shared factory instance.
 */
package com.torberex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideVersionNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideVersionName();
  }

  public static AppModule_ProvideVersionNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call fetches the value again, and a null return throws rather than reaching consumers.
   */
  public static String provideVersionName() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVersionName());
  }

  /**
   * The factory holds no state, so the holder creates one instance lazily on first use of create.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideVersionNameFactory INSTANCE = new AppModule_ProvideVersionNameFactory();
  }
}
