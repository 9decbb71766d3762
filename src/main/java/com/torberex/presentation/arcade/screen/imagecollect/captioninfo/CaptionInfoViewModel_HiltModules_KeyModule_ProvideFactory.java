/*
 * Hands the CaptionInfoViewModel key string from KeyModule to Dagger. One factory instance is
 * created lazily by the holder class.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptionInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CaptionInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null. It returns a constant string, so the check passes.
    return Preconditions.checkNotNullFromProvides(CaptionInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CaptionInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaptionInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
