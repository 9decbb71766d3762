/*
 * Supplies Dagger with the key string from KeyModule.provide. create always returns one shared
 * instance, and provide checks the string with Preconditions.checkNotNullFromProvides, which
 * throws on null.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCaptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectCaptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectCaptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building the singleton until create first reads INSTANCE, as Java class
   * initialization is lazy.
   */
  private static final class InstanceHolder {
    private static final SelectCaptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCaptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
