/*
 * Hosts the event history filter screen in a toolbar activity with a close icon. onCreate reads
 * the "status" string extra, maps it through EventStatus.getByCode, and places the
 * EventHistoryFilterFragment built from that value in R.id.container under the fragment's own tag.
 * The toolbar's home item goes back.
 */
package com.torberex.app.ui.event.history.filter

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.torberex.app.R
import com.torberex.app.ui.event.EventStatus
import com.torberex.app.util.StringResources
import com.torberex.app.util.getFragmentTag
import kotlinx.android.synthetic.main.activity_event_history_filter.*

class EventHistoryFilterActivity : AppCompatActivity() {

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_history_filter)
        setSupportActionBar(toolbar as Toolbar)

        supportActionBar?.run {
            d(true)
            d(R.drawable.ic_close_white_24dp)
        }

        title = StringResources.getString("filter")

        // A missing extra or a null intent gives a null status, which is handed to
        // EventStatus.getByCode as is.
        val status = intent?.getStringExtra("status")
        val fragment = EventHistoryFilterFragment.getInstance(EventStatus.getByCode(status))

        supportFragmentManager.a().apply {
            val fragmentTag = fragment.getFragmentTag()
            a(fragmentTag)
            b(R.id.container, fragment, fragmentTag)
        }.b()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home triggers onBackPressed, and the call still falls through to super, whose result is
        // returned for every item.
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
