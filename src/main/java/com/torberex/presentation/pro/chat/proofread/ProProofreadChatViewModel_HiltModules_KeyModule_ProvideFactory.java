/*
 * Supplies the ProProofreadChatViewModel key string to Dagger through one shared factory instance.
 * get delegates to provide, which calls KeyModule.provide and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null key raises an exception instead of entering
 * the set.
 */
package com.torberex.presentation.pro.chat.proofread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProProofreadChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProProofreadChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProProofreadChatViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create first touches it, and the JVM runs that
   * initialization once, so every create call returns the same object.
   */
  private static final class InstanceHolder {
    private static final ProProofreadChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProProofreadChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
