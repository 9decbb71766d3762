/*
 * Lets the user pick one region from a list passed in with the launching intent and sends the
 * picked region back to the caller. The caller supplies the regions under "regions" and may mark
 * the current one under "region". RegionListAdapter draws the list and calls selectedRegion with
 * the region tapped. That method stores it as the "region" extra with RESULT_OK. The close button
 * in the toolbar leaves without this code setting a result.
 */
package com.torberex.app.viewv2.common

import activity.closeActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torberex.app.R
import com.torberex.app.data.remote.model.Region
import com.torberex.app.ui.common.ItemSpacingDecoration
import com.torberex.app.viewv2.common.adapter.RegionListAdapter
import com.torberex.core.cache.StringCache
import databinding.SelectRegionBinding

class SelectRegionActivity : AppCompatActivity() {

    private lateinit var binding: SelectRegionBinding

    private fun selectedRegion(region: Region) {
        // The result is set right before the activity closes
        closeActivity {
            val intent = Intent()
            intent.putExtra("region", region)
            setResult(Activity.RESULT_OK, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectRegionBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Without extras, neither the adapter nor the spacing is set, so the list stays empty;
        // without "regions", only the spacing is added.
        intent.extras?.let { bundle ->

            bundle.getParcelableArray("regions")?.let { regions ->
                val selectedRegion: Region? = bundle.getParcelable("region")
                binding
                    .recyclerView
                    .setAdapter(
                        RegionListAdapter(
                            this,
                            selectedRegion,
                            regions.map { it as Region }.toTypedArray(),
                            ::selectedRegion
                        )
                    )
            }

            binding.recyclerView.addItemDecoration(ItemSpacingDecoration(this))
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_24dp_gray)
            title = StringCache.get("country")
        }
    }

    /**
     * Returning true marks the up action as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        closeActivity()
        return true
    }
}
