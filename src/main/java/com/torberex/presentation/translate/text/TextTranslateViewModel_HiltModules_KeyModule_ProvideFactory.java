/*
 * Exposes KeyModule.provide() as a Dagger Factory of String; get() and the static provide() both
 * return that name after a non-null check, and create() returns one shared instance.
 */
package com.torberex.presentation.translate.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextTranslateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextTranslateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TextTranslateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, on the first create() call, because the JVM initializes the holder class only
     * when it is first used.
     */
    private static final TextTranslateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextTranslateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
