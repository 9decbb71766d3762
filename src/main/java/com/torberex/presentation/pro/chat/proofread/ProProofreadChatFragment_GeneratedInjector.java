/*
 * Declares the single method through which a ProProofreadChatFragment receives its injected
 * dependencies.
 */
package com.torberex.presentation.pro.chat.proofread;

public interface ProProofreadChatFragment_GeneratedInjector {
  void injectProProofreadChatFragment(ProProofreadChatFragment proProofreadChatFragment);
}
