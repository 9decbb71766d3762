/*
 * Declares one method that fills an AudioTrWarningDialog's injected members.
 */
package com.torberex.presentation.translate.deleteaudio;

public interface AudioTrWarningDialog_GeneratedInjector {
  void injectAudioTrWarningDialog(AudioTrWarningDialog audioTrWarningDialog);
}
