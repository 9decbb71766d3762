/*
 * Hosts the objection screen in a toolbar activity with a close icon. onCreate reads the type,
 * event_id, qc_id and reason_id extras and checks the ids with IdValidator.isInvalid. Rejected ids
 * show the request_fail message and finish. It then places an ObjectionsFragment built from the
 * four values in R.id.container under the fragment's own tag.
 */
package com.torberex.app.ui.event.history.objections

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.torberex.app.R
import com.torberex.app.util.IdValidator
import com.torberex.app.util.StringResources
import com.torberex.app.util.getFragmentTag
import com.torberex.app.util.showMessage
import kotlinx.android.synthetic.main.activity_objections.*

class ObjectionsActivity : AppCompatActivity() {

    companion object

    // Shared by both id checks in onCreate so each rejection shows the same message before
    // finishing.
    private fun finishOnInvalidateParams() {
        this.showMessage(
                StringResources.getString("request_fail")
        )

        finish()
    }

    /**
     * Every exit through finish, including rejected parameters, sets RESULT_OK for the caller
     * before finishing, which is when the result is delivered.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_objections)
        setSupportActionBar(toolbar as Toolbar)

        supportActionBar?.run {
            d(true)
            d(R.drawable.ic_close_white_24dp)
        }

        title = StringResources.getString("objection_reason")

        val intent = intent

        // type falls back to 10 both when the extra is absent and when the intent is null.
        val type = intent?.getIntExtra("type", 10) ?: 10
        // The event id is only read for type 10; other types use 0
        val eventId = if (type == 10) intent?.getLongExtra("event_id", -1L) ?: -1L else 0L

        // For type 10 with no event_id extra, eventId is -1 and reaches this check; other types
        // pass 0.
        if (IdValidator.isInvalid(eventId)) {
            finishOnInvalidateParams()
        }

        // qc_id and reason_id are read for every type, and a missing extra yields -1 before the
        // check below.
        val qcId = intent?.getLongExtra("qc_id", -1L) ?: -1L
        val reasonId = intent?.getLongExtra("reason_id", -1L) ?: -1L

        if (IdValidator.isInvalid(qcId) || IdValidator.isInvalid(reasonId)) {
            finishOnInvalidateParams()
        }

        // The values pass to the fragment in the order type, eventId, qcId, reasonId.
        val fragment = ObjectionsFragment.getInstance(type, eventId, qcId, reasonId)
        supportFragmentManager.a().apply {
            val fragmentTag = fragment.getFragmentTag()
            a(fragmentTag)
            b(R.id.container, fragment, fragmentTag)
        }.b()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // Home calls finish directly, so the RESULT_OK override applies here as well;
                // super's result is still returned.
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
