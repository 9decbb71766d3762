package com.torberex.core.data.local.dao

import androidx.room.Dao

/**
 * A DAO of the core databases. Nothing in the app queries it, so it declares no query.
 */
@Dao
interface ContentDao
