/*
 * Supplies ProofreadHomeViewModel's key string for the KeyModule set through one shared stateless
 * factory.
 */
package com.torberex.presentation.proofread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProofreadHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single instance, which the holder class creates on first access.
   */
  public static ProofreadHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide yields null, rather than adding null to the set.
    return Preconditions.checkNotNullFromProvides(ProofreadHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProofreadHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProofreadHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
