/*
 * Fragment showing a paged list of FollowingModel.CuratorItem rows for one curator id. newInstance
 * stores the id in the arguments, onCreate reads it back, and onCreateView passes it to
 * ViewModelFactory to get CuratorFollowingViewModel, whose paged list feeds FollowingAdapter. An
 * item-updated event rebinds every row, and a curator click navigates to curator_page with that
 * item's curator. The adapter outlives each view, so onDestroyView detaches it from the
 * RecyclerView.
 */
package com.torberex.app.ui.mypage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.databinding.FragmentFollowingListBinding;
import com.torberex.app.databinding.HolderFollowingCuratorBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ext.ContextUtils;
import com.torberex.app.ext.LambdaObserver;
import com.torberex.app.ext.NavigationUtils;
import com.torberex.app.legacy.ui.content.CuratorArgs;
import com.torberex.app.ui.common.adapter.BindingViewHolder;
import com.torberex.app.ui.mypage.viewmodel.CuratorFollowingViewModel;
import com.torberex.app.ui.mypage.viewmodel.MvvmViewModel;
import com.torberex.base.mvvm.MVVMFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CuratorFollowingList extends MVVMFragment<FragmentFollowingListBinding> {
    /**
     * One static diff callback is shared by every FollowingAdapter; it decides which rows move,
     * change or stay when a new PagedList arrives.
     */
    private static final DiffUtil.ItemCallback<FollowingModel.CuratorItem> DIFF_CALLBACK = new Companion.DiffCallback();
    public static final Companion Companion = new Companion(null);
    private long curatorId;
    private HashMap viewCache27;
    /**
     * Built on first use and kept across view recreation, which is why onDestroyView unplugs it
     * from the RecyclerView.
     */
    private final Lazy adapterLazy = LazyKt.lazy(() -> new FollowingAdapter());

    public final class FollowingAdapter extends PagedListAdapter<FollowingModel.CuratorItem, BindingViewHolder<FollowingModel.CuratorItem>> {
        public FollowingAdapter() {
            super(DIFF_CALLBACK);
        }

        @Override
        public BindingViewHolder<FollowingModel.CuratorItem> onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = ContextUtils.inflater(parent);
            // attachToParent is false because RecyclerView adds the holder's view itself.
            HolderFollowingCuratorBinding binding = HolderFollowingCuratorBinding.inflate(inflater, parent, false);
            return new BindingViewHolder<>(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder<FollowingModel.CuratorItem> holder, int position) {
            FollowingModel.CuratorItem item = (FollowingModel.CuratorItem) getItem(position);
            // getItem returns null for a placeholder position whose page is not loaded yet; that
            // holder stays unbound until the page arrives and the adapter rebinds it.
            if (item != null) {
                holder.bind(item);
            }
        }
    }

    public static final class Companion {

        public static final class DiffCallback extends DiffUtil.ItemCallback<FollowingModel.CuratorItem> {
            DiffCallback() {
            }

            @Override
            public boolean areItemsTheSame(FollowingModel.CuratorItem oldItem, FollowingModel.CuratorItem newItem) {
                // Rows with the same id count as one item, so a curator whose fields change is
                // animated in place rather than removed and reinserted.
                if (oldItem.getId() == newItem.getId()) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean areContentsTheSame(FollowingModel.CuratorItem oldItem, FollowingModel.CuratorItem newItem) {
                // Null-safe equals on the whole item; any differing field marks the row as changed
                // and rebinds it.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }

        private Companion() {
        }

        /**
         * Example: newInstance(42) puts 42L under "id", which onCreate reads into curatorId.
         */
        public final CuratorFollowingList newInstance(long curatorId) {
            CuratorFollowingList followingList = new CuratorFollowingList();
            followingList.setArguments(BundleKt.bundleOf(TuplesKt.to("id", Long.valueOf(curatorId))));
            return followingList;
        }

        /**
         * Used by the static Companion field, which passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void observeViewModel(CuratorFollowingViewModel viewModel) {
        Function1<PagedList<FollowingModel.CuratorItem>, Unit> itemsObserver = items -> {
            getAdapter().submitList(items);
            return Unit.INSTANCE;
        };
        viewModel.getFollowings().observe(getViewLifecycleOwner(), new LambdaObserver(itemsObserver));
        Function1<FollowingModel.CuratorItem, Unit> changedObserver = item -> {
            // The updated item is ignored; every visible row is rebound.
            getAdapter().notifyDataSetChanged();
            return Unit.INSTANCE;
        };
        viewModel.getItemUpdatedEvent().observe(getViewLifecycleOwner(), new EventObserver<>(changedObserver));
        Function1<FollowingModel.CuratorItem, Unit> navigateObserver = item -> {
            // 4 is the default-arguments mask: the navigation options use their default
            NavigationUtils.navigate(this, R.id.curator_page, new CuratorArgs(item.getCurator()).toBundle(), null, 4, null);
            return Unit.INSTANCE;
        };
        viewModel.getCuratorClickEvent().observe(getViewLifecycleOwner(), new EventObserver<>(navigateObserver));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle requireArguments = getArguments();
        // Bundle.getLong also yields 0 when "id" is absent, so a missing bundle and a missing key
        // both give curatorId 0.
        this.curatorId = requireArguments != null ? requireArguments.getLong("id") : 0L;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Function1<FragmentFollowingListBinding, Unit> onBinding = binding -> {
            // Boxed because ViewModelFactory takes the id as Object and hands it to the bound
            // factory function.
            Long id = curatorId;
            n.a.a.i_2 kodein = n.a.a.p_2.e(this);
            ViewModelFactory factory = new ViewModelFactory(kodein, id);
            // ViewModelFactory falls back to NewInstanceFactory's no-argument construction when no
            // factory is bound for this class. The provider is scoped to the fragment, so a
            // recreated view gets the same instance.
            ViewModel viewModel = new ViewModelProvider(this, factory).get(CuratorFollowingViewModel.class);
            CuratorFollowingViewModel followingViewModel = (CuratorFollowingViewModel) viewModel;
            observeViewModel(followingViewModel);
            binding.setVm((MvvmViewModel) viewModel);
            RecyclerView rv = binding.rv;
            rv.setAdapter(getAdapter());
            return Unit.INSTANCE;
        };
        return inflateBinding(inflater, container, R.layout.fragment_following_list, onBinding);
    }

    private final FollowingAdapter getAdapter() {
        return (FollowingAdapter) this.adapterLazy.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache27;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        FragmentFollowingListBinding binding = peekBinding();
        if (binding != null) {
            // Clearing the adapter makes RecyclerView unregister from it; the lazily kept adapter
            // would otherwise hold on to the destroyed view.
            binding.rv.setAdapter(null);
        }
        super.onDestroyView();
        clearViewCache();
    }
}
