/*
 * A Robolectric test of coupon redemption on my points. A coupon is put on the server before the
 * app starts. The user redeems it once and sees one point row, then redeems the same code again,
 * gets a refusal toast, and the history still holds only that one row.
 */
package com.torberex.mypage

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.mypage.screen.mypoint.MyPointFragment
import com.torberex.presentation.mypage.screen.mypoint.MyPointHistoryUiModel
import com.torberex.presentation.mypage.screen.mypoint.MyPointIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Redeeming a coupon code on my points. */
@RunWith(RobolectricTestRunner::class)
class CouponTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun aCouponGivesItsPointsOnce() {
        // Issued before app.start, so the coupon already exists when the user signs in.
        app.server.issueCoupon("WELCOME100", 100)
        app.start()
        app.signIn("coupon@example.org")
        val screen = app.open(DeepLink.MyPoint) as MyPointFragment
        // The point list is a ConcatAdapter, and items reads the snapshot of the single paging
        // adapter inside it; single() throws if there is none or more than one.
        fun items() = ((screen.binding.rvPointHistory.adapter as ConcatAdapter).adapters
            .filterIsInstance<PagingDataAdapter<*, *>>().single().snapshot().items)
        // The header shows that the history has loaded, so the coupon is redeemed only after the
        // first load.
        app.awaitUntil("my point history") { items().any { it is MyPointHistoryUiModel.MyPointHeader } }

        screen.setIntent(MyPointIntent.SubmitCouponClicked("WELCOME100"))
        app.awaitUntil("the coupon's points") { items().any { it is MyPointHistoryUiModel.MyPoint } }
        // Uses contains instead of equality, so the check does not depend on how the point text is
        // formatted around the number.
        assertTrue(items().filterIsInstance<MyPointHistoryUiModel.MyPoint>().single().point.contains("100"))

        screen.setIntent(MyPointIntent.SubmitCouponClicked("WELCOME100"))
        // The second use of the same code is refused with a toast, and the point rows still count
        // exactly one.
        app.awaitUntil("the refusal") { ShadowToast.showedToast("This coupon has already been used") }
        assertEquals(1, items().filterIsInstance<MyPointHistoryUiModel.MyPoint>().size)
    }
}
