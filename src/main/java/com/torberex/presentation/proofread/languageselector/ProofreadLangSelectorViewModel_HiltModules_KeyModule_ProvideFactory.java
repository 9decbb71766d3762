/*
 * Supplies the view model's class-name key string to Dagger by delegating to KeyModule.provide,
 * with checkNotNullFromProvides rejecting a null result. The factory holds no state, so create
 * returns one shared instance. That instance is kept in InstanceHolder and is built on first
 * access.
 */
package com.torberex.presentation.proofread.languageselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProofreadLangSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProofreadLangSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProofreadLangSelectorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProofreadLangSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProofreadLangSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
