/*
 * Declares the hook a component calls to inject a SettingVersionCheckFragment's members.
 */
package com.torberex.presentation.setting.screen.versioncheck;

public interface SettingVersionCheckFragment_GeneratedInjector {
  void injectSettingVersionCheckFragment(SettingVersionCheckFragment settingVersionCheckFragment);
}
