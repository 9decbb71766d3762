/*
 * Declares one entry point for injecting a ProofreadGuideFragment's members.
 */
package com.torberex.presentation.lite.participation.proofreadguide;

public interface ProofreadGuideFragment_GeneratedInjector {
  void injectProofreadGuideFragment(ProofreadGuideFragment proofreadGuideFragment);
}
