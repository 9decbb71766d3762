/*
 * Exposes the view model's key string as a Factory backed by one shared instance, which
 * InstanceHolder creates lazily the first time create is used.
 */
package com.torberex.presentation.translate.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextTranslationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextTranslationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(TextTranslationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TextTranslationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextTranslationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
