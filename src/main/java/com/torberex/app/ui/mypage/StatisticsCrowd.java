/*
 * Shows crowd statistics in two lists, one for translation and one for proofreading, each in its
 * own RecyclerView. onCreateView inflates the layout, gets a factory and builds
 * StatisticsCrowdViewModel scoped to this fragment. bindCrowdState routes each of the state's two
 * LiveData lists to its own adapter. The fragment then adds one shared divider decoration to both
 * lists and attaches the adapters. Both adapters share one class, one holder layout and one diff
 * callback, and they differ only in the data they are given.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.databinding.FragmentStatisticsCrowdBinding;
import com.torberex.app.ext.LambdaObserver;
import com.torberex.app.ui.common.ListDividerDecoration;
import com.torberex.app.ui.common.adapter.BaseRecyclerAdapter;
import com.torberex.app.ui.mypage.model.CrowdStatisticsItem;
import com.torberex.app.ui.mypage.viewmodel.StatisticsCrowdViewModel;
import com.torberex.base.mvvm.MVVMFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import n.a.a.j0;

public final class StatisticsCrowd extends MVVMFragment<FragmentStatisticsCrowdBinding> {
    public static final Companion Companion = new Companion();

    /**
     * Two items count as the same row when their getLangCode() values compare equal with ==. Any
     * other difference found by equals only rebinds that row.
     */
    private static final DiffUtil.ItemCallback<CrowdStatisticsItem> diffCallback = new DiffUtil.ItemCallback<CrowdStatisticsItem>() {
        @Override
        public boolean areItemsTheSame(CrowdStatisticsItem oldItem, CrowdStatisticsItem newItem) {
            return oldItem.getLangCode() == newItem.getLangCode();
        }

        @Override
        public boolean areContentsTheSame(CrowdStatisticsItem oldItem, CrowdStatisticsItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    private HashMap _$_findViewCache;
    /**
     * The decoration is created lazily because requireContext throws before the fragment is
     * attached. Building it in the constructor would fail, so the first access happens in
     * onCreateView.
     */
    private final Lazy decoration;
    private final Lazy translateAdapter;
    private final Lazy proofreadAdapter;

    public StatisticsCrowd() {
        decoration = LazyKt.lazy(() -> {
            Context context = StatisticsCrowd.this.requireContext();
            return new ListDividerDecoration(context, 0, 2, null);
        });
        // The two adapters are separate instances, so each list keeps its own items and diff
        // state. Submitting a translation list never changes the proofreading list.
        translateAdapter = LazyKt.lazy(() -> new CrowdStatsAdapter());
        proofreadAdapter = LazyKt.lazy(() -> new CrowdStatsAdapter());
    }

    /**
     * Observers bind to the view lifecycle owner, so they stop with the view and are added again
     * on each onCreateView.
     */
    private final void bindCrowdState(StatisticsCrowdViewModel.State state) {
        LiveData translateList = state.getTranslateList();
        Function1<List<CrowdStatisticsItem>, Unit> onTranslateList = list -> {
            getTranslateAdapter().submitList(list);
            return Unit.INSTANCE;
        };
        // Each emitted translation list is diffed against the current one by submitList.
        translateList.observe(getViewLifecycleOwner(), new LambdaObserver(onTranslateList));

        LiveData proofreadList = state.getProofreadList();
        Function1<List<CrowdStatisticsItem>, Unit> onProofreadList = list -> {
            getProofreadAdapter().submitList(list);
            return Unit.INSTANCE;
        };
        // The proofreading list follows the same path into its own adapter.
        proofreadList.observe(getViewLifecycleOwner(), new LambdaObserver(onProofreadList));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container, R.layout.fragment_statistics_crowd, binding -> {
            // The view model factory is looked up through dependency injection
            ViewModelProvider.Factory factory = n.a.a.p_2.e(this).d().b(j0.b(new CrowdFactoryTypeToken()), null);
            // The provider is scoped to this fragment, so a rebuilt view gets the view model it
            // had before.
            StatisticsCrowdViewModel vm = new ViewModelProvider(this, factory).get(StatisticsCrowdViewModel.class);
            bindCrowdState(vm.getState());
            binding.setVm(vm);

            // The same decoration object, created on the first getDecoration call, is added to
            // both RecyclerViews. Each new view gets it once per list.
            binding.rvTranslate.addItemDecoration(getDecoration());
            binding.rvProofread.addItemDecoration(getDecoration());

            RecyclerView rvTranslate = binding.rvTranslate;
            // The adapters come from the fragment's Lazy fields, so a rebuilt view shows the lists
            // the adapters already hold until new data arrives.
            rvTranslate.setAdapter(getTranslateAdapter());
            RecyclerView rvProofread = binding.rvProofread;
            rvProofread.setAdapter(getProofreadAdapter());
            return Unit.INSTANCE;
        });
    }

    private final ListDividerDecoration getDecoration() {
        return (ListDividerDecoration) decoration.getValue();
    }

    private final CrowdStatsAdapter getProofreadAdapter() {
        // The lazy initializers only build CrowdStatsAdapter, so the casts here and in
        // getTranslateAdapter always match.
        return (CrowdStatsAdapter) proofreadAdapter.getValue();
    }

    private final CrowdStatsAdapter getTranslateAdapter() {
        return (CrowdStatsAdapter) translateAdapter.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = _$_findViewCache;
        // The cache is cleared only if the map exists.
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared after the superclass has finished tearing down the view.
        _$_clearFindViewByIdCache();
    }

    /**
     * Inner adapter for both crowd lists. It always uses holder_statistics_crowd unless another
     * layout id is passed, and getHolderLayout ignores viewType.
     */
    public final class CrowdStatsAdapter extends BaseRecyclerAdapter<CrowdStatisticsItem> {
        private final int layoutId;

        public CrowdStatsAdapter(int layoutId) {
            super(StatisticsCrowd.Companion.getDiffCallback(), null, 2, null);
            this.layoutId = layoutId;
        }

        public CrowdStatsAdapter() {
            this(R.layout.holder_statistics_crowd);
        }

        @Override
        public int getHolderLayout(int viewType) {
            return layoutId;
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Shares the static diff callback with every CrowdStatsAdapter.
         */
        public final DiffUtil.ItemCallback<CrowdStatisticsItem> getDiffCallback() {
            return diffCallback;
        }

        public final StatisticsCrowd newInstance() {
            return new StatisticsCrowd();
        }
    }
}
