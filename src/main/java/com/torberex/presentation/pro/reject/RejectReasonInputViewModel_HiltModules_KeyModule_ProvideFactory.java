/*
 * Exposes the KeyModule string through a Factory; get() and provide() return it after checking it
 * is not null, and create() hands back a single shared factory.
 */
package com.torberex.presentation.pro.reject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RejectReasonInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RejectReasonInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RejectReasonInputViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final RejectReasonInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RejectReasonInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
