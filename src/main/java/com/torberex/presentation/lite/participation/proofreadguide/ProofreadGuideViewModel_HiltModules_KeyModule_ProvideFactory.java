/*
 * Exposes the ProofreadGuideViewModel key from KeyModule through a Factory. create hands out one
 * shared instance from InstanceHolder, which is created on first use.
 */
package com.torberex.presentation.lite.participation.proofreadguide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProofreadGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProofreadGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provided string is null rather than passing null on. The module returns a
    // literal, so this check never fails.
    return Preconditions.checkNotNullFromProvides(ProofreadGuideViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProofreadGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProofreadGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
