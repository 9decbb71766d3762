/*
 * Declares the method that injects fields into a ProofreadInputFragment.
 */
package com.torberex.presentation.proofread.proofreadinput;

public interface ProofreadInputFragment_GeneratedInjector {
  void injectProofreadInputFragment(ProofreadInputFragment proofreadInputFragment);
}
