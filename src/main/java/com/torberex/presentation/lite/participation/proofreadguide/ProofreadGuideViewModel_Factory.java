/*
 * Creates ProofreadGuideViewModel instances, which take no dependencies. create returns one shared
 * factory held in InstanceHolder, while each get builds a new view model through newInstance.
 */
package com.torberex.presentation.lite.participation.proofreadguide;

import dagger.internal.Factory;

public final class ProofreadGuideViewModel_Factory implements Factory<ProofreadGuideViewModel> {
  @Override
  public ProofreadGuideViewModel get() {
    return newInstance();
  }

  public static ProofreadGuideViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProofreadGuideViewModel newInstance() {
    return new ProofreadGuideViewModel();
  }

  private static final class InstanceHolder {
    private static final ProofreadGuideViewModel_Factory INSTANCE = new ProofreadGuideViewModel_Factory();
  }
}
