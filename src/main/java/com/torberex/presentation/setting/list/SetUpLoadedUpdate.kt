/*
 * A state reducer that replaces any current state with a loaded state captured at construction.
 */
package com.torberex.presentation.setting.list

class SetUpLoadedUpdate(
    private val state: SettingListState.LoadedState
) : (SettingListState) -> SettingListState {
    override fun invoke(state: SettingListState): SettingListState {
        return this.state
    }
}
