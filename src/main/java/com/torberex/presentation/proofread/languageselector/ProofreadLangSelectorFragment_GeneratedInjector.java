/*
 * Declares the method through which a ProofreadLangSelectorFragment receives its injected fields.
 */
package com.torberex.presentation.proofread.languageselector;

public interface ProofreadLangSelectorFragment_GeneratedInjector {
  void injectProofreadLangSelectorFragment(ProofreadLangSelectorFragment proofreadLangSelectorFragment);
}
