/*
 * Checks a proofread request from both sides through the screens' view models. Each test uses
 * ProSteps to place a proofread with one pro assigned, then signs in as either the client or that
 * pro. The requester test reads the assignee list from the request detail. The pro test drives a
 * decline: it selects the etc reason, types a note in the reason input and confirms. It then
 * reopens the job to read the stored status and reason.
 */
package com.torberex.pro

import com.torberex.app.AppHarness
import com.torberex.domain.model.pro.ProAssigneeStatus
import com.torberex.presentation.common.deeplink.ProDeepLink
import com.torberex.presentation.pro.participation.pfdetail.PartProProofreadDetailFragment
import com.torberex.presentation.pro.participation.pfdetail.PartProProofreadDetailIntent
import com.torberex.presentation.pro.reject.RejectReasonInputFragment
import com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailFragment
import com.torberex.pro.ProSteps.CLIENT
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Pro proofreading requests (of an English text), placed by a client outside the app: the
 * requester tracks one; the assigned pro reviews it and declines it with a reason of their own.
 */
@RunWith(RobolectricTestRunner::class)
class ProProofreadTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun theRequesterTracksTheProofread() {
        // Signed in as the client with one pro assigned, so the request holds a single assignee.
        val id = ProSteps.placeSignedInAs(app, "P", CLIENT, "pro1@example.org")
        val screen = app.open(ProDeepLink.ReqProofread(id)) as ReqProProofreadDetailFragment
        app.awaitUntil("the request's detail") { screen.viewModel.state.value.detail.requestId == id }
        val detail = screen.viewModel.state.value.detail
        assertEquals(1, detail.assignees.size)
        // No estimate has been sent, so that assignee still stands at RequestingEstimate.
        assertEquals(ProAssigneeStatus.RequestingEstimate, detail.assignees.single().status)
    }

    @Test
    fun theProDeclinesWithAReasonOfTheirOwn() {
        // Signed in as the very pro who is assigned.
        val id = ProSteps.placeSignedInAs(app, "P", "pro1@example.org", "pro1@example.org")
        val screen = app.open(ProDeepLink.PartProofread(id)) as PartProProofreadDetailFragment
        app.awaitUntil("the job's detail") { screen.viewModel.state.value.detail.requestId == id }
        assertEquals("Please proofread my essay.", screen.viewModel.state.value.content)
        screen.setIntent(PartProProofreadDetailIntent.RejectButtonClicked)
        app.awaitUntil("the reject reasons") { screen.viewModel.state.value.rejectReasonEntities.isNotEmpty() }
        // The reason is picked by its key, not by its position, and is passed on as an index into
        // the list.
        val etc = screen.viewModel.state.value.rejectReasonEntities.indexOfFirst { it.key == "etc" }
        screen.setIntent(PartProProofreadDetailIntent.RejectReasonSelected(etc))

        app.awaitUntil("the reason input") { app.currentScreen is RejectReasonInputFragment && app.currentScreen!!.isResumed }
        val input = app.currentScreen as RejectReasonInputFragment
        // Confirm starts disabled and must become enabled only after a reason is typed.
        assertFalse(input.binding.btnConfirm.isEnabled)
        input.binding.inputReason.editText!!.setText("I am away that week.")
        app.awaitUntil("confirm enabled") { input.binding.btnConfirm.isEnabled }
        input.binding.btnConfirm.performClick()

        // Leaving the reason input is taken as the rejection having been sent.
        app.awaitUntil("the rejection to be sent") { app.currentScreen !is RejectReasonInputFragment }

        // The job is reopened so that the status is read from a fresh load.
        val again = app.open(ProDeepLink.PartProofread(id)) as PartProProofreadDetailFragment
        app.awaitUntil("the job's detail again") { again.viewModel.state.value.detail.requestId == id }
        // single requires exactly one assignee marked as the signed-in user.
        val me = again.viewModel.state.value.detail.assignees.single { it.isMe }
        assertEquals(ProAssigneeStatus.Rejected, me.status)
        val reason = me.rejectReasonEntity!!
        assertEquals("etc", reason.key)
        // Both the chosen key and the typed note must come back in the stored reason.
        assertEquals("I am away that week.", reason.memo)
    }

}
