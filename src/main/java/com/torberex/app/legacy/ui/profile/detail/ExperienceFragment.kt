/*
 * Shows a profile's experience in a list with sticky headers and saves the user's edits when they
 * navigate back. onCreateView builds the adapter and its decoration. The presenter is created with
 * the profile from the navigation arguments and fills the adapter through updateAdapter. On back
 * press, intercept stores the navigation callback and sends the adapter's collected experience to
 * the presenter. Navigation runs only when onUpdateCompleted fires; handleError never runs the
 * stored callback.
 */
package com.torberex.app.legacy.ui.profile.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.R
import com.torberex.app.ext.ViewUtils
import com.torberex.app.legacy.ui.base.BackPressInterceptor
import com.torberex.app.legacy.ui.base.MVPFragment
import com.torberex.app.legacy.ui.base.recyclerview.StickyHeaderAdapter
import com.torberex.app.legacy.ui.base.recyclerview.StickyHeaderDecoration
import com.torberex.app.network.api.UserAPI
import com.torberex.app.network.model.Profile
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.presenter.v2.ExperiencePresenter
import com.torberex.app.util.BuildUtil
import com.torberex.app.view.ExperienceView
import com.torberex.app.widgets.EndlessRecyclerView
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ExperienceFragment : MVPFragment<ExperienceView, ExperiencePresenter>(),
    BackPressInterceptor, ExperiencePresenter.OnUpdateExperienceListener, ExperienceView {

    private var adapter: ExperienceAdapter? = null
    private var decor: StickyHeaderDecoration? = null
    private val args: ExperienceFragmentArgs by navArgs()
    private val profile: Profile by lazy { args.profile }
    /**
     * Set in intercept and read in onUpdateCompleted; if onUpdateCompleted runs before intercept,
     * this throws UninitializedPropertyAccessException.
     */
    private lateinit var doBackPress: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ViewUtils.setupToolbar(this, LangSet["edit"])
        val view = inflater.inflate(R.layout.fragment_recycler, container, false)
        val recyclerView = view.findViewById<EndlessRecyclerView>(R.id.recycler_view)

        adapter = ExperienceAdapter(requireContext(), viewLifecycleOwner.lifecycleScope)
        // This unchecked cast succeeds only if ExperienceAdapter implements StickyHeaderAdapter;
        // otherwise it throws ClassCastException.
        decor = StickyHeaderDecoration(adapter as StickyHeaderAdapter<RecyclerView.ViewHolder>)

        setHasOptionsMenu(true)
        val layoutManager = LinearLayoutManager(context)

        recyclerView.clipToPadding = true
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Index 0 puts the sticky-header decoration first, ahead of any other decorations on this
        // list.
        recyclerView.addItemDecoration(decor!!, 0)
        recyclerView.scrollToPosition(0)

        return view
    }

    override fun createPresenter(): ExperiencePresenter {
        val api: UserAPI = direct.instance()

        return ExperiencePresenter(api, profile, this)
    }

    override fun createView(): ExperienceView = this

    override fun updateAdapter(profile: Profile) {
        // Throws NullPointerException if called before onCreateView has created the adapter.
        adapter!!.bindProfile(profile)
    }

    override fun intercept(doBackPress: () -> Unit) {
        // This is stored before the update request so that onUpdateCompleted can invoke it even if
        // the presenter completes at once.
        this.doBackPress = doBackPress
        presenter.updateExperience(adapter!!.collectExperience())
    }

    override fun onUpdateCompleted() {
        doBackPress.invoke()
    }

    override fun showLoading(isLoading: Boolean) {
        // Any call to showLoading on this view crashes the app.
        throw IllegalStateException("TermsFragment Should not use loading view")
    }

    override fun handleError(error: Throwable) {
        // Failed updates are only printed, and only in debug builds; the back navigation is
        // dropped, so the user stays on this screen.
        if (BuildUtil.getInstance().isDebug()) {
            error.printStackTrace()
        }
    }
}
