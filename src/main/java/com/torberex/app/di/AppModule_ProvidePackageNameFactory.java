/*
 * Supplies the package name string from AppModule.INSTANCE.providePackageName, null-checked,
 * through a single shared factory instance.
 */
package com.torberex.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePackageNameFactory implements Factory<String> {
  @Override
  public String get() {
    return providePackageName();
  }

  public static AppModule_ProvidePackageNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The value is fetched anew on each call. A null return throws a NullPointerException instead of
   * reaching consumers.
   */
  public static String providePackageName() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePackageName());
  }

  /**
   * The factory has no fields, so one lazily created instance serves every create call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidePackageNameFactory INSTANCE = new AppModule_ProvidePackageNameFactory();
  }
}
