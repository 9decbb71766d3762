/*
 * Serves KeyModule's class-name string through a Factory. create returns one shared instance, and
 * get and provide both return the module's value, throwing if it is null.
 */
package com.torberex.presentation.pro.participation.pfdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartProProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartProProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PartProProofreadDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The class loads on first use, so INSTANCE is built once, with thread safety from class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final PartProProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartProProofreadDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
