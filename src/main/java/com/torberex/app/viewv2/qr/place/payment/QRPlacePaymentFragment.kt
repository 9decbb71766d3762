/*
 * Shows a payment screen for one QRPlace taken from the host activity's intent, with a
 * RecyclerView backed by a PaymentAdapter. The fragment is the view for QRPlacePaymentPresenter,
 * which receives the QRPlace and Points APIs, the place and the adapter. Input reaches the
 * presenter through okButtonClicks and buyPointClicks. The presenter can call back through
 * setLoading, showMessage, openPlaceList and startPurchasePointActivity.
 */
package com.torberex.app.viewv2.qr.place.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torberex.app.R
import com.torberex.app.ViewIds
import com.torberex.app.mvp.BaseModel
import com.torberex.app.request.PermissionRequest2
import com.torberex.app.legacy.ui.base.MVPFragment
import com.torberex.app.legacy.ui.payment.PurchasePointActivity
import com.torberex.app.network.model.QRPlace
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.viewv2.qr.place.common.QRPlaceExtras
import com.torberex.app.viewv2.qr.place.list.QRPlaceListActivity
import com.torberex.app.viewv2.qr.place.payment.adapter.PaymentAdapter
import com.torberex.app.viewv2.qr.place.payment.presenter.QRPlacePaymentPresenter
import com.torberex.app.viewv2.qr.place.payment.presenter.QRPlacePaymentPresenter.QRPlacePaymentPresenterView

import h.b.l_2

import n.a.a.j0
import n.a.a.p_2

class QRPlacePaymentFragment : MVPFragment<QRPlacePaymentPresenter, BaseModel>(),
    QRPlacePaymentPresenterView, PaymentAdapter.Listener {

    // Intent Extras
    private var place: QRPlace? = null

    // Views
    private lateinit var recyclerView: RecyclerView
    private lateinit var okBtn: TextView
    private lateinit var loading: RelativeLayout
    /**
     * Set in initData, so it is null until onCreate runs.
     */
    private var adapter: PaymentAdapter? = null

    private fun initData() {
        // With no intent or no QRPlace under QRPlaceExtras.placeKey(), the host activity is
        // finished and place stays null.
        if (activity!!.intent != null && activity!!.intent.getParcelableExtra<QRPlace>(QRPlaceExtras.placeKey()) != null) {
            place = activity!!.intent.getParcelableExtra<QRPlace>(QRPlaceExtras.placeKey())
        } else {
            activity!!.finish()
        }
        // Built even when the activity is finishing; reading database here triggers its lazy
        // DatabaseProvider lookup.
        adapter = PaymentAdapter(this, database)
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(ViewIds.recycler_view)
        okBtn = view.findViewById(ViewIds.ok_btn)
        loading = view.findViewById(ViewIds.loading)
    }

    private fun setOkButtonText() {
        okBtn.text = LangSet.get("ok")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_qr_place_payment, container, false).also {
            bindViews(it)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            setOkButtonText()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that place and adapter are already set whenever
        // createBasePresenter, which dereferences both with !!, is reached.
        initData()
        super.onCreate(savedInstanceState)
    }

    override fun createBaseView(): BaseModel {
        return asPresenterView()
    }

    protected fun asPresenterView(): QRPlacePaymentPresenterView {
        return this
    }

    override fun createBasePresenter(): QRPlacePaymentPresenter {
        // Both APIs come from the same p_2/j0 chain and differ only in the type instance passed;
        // argument order is QRPlace API, place, adapter, Points API.
        return QRPlacePaymentPresenter(
            p_2.e(this).d().b(j0.b(QRPlaceApiType()), null),
            place!!,
            adapter!!,
            p_2.e(this).d().b(j0.b(PointsApiType()), null)
        )
    }

    override fun openPlaceList() {
        Intent(activity, QRPlaceListActivity::class.java)
            .apply {
                // If QRPlaceListActivity is already in the task, the activities above it are
                // cleared and that instance receives the intent instead of a new one being
                // created.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity!!.startActivity(this)
            }
    }

    override fun okButtonClicks(): l_2<Any> {
        return e.f.a.c.a.a(okBtn)
    }

    override fun setLoading(isLoading: Boolean) {
        loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Errors only hide the loading view; no message is shown here.
     */
    override fun onError(error: Throwable) {
        setLoading(false)
    }

    /**
     * Lazy, so buyPointClicks and emitBuyPointClick share one instance; emitBuyPointClick passes
     * Unit to its c method.
     */
    private val buyPointBtnClickSubject by lazy { BuyPointClickSubjectFactory.invoke() }

    override fun buyPointClicks(): l_2<Any> {
        return buyPointBtnClickSubject
    }

    override fun emitBuyPointClick() {
        buyPointBtnClickSubject.c(Unit)
    }

    override fun startPurchasePointActivity() {
        // The host context must be an AppCompatActivity; the result goes to that activity under
        // PermissionRequest2.BUY_POINTS.code, not to this fragment.
        Intent(context, PurchasePointActivity::class.java)
                .run {
                    (context as AppCompatActivity).startActivityForResult(this, PermissionRequest2.BUY_POINTS.code)
                }
    }

    override fun showMessage(msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Database
     */
    private val database by lazy { DatabaseProvider.invoke() }

    companion object {
        /**
         * Holds the simple class name, QRPlacePaymentFragment.
         */
        val LOG_TAG = QRPlacePaymentFragment::class.java.simpleName
    }
}
