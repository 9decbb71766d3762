/*
 * Serves KeyModule's class-name string through a Factory. create hands out one shared instance,
 * and get and provide both return the module's value after a non-null check.
 */
package com.torberex.presentation.pro.extenddeadline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtendDeadlineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExtendDeadlineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExtendDeadlineViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on the first create call, so INSTANCE is built once without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final ExtendDeadlineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtendDeadlineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
