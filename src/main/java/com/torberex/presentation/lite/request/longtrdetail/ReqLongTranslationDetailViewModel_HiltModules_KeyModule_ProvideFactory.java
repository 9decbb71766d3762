/*
 * Supplies the KeyModule class-name string as a Dagger Factory. The factory holds no state, so
 * create always returns one shared instance from InstanceHolder. Both get and the static provide
 * delegate to KeyModule.provide with a non-null check.
 */
package com.torberex.presentation.lite.request.longtrdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReqLongTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReqLongTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ReqLongTranslationDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, thread-safely, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final ReqLongTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReqLongTranslationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
