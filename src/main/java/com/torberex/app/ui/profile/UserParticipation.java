package com.torberex.app.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.databinding.UserParticipationFragmentBinding;
import com.torberex.app.util.FunctionObserver;
import com.torberex.app.util.UserParticipationViewModelFactoryRef;
import com.torberex.app.repository.LangListRepository;
import com.torberex.app.ui.common.MarginItemDecoration;
import com.torberex.app.ui.profile.adapter.UserParticipationAdapter;
import com.torberex.app.ui.profile.viewmodel.UserParticipationViewModel;
import com.torberex.base.mvvm.MVVMFragment;
import com.torberex.entity.TypedItem;
import com.torberex.entity.request.Request;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import org.kodein.di.TypeReference;
import org.kodein.di.aj;
import org.kodein.di.j;
import org.kodein.di.o;
import org.kodein.di.p;

@Metadata(mv = {1, 1, 16}, d1 = "\0t\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0003\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 +2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001+B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0002H\u0002J\u0012\u0010\u0016\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0016J&\u0010\u001a\u001a\u0004\u0018\u00010\u001b2\u0006\u0010\u001c\u001a\u00020\u001d2\b\u0010\u001e\u001a\u0004\u0018\u00010\u001f2\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0016J\u001c\u0010 \u001a\u00020\u00172\u0012\u0010!\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020$0#0\"H\u0002J\u0010\u0010%\u001a\u00020\u00172\u0006\u0010&\u001a\u00020'H\u0002J\u0010\u0010(\u001a\u00020\u00172\u0006\u0010)\u001a\u00020*H\u0002R\u001b\u0010\u0004\u001a\u00020\u00058BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007R\u001b\u0010\n\u001a\u00020\u000b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\t\u001a\u0004\b\f\u0010\rR\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006,", d2 = {"Lcom/torberex/app/ui/profile/UserParticipation;", "Lcom/torberex/base/mvvm/MVVMFragment;", "Lcom/torberex/app/databinding/FragmentUserParticipationBinding;", "()V", "adapter", "Lcom/torberex/app/ui/profile/adapter/UserParticipationAdapter;", "getAdapter", "()Lcom/torberex/app/ui/profile/adapter/UserParticipationAdapter;", "adapter$delegate", "Lkotlin/Lazy;", "langListRepository", "Lcom/torberex/app/repository/LangListRepository;", "getLangListRepository", "()Lcom/torberex/app/repository/LangListRepository;", "langListRepository$delegate", "trigger", "Lcom/torberex/app/ui/profile/viewmodel/UserParticipationViewModel$Trigger;", "userId", "", "initView", "Landroidx/recyclerview/widget/RecyclerView;", "binding", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "setParticipations", "participations", "Landroidx/paging/PagedList;", "Lcom/torberex/entity/TypedItem;", "Lcom/torberex/entity/request/Request;", "showToast", "e", "", "subscribe", "bundle", "Lcom/torberex/app/ui/profile/viewmodel/UserParticipationViewModel$LiveBundle;", "Companion", "torberex-android_chinaRelease"})
public final class UserParticipation extends MVVMFragment<UserParticipationFragmentBinding> {
    static final KProperty[] propertyDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserParticipation.class), "langListRepository",
            "getLangListRepository()Lcom/torberex/app/repository/LangListRepository;"))};
    public static final Companion Companion = new Companion(null);
    private final Lazy langListRepositoryDelegate = p.a(this, aj.a((TypeReference)new LangListRepositoryTypeRef()), (java.lang.Object)null).a(this, propertyDelegates[0]);
    private final Lazy adapterDelegate = LazyKt.lazy(() -> new UserParticipationAdapter(this, requireContext(), getLangListRepository(), this.userId));
    private UserParticipationViewModel.Trigger trigger;
    private RecyclerView participationList;
    private long userId;
    private HashMap findViewCache;
    private final LangListRepository getLangListRepository() {
        return (LangListRepository) langListRepositoryDelegate.getValue();
    }
    
    private final UserParticipationAdapter getAdapter() {
        return (UserParticipationAdapter) adapterDelegate.getValue();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getLong("id");
        }
    }
    
    private final void subscribe(UserParticipationViewModel.LiveBundle bundle) {
        LiveData<PagedList<TypedItem<Request>>> data = bundle.getParticipations();
        Function1<PagedList<TypedItem<Request>>, Unit> block = participations -> {
            setParticipations(participations);
            return Unit.INSTANCE;
        };
        data.observe(this instanceof MVVMFragment ? ((MVVMFragment) this).getViewLifecycleOwner() : this,
                (Observer) new FunctionObserver(block));
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Function1<UserParticipationFragmentBinding, Unit> block = binding -> {
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((j) p.a((o) this)).a()
                    .a(aj.a((TypeReference) new UserParticipationViewModelFactoryRef()), null);
            ViewModel model = new ViewModelProvider(this, factory).get(UserParticipationViewModel.class);
            UserParticipationViewModel viewModel = (UserParticipationViewModel) model;
            trigger = viewModel.getTrigger();
            subscribe(viewModel.getBundle());
            trigger.setUserId(userId);
            initView(binding);
            binding.setViewModel(viewModel);
            return Unit.INSTANCE;
        };
        return setup(inflater, container, com.torberex.app.R.layout.fragment_user_participation, block);
    }
    
    private final RecyclerView initView(UserParticipationFragmentBinding binding) {
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(getAdapter());
        participationList = recyclerView;
        recyclerView.addItemDecoration(new MarginItemDecoration(Integer.valueOf(com.torberex.app.R.dimen.activity_common_margin)));
        return recyclerView;
    }
    
    private final void setParticipations(PagedList<TypedItem<Request>> participations) {
        getAdapter().submitList(participations, () -> trigger.onListSubmitted());
    }
    
    public UserParticipation() {
        super();
    }
    
    @Override
    public void onDestroyView() {
        if (participationList != null) {
            participationList.setAdapter(null);
            participationList = null;
        }
        super.onDestroyView();
        clearFindViewByIdCache();
    }
    
    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @Override
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
    
    @Metadata(mv = {1, 1, 16}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/torberex/app/ui/profile/UserParticipation$Companion;", "", "()V", "newInstance", "Lcom/torberex/app/ui/profile/UserParticipation;", "userId", "", "torberex-android_chinaRelease"})
    public static final class Companion {
        
        public final UserParticipation newInstance(long userId) {
            UserParticipation participation = new UserParticipation();
            Bundle bundle = new Bundle();
            bundle.putLong("id", userId);
            participation.setArguments(bundle);
            return participation;
        }
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
