/*
 * Declares one method that takes a ProofreadCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.text.proofread;

public interface ProofreadCardFragment_GeneratedInjector {
  void injectProofreadCardFragment(ProofreadCardFragment proofreadCardFragment);
}
