/*
 * Returns the Database from the DatabaseHelper singleton on each invoke; the payment fragment
 * reads it lazily to build its adapter.
 */
package com.torberex.app.viewv2.qr.place.payment

import com.torberex.app.db.Database
import com.torberex.app.widgets.DatabaseHelper

internal object DatabaseProvider : () -> Database {

    override fun invoke(): Database {
        return DatabaseHelper.getInstance().database
    }
}
