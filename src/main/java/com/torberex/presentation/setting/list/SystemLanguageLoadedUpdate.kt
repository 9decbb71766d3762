/*
 * A state reducer that swaps in a loaded state captured at construction, discarding the current
 * one.
 */
package com.torberex.presentation.setting.list

class SystemLanguageLoadedUpdate(
    private val state: SettingListState.LoadedState
) : (SettingListState) -> SettingListState {
    override fun invoke(state: SettingListState): SettingListState {
        // Here this.state means the captured property, not the incoming parameter.
        return this.state
    }
}
