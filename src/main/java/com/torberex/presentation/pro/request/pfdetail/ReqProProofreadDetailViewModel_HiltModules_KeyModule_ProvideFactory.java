/*
 * Provides KeyModule's string as a Factory: both get() and the static provide() return it through
 * a non-null check, and create() reuses one instance.
 */
package com.torberex.presentation.pro.request.pfdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReqProProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReqProProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReqProProofreadDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create() first reads it, without explicit
   * synchronization.
   */
  private static final class InstanceHolder {
    private static final ReqProProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReqProProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
