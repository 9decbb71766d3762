/*
 * Builds navigation directions out of the event meta screen: a plain action to the event list, and
 * an action to the region selector that puts the region id into the arguments Bundle.
 */
package com.torberex.presentation.event.screen.meta

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.event.R

class EventMetaFragmentDirections private constructor() {
  private data class ActionEventMetaToCountryRegionSelector(
    public val regionId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_eventMeta_to_countryRegionSelector

    /**
     * A new Bundle is built on each read, and the "region_id" key must match the key the receiving
     * screen reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("region_id", this.regionId)
        return result
      }
  }

  public companion object {
    public fun actionEventMetaToEventList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_eventMeta_to_eventList)

    public fun actionEventMetaToCountryRegionSelector(regionId: Int):
        NavDirections = ActionEventMetaToCountryRegionSelector(regionId)
  }
}
