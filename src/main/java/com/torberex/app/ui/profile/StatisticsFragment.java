package com.torberex.app.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.torberex.app.databinding.StatisticsFragmentBinding;
import com.torberex.app.util.NumberValidator;
import com.torberex.app.util.StatisticsViewModelFactoryRef;
import com.torberex.app.util.ViewUtils;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.profile.viewmodel.StatisticsViewModel;
import com.torberex.base.mvvm.MVVMFragment;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import org.kodein.di.TypeReference;
import org.kodein.di.aj;
import org.kodein.di.j;
import org.kodein.di.o;
import org.kodein.di.p;

/**
 * Statistics Fragment
 */
@Metadata(mv = {1, 1, 16}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\u000e\u001a\u00020\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J&\u0010\u0012\u001a\u0004\u0018\u00010\u00132\u0006\u0010\u0014\u001a\u00020\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u00172\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016R\u001b\u0010\u0004\u001a\u00020\u00058BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lcom/torberex/app/ui/profile/StatisticsFragment;", "Lcom/torberex/base/mvvm/MVVMFragment;", "Lcom/torberex/app/databinding/FragmentStatisticsBinding;", "()V", "args", "Lcom/torberex/app/ui/profile/StatisticsFragmentArgs;", "getArgs", "()Lcom/torberex/app/ui/profile/StatisticsFragmentArgs;", "args$delegate", "Landroidx/navigation/NavArgsLazy;", "langId", "", "userName", "", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "torberex-android_chinaRelease"})
public final class StatisticsFragment extends MVVMFragment<StatisticsFragmentBinding> {
    private final NavArgsLazy argsDelegate = new NavArgsLazy<StatisticsFragmentArgs>(Reflection.getOrCreateKotlinClass(StatisticsFragmentArgs.class), new FragmentArgsProvider(this));
    private int langId;
    private String userName;
    private HashMap findViewCache;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a valid language id in the arguments, the profile's native language is used
        Integer langIdArg = getArgs().getLangId();
        if (!NumberValidator.isValid(langIdArg.intValue())) {
            langIdArg = null;
        }
        int resolvedLangId;
        if (langIdArg != null) {
            resolvedLangId = langIdArg;
        } else {
            MyProfile profile = MyProfile.getInstance();
            resolvedLangId = profile.getNativeLanguage().getId();
        }
        langId = resolvedLangId;
        String userNameArg = getArgs().getUserName();
        if (userNameArg != null) {
            userName = userNameArg;
        }
    }
    
    private final StatisticsFragmentArgs getArgs() {
        return (StatisticsFragmentArgs) argsDelegate.getValue();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Function1<StatisticsFragmentBinding, Unit> block = binding -> {
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((j) p.a((o) this)).a()
                    .a(aj.a((TypeReference) new StatisticsViewModelFactoryRef()), null);
            ViewModel model = new ViewModelProvider(this, factory).get(StatisticsViewModel.class);
            StatisticsViewModel viewModel = (StatisticsViewModel) model;
            viewModel.getTrigger().load(langId, userName);
            binding.setViewModel(viewModel);
            ViewUtils.setTitle(this, LangSet.INSTANCE.get("stats"), null, false, 6, null);
            return Unit.INSTANCE;
        };
        return setup(inflater, container, com.torberex.app.R.layout.fragment_statistics, block);
    }
    
    public StatisticsFragment() {
        super();
    }
    
    @Override
    public void onDestroyView() {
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
}
