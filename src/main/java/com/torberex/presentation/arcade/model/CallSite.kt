/*
 * Labels the two triggers: dashboard load and the arcade start click.
 */
package com.torberex.presentation.arcade.model

enum class CallSite {
    DashboardLoaded,
    ArcadeStartBtnClicked,
}
