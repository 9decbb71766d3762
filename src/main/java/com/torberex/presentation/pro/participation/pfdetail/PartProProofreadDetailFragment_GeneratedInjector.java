/*
 * Declares the one method that injects fields into a PartProProofreadDetailFragment.
 */
package com.torberex.presentation.pro.participation.pfdetail;

public interface PartProProofreadDetailFragment_GeneratedInjector {
  void injectPartProProofreadDetailFragment(
      PartProProofreadDetailFragment partProProofreadDetailFragment);
}
