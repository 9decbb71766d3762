/*
 * Exposes KeyModule.provide as a Dagger Factory of String, handing out the view model's class-name
 * key through one shared factory instance. get delegates to the static provide, which rejects a
 * null result from the module method.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditCaptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The holder class is initialized on first access, so the instance is created lazily and every
   * create call returns the same factory.
   */
  public static EditCaptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; since it returns a string
    // literal, the check passes here.
    return Preconditions.checkNotNullFromProvides(EditCaptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditCaptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditCaptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
