/*
 * Exposes the class-name string from KeyModule.provide as a Dagger factory.
 * checkNotNullFromProvides rejects a null result.
 */
package com.torberex.presentation.proofread.proofreadinput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProofreadInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProofreadInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProofreadInputViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single stateless instance is created on the first call to create, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProofreadInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProofreadInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
