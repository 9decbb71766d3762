/*
 * Wraps KeyModule's class-name string in a Factory; create always hands back the one instance that
 * the nested holder class builds on first use.
 */
package com.torberex.presentation.arcade.screen.sttqc.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SttQcHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SttQcHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module returns null; the constant here never
    // triggers it.
    return Preconditions.checkNotNullFromProvides(SttQcHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SttQcHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SttQcHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
