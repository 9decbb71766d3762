/*
 * Exposes KeyModule.provide as a factory of the view model's key string, through one shared
 * instance.
 */
package com.torberex.presentation.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InAppBillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InAppBillingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is first touched here, so the shared instance is created on the first call
    // to create.
    return InAppBillingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws a NullPointerException if the module method returns null, which the
    // constant it returns rules out.
    return Preconditions.checkNotNullFromProvides(InAppBillingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InAppBillingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InAppBillingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
