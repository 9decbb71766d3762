/*
 * Declares one entry point for injecting a ProofreadSubmissionFragment's members.
 */
package com.torberex.presentation.lite.participation.proofread;

public interface ProofreadSubmissionFragment_GeneratedInjector {
  void injectProofreadSubmissionFragment(ProofreadSubmissionFragment proofreadSubmissionFragment);
}
