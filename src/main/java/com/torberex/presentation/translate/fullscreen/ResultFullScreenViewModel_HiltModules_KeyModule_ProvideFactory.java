/*
 * Exposes KeyModule.provide as a Factory<String>. create hands out one shared instance held in a
 * nested holder class. Both get and the static provide return the class-name string after a
 * non-null check.
 */
package com.torberex.presentation.translate.fullscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResultFullScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResultFullScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides raises an exception if the module method ever returned null, rather
    // than passing null into the set.
    return Preconditions.checkNotNullFromProvides(ResultFullScreenViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is loaded on first use, so the single instance is built the first time create
  // is called.
  private static final class InstanceHolder {
    private static final ResultFullScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultFullScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
