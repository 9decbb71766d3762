/*
 * One shared Overview instance that adds no members of its own.
 */
package com.torberex.core.data.remote.model.profile

object GuestOverview : Overview()
