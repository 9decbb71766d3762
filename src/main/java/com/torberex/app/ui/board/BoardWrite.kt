/*
 * Shows the form for writing a fan letter to the placement given in the navigation arguments.
 * onCreateView builds the view model through BoardWriteViewModelFactory and binds it to the
 * layout. When the view model reports a finished write, the screen navigates up and posts
 * Events.BoardWritten on the EventBus.
 */
package com.torberex.app.ui.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.setupToolbar
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.board.viewmodel.BoardWriteViewModel
import databinding.FragmentBoardWriteBinding
import event.EventBus
import event.Events
import navigation.NavigationHelper
import org.kodein.di.f_2
import org.kodein.di.o_2
import org.kodein.di.p_2

class BoardWrite : BaseBindingFragment<FragmentBoardWriteBinding>() {

    private val args: BoardWriteFragmentArgs by navArgs()

    private fun observeViewModel(viewModel: BoardWriteViewModel) {
        with(viewModel) {
            with(bundle.writeCompleted) {
                // On completion this returns to the screen it was opened from, which is the board
                // list when reached through actionBoardListToBoardWrite.
                observe(viewLifecycleOwner, ResultObserver { _: Unit ->
                    NavigationHelper.findNavController(this@BoardWrite).navigateUp()
                    EventBus.post(Events.BoardWritten)
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = setup(
        inflater, container, R.layout.fragment_board_write
    ) {
        setupToolbar(title = "")

        // The placement from the arguments becomes the factory argument, and the view model stored
        // for this fragment is reused on later calls.
        val viewModel = with(BoardWriteViewModelFactory(f_2.e(this@BoardWrite), args.placement)) {
            ViewModelProvider(this@BoardWrite, this).get(BoardWriteViewModel::class.java)
        }

        observeViewModel(viewModel)

        setVm(viewModel)
    }

}

/**
 * Looks the view model up in Kodein by its class name with the given argument,
 * falling back to the default factory when nothing is bound.
 */
private class BoardWriteViewModelFactory(
    private val di: o_2,
    private val arg: Any?
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val kodein: p_2 = di
        // A local or anonymous class yields a null canonicalName, which is passed on unchanged.
        val name = modelClass.canonicalName
        val viewModel: ViewModel? = kodein.d().b(
            ij.d_2(ij.r_2.d(object : ij.o_2<Long>() {}.a()), Long::class.javaObjectType),
            ij.d_2(ij.r_2.d(object : ij.o_2<ViewModel>() {}.a()), ViewModel::class.java),
            name,
            arg
        )
        // A non-null result is cast to T unchecked; a null result falls back to
        // NewInstanceFactory, which needs a no-argument constructor.
        if (viewModel != null) {
            return viewModel as T
        } else {
            return super.create(modelClass)
        }
    }
}
