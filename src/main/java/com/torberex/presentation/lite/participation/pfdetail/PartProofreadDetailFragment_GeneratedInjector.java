/*
 * Hook through which a component fills the proofread detail fragment's injected fields.
 */
package com.torberex.presentation.lite.participation.pfdetail;

public interface PartProofreadDetailFragment_GeneratedInjector {
  void injectPartProofreadDetailFragment(
      PartProofreadDetailFragment partProofreadDetailFragment);
}
