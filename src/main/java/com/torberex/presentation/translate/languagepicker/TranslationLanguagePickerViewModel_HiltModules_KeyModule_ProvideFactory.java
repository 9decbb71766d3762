/*
 * Supplies KeyModule's view model key string to Dagger as a Factory<String>. create() returns one
 * shared instance kept in a holder class, and get() and provide() both end in KeyModule.provide,
 * whose result is checked for null.
 */
package com.torberex.presentation.translate.languagepicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TranslationLanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TranslationLanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, because this binding is
    // not declared nullable.
    return Preconditions.checkNotNullFromProvides(TranslationLanguagePickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single instance the first time create() touches it, and JVM class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final TranslationLanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TranslationLanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
