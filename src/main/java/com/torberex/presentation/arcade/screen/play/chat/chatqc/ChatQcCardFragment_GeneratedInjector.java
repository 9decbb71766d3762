/*
 * Declares one method that takes a ChatQcCardFragment to inject its dependencies.
 */
package com.torberex.presentation.arcade.screen.play.chat.chatqc;

public interface ChatQcCardFragment_GeneratedInjector {
  void injectChatQcCardFragment(ChatQcCardFragment chatQcCardFragment);
}
