/*
 * Declares the method through which Hilt injects SettingHomeFragment's members.
 */
package com.torberex.presentation.setting.screen.settinghome;

public interface SettingHomeFragment_GeneratedInjector {
  void injectSettingHomeFragment(SettingHomeFragment settingHomeFragment);
}
