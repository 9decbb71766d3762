/*
 * Fills a donation confirmation screen from the order passed in the navigation arguments. onCreate
 * stores the order, onCreateView inflates the layout and keeps references to its views, and
 * showOrder writes the title, donation name, description and notice into them. showOrder needs
 * both earlier steps, because it dereferences the views and feedItem with !!. The button takes the
 * user from this flow to the orders screen.
 */
package com.torberex.app.legacy.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.data.remote.model.ProductOrder
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.navigate
import com.torberex.app.ext.setupToolbar
import com.torberex.app.legacy.ui.base.BaseFeedFragment
import com.torberex.app.util.NetworkUtils
import com.torberex.core.cache.StringCache
import navigation.NavigationHelper

class DonationSuccessFragment : BaseFeedFragment<ProductOrder>() {
    /**
     * These views are null until onCreateView runs.
     */
    private var titleView: TextView? = null
    private var nameView: TextView? = null
    private var descView: TextView? = null
    private var emailView: TextView? = null
    private var goOrdersButton: Button? = null
    private val args by navArgs<DonationSuccessArgs>()

    override fun getTitle(): String {
        return StringCache.get("pay_info")
    }

    override fun onCreate(savedInstanceView: Bundle?) {
        super.onCreate(savedInstanceView)
        feedItem = args.feedItem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupToolbar(StringCache.get("pay_info"))
        val inflate = inflater.inflate(R.layout.fragment_donation_success, container, false)

        titleView = inflate.findViewById(R.id.dSuccessTitle)
        nameView = inflate.findViewById(R.id.dSuccessName)
        descView = inflate.findViewById(R.id.dSuccessDesc)
        emailView = inflate.findViewById(R.id.dSuccessEmail)
        goOrdersButton = inflate.findViewById(R.id.dSuccessGoOrders)

        return inflate
    }

    /**
     * The order parameter is not read; every value comes from feedItem.
     */
    override fun showOrder(order: ProductOrder?) {
        titleView!!.text = StringCache.get("thankyou")

        // Donation Name
        val donationName = if ((feedItem)!!.product.translatedTitle == null) (feedItem)!!.product.title else (feedItem)!!.product.translatedTitle
        nameView!!.text = donationName

        // Donation Information
        goOrdersButton!!.text = StringCache.get("go_to_my_orders")
        // The current user's name is the default; a customer name replaces it only when something
        // remains after trimming. For example, "  " keeps the user's name.
        var receiverUserName: String = UserCache.getInfo().userName
        if (feedItem!!.customerName != null) {
            if (feedItem!!.customerName.trim { it <= ' ' }.isNotEmpty()) {
                receiverUserName = feedItem!!.customerName
            }
        }
        val donationValue = NetworkUtils.formatPoints(feedItem!!.points)
        // The template's placeholders are filled in: "%%1" becomes the receiver name and "%%2" the
        // formatted points.
        val description = StringCache.get("donate_to")
            .replace("%%1", receiverUserName)
            .replace("%%2", donationValue)
        descView!!.text = description

        // Notice
        emailView!!.text = StringCache.get("donate_notice")

        // Button Listener
        goOrdersButton!!.setOnClickListener {
            // Pops the back stack twice before opening the orders screen, so the two popped
            // destinations are not returned to from there.
            NavigationHelper.findNavController(this).popBackStack()
            NavigationHelper.findNavController(this).popBackStack()
            navigate(OrdersScreen.getInstance())
        }
    }

    override fun onReset() {

    }
}
