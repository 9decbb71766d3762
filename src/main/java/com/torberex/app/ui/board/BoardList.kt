/*
 * Shows a paged list of fan letters for the board placement passed in the navigation arguments,
 * and lets the user open the write screen, open an author's profile or delete their own letters.
 * onCreateView builds the view model through BoardListViewModelFactory, connects its LiveData to
 * the adapter and the write action, and stores its trigger. Adapter callbacks then go back to the
 * view model through that trigger. Guests get a dialog instead of the write or profile screen.
 */
package com.torberex.app.ui.board

import adapters.BoardListAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.canDelete
import com.torberex.app.ext.navigate
import com.torberex.app.ext.navigateToProfile
import com.torberex.app.ext.setupToolbar
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.board.viewmodel.BoardListViewModel
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.board.FanLetter
import databinding.FragmentBoardListBinding
import org.kodein.di.f_2
import org.kodein.di.o_2
import org.kodein.di.p_2

class BoardList : BaseBindingFragment<FragmentBoardListBinding>(),
    BoardListAdapter.BoardListItemListener {
    /**
     * Set in onCreateView and read by onDeleteDialogClick, so delete choices only work after the
     * view has been created; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var trigger: BoardListViewModel.Trigger
    private val args: BoardListFragmentArgs by navArgs()
    /**
     * Lazy, so one adapter and one ScrollToTopObserver exist per fragment instance and survive
     * view recreation; the observer reaches the current view through the fragment's binding.
     */
    private val adapter: BoardListAdapter by lazy {
        BoardListAdapter(this).apply {
            registerAdapterDataObserver(ScrollToTopObserver(this@BoardList))
        }
    }

    private fun navigateToWrite() {
        // Guests see the dialog and stay on this screen; signed-in users go to the write screen
        // for the same placement.
        if (UserCache.isGuest()) {
            DialogBuilder.create(context).show()
            return
        }
        navigate(
            BoardListFragmentDirections.actionBoardListToBoardWrite(
                args.placement
            )
        )
    }

    private fun observeViewModel(viewModel: BoardListViewModel) {
        with(viewModel.bundle) {
            // Each new paged list replaces the adapter's current list.
            pagedList.observe(viewLifecycleOwner, adapter::submitList)
            writeEvent.observe(viewLifecycleOwner, ResultObserver { navigateToWrite() })
        }
    }

    override fun onUserClick(item: FanLetter) {
        // The same guest check as navigateToWrite guards the profile screen.
        if (UserCache.isGuest()) {
            DialogBuilder.create(context).show()
        }
        else {
            navigateToProfile(item.user.id)
        }
    }

    override fun onItemLongClick(item: FanLetter) {
        // Long clicks on letters that canDelete rejects do nothing.
        if (canDelete(item)) {
            DialogBuilder.createListDialog(
                requireContext(),
                null,
                listOf(
                    StringCache.get("delete"), StringCache.get("cancel")
                )
            ) { dialog: DialogInterface, i ->
                onDeleteDialogClick(item, dialog, i)
            }.show()
        }
    }

    /**
     * Index 0 matches "delete", the first entry in onItemLongClick's list, so reordering that list
     * changes which choice deletes; any other index, such as 1 for "cancel", only dismisses the
     * dialog.
     */
    private fun onDeleteDialogClick(
        item: FanLetter,
        dialog: DialogInterface,
        index: Int,
    ) =
        if (index == 0) {
            trigger.delete(item)
        } else dialog.dismiss()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = setup(
        inflater,
        container,
        R.layout.fragment_board_list
    ) {
        setupToolbar(title = "")

        // The placement becomes the factory argument; ViewModelProvider only calls the factory
        // when no view model is stored for this fragment yet, so a recreated view reuses the
        // existing one.
        val viewModel = with(BoardListViewModelFactory(f_2.e(this@BoardList), args.placement)) {
            ViewModelProvider(this@BoardList, this).get(BoardListViewModel::class.java)
        }
        observeViewModel(viewModel)
        trigger = viewModel.trigger

        setVm(viewModel)
        recyclerView.adapter = this@BoardList.adapter
    }
}

/**
 * Looks the view model up in Kodein by its class name with the given argument,
 * falling back to the default factory when nothing is bound.
 */
private class BoardListViewModelFactory(
    private val di: o_2,
    private val arg: Any?,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * canonicalName is null for local or anonymous classes, and that null is then passed on as the
     * name.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val kodein: p_2 = di
        val name = modelClass.canonicalName
        val viewModel: ViewModel? = kodein.d().b(
            ij.d_2(ij.r_2.d(object : ij.o_2<Long>() {}.a()), Long::class.javaObjectType),
            ij.d_2(ij.r_2.d(object : ij.o_2<ViewModel>() {}.a()), ViewModel::class.java),
            name,
            arg
        )
        // A non-null result is cast to T unchecked, so its real class is not verified here; a null
        // result lets NewInstanceFactory build the class by its no-argument constructor.
        if (viewModel != null) {
            return viewModel as T
        } else {
            return super.create(modelClass)
        }
    }
}

/** Scrolls the list back to the top when items change at its start. */
private class ScrollToTopObserver(
    private val fragment: BoardList,
) : RecyclerView.AdapterDataObserver() {

    override fun d(
        positionStart: Int,
        itemCount: Int,
    ) {
        // The base call runs first; after it, a change range that starts at 0 (for example 3 items
        // from position 0) resets the scroll, while a range starting at 5 leaves it alone.
        super.d(positionStart, itemCount)

        if (positionStart == 0) {
            // The safe call skips scrolling while the list has no layout manager.
            fragment.binding.recyclerView.layoutManager?.y1(0)
        }
    }
}
