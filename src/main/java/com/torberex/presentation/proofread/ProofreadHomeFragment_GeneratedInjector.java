/*
 * Declares how ProofreadHomeFragment receives its injected fields from the component.
 */
package com.torberex.presentation.proofread;

public interface ProofreadHomeFragment_GeneratedInjector {
  void injectProofreadHomeFragment(ProofreadHomeFragment proofreadhomefragment);
}
