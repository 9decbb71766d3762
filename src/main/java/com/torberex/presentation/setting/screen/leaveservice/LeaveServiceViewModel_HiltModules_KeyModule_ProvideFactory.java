/*
 * Supplies the leave-service view model key string as a Dagger Factory by delegating to
 * KeyModule.provide.
 */
package com.torberex.presentation.setting.screen.leaveservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaveServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeaveServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates one stateless instance on first use, and every create call returns
    // that same instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, so callers always get a non-null key.
    return Preconditions.checkNotNullFromProvides(LeaveServiceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LeaveServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaveServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
