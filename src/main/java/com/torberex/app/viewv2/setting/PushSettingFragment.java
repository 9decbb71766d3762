package com.torberex.app.viewv2.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.torberex.app.R;
import com.torberex.app.config.PushConfig;
import com.torberex.app.databinding.FragmentPushSettingBinding;
import com.torberex.app.event.CallbackObserver;
import com.torberex.app.ext.Function0Adapter;
import com.torberex.app.ext.FunctionObserver;
import com.torberex.app.ext.ViewModelFactoryTypeRef;
import com.torberex.app.ext.ViewUtils;
import com.torberex.app.legacy.ui.drawer.RingToneSelectFragment;
import com.torberex.app.model.PushAllowTime;
import com.torberex.app.network.model.UserSettings;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.repository.UserSettingCache;
import com.torberex.app.viewv2.setting.viewmodels.PushSettingViewModel;
import com.torberex.app.widgets.AllowTimePicker;
import com.torberex.base.mvvm.MVVMFragment;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import org.kodein.di.DKodeinAware;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

/**
 * 멤버 Push 설정을 관리
 */
@Metadata(mv = {1, 1, 16}, d1 = {"\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u001e2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u001eB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\f\u001a\u00020\rH\u0016J\b\u0010\u000e\u001a\u00020\u000fH\u0002J$\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u00152\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0016J\u0010\u0010\u0018\u001a\u00020\u000f2\u0006\u0010\u0019\u001a\u00020\u001aH\u0002J\u0012\u0010\u001b\u001a\u00020\u000f2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001dH\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\u0006\u001a\u00020\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\n\u0010\u000b\u001a\u0004\b\b\u0010\t\u00a8\u0006\u001f"}, d2 = {"Lcom/torberex/app/viewv2/setting/PushSettingFragment;", "Lcom/torberex/app/viewv2/setting/BaseSettingFragment;", "Lcom/torberex/app/databinding/FragmentPushSettingBinding;", "()V", "trigger", "Lcom/torberex/app/viewv2/setting/viewmodels/PushSettingViewModel$Trigger;", "userSettingCache", "Lcom/torberex/app/repository/UserSettingCache;", "getUserSettingCache", "()Lcom/torberex/app/repository/UserSettingCache;", "userSettingCache$delegate", "Lkotlin/Lazy;", "getTitle", "", "goPushSoundChangeView", "", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "subscribe", "bundle", "Lcom/torberex/app/viewv2/setting/viewmodels/PushSettingViewModel$LiveBundle;", "updateUserSetting", "setting", "Lcom/torberex/app/network/model/UserSettings;", "Companion", "torberex-android_chinaRelease"})
public final class PushSettingFragment extends BaseSettingFragment<FragmentPushSettingBinding> {
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PushSettingFragment.class), "userSettingCache", "getUserSettingCache()Lcom/torberex/app/repository/UserSettingCache;"))};
   public static final PushSettingFragment.Companion Companion = new PushSettingFragment.Companion((DefaultConstructorMarker)null);
   private PushSettingViewModel.Trigger trigger;
   private final Lazy userSettingCache$delegate = KodeinAwareKt.Instance((KodeinAware)this, TypesKt.a(new UserSettingCacheTypeRef()), null).provideDelegate(this, $$delegatedProperties[0]);
   private HashMap _$_findViewCache;

   private final UserSettingCache getUserSettingCache() {
      Lazy lazy = this.userSettingCache$delegate;
      KProperty property = $$delegatedProperties[0];
      return (UserSettingCache)lazy.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return this.inflateBinding(inflater, container, R.layout.fragment_push_setting, (Function1)(new Function1() {
         public Object invoke(Object binding) {
            this.invoke((FragmentPushSettingBinding)binding);
            return Unit.INSTANCE;
         }

         public final void invoke(FragmentPushSettingBinding $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            PushSettingFragment fragment = PushSettingFragment.this;
            ViewModelStoreOwner owner = (ViewModelStoreOwner)fragment;
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory)((DKodeinAware)KodeinAwareKt.getDirect((KodeinAware)fragment)).getDkodein().Instance(TypesKt.a(new ViewModelFactoryTypeRef()), null);
            ViewModel model = new ViewModelProvider(owner, factory).get(PushSettingViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProvider(this, \u2026ce()).get(VM::class.java)");
            PushSettingViewModel viewModel = (PushSettingViewModel)model;
            PushSettingFragment.access$setTrigger$p(PushSettingFragment.this, viewModel.getPushTrigger());
            PushSettingFragment.access$subscribe(PushSettingFragment.this, viewModel.getLiveBundle());
            PushSettingFragment.this.setupViews();
            $receiver.setViewModel(viewModel);
         }
      }));
   }

   private final void subscribe(PushSettingViewModel.LiveBundle bundle) {
      // Observe with the view lifecycle when the fragment provides one
      boolean isMvvmFragment = this instanceof MVVMFragment;
      bundle.getUserSettingData().observe(isMvvmFragment ? ((MVVMFragment)this).getViewLifecycleOwner() : this, (Observer)(new FunctionObserver((Function1)(new PushSettingFragment.UpdateSettingReference(this)))));
      bundle.getGoSoundChangeData().observe(isMvvmFragment ? ((MVVMFragment)this).getViewLifecycleOwner() : this, (Observer)(new CallbackObserver((Function1)(new Function0Adapter((Function0)(new PushSettingFragment.GoSoundChangeReference(this)))))));
      bundle.getToastData().observe(isMvvmFragment ? ((MVVMFragment)this).getViewLifecycleOwner() : this, (Observer)(new CallbackObserver((Function1)(new PushSettingFragment.ShowToastReference(this)))));
      bundle.getAllowTimeData().observe(isMvvmFragment ? ((MVVMFragment)this).getViewLifecycleOwner() : this, (Observer)(new CallbackObserver((Function1)(new Function1() {
         public Object invoke(Object unit) {
            this.invoke((Unit)unit);
            return Unit.INSTANCE;
         }

         public final void invoke(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "<anonymous parameter 0>");
            AllowTimePicker timePicker = new AllowTimePicker((View)((FragmentPushSettingBinding)PushSettingFragment.this.getBinding()).layoutRoot);
            final PushAllowTime pushAllowTime = new PushAllowTime(PushConfig.AllowTime.Type.ALLOW, PushSettingFragment.fetchViewModel(PushSettingFragment.this).getPushAllowTime());
            timePicker.setTitle(pushAllowTime.getTitle());
            timePicker.setSubtitle(pushAllowTime.getSubtitle());
            timePicker.setOnTimeSelectedListener((AllowTimePicker.OnTimeSelectedListener)(new AllowTimePicker.OnTimeSelectedListener() {
               @Override
               public final void onTimeSelected(String startTime, String endTime) {
                  PushAllowTime allowTime = new PushAllowTime(PushConfig.AllowTime.Type.DO_NOT_DISTURB, startTime + endTime);
                  PushSettingFragment.access$getTrigger$p(PushSettingFragment.this).sendAllowTime(allowTime);
                  UserSettingCache cache = PushSettingFragment.fetchViewModel(PushSettingFragment.this);
                  String allowTimeText = allowTime.getPushAllowTimeText();
                  Intrinsics.checkExpressionValueIsNotNull(allowTimeText, "it.pushAllowTimeText");
                  cache.setPushAllowTimeText(allowTimeText);
                  PushSettingFragment.access$getTrigger$p(PushSettingFragment.this).sendRefresh();
               }
            }));
            timePicker.show();
         }
      }))));
   }

   private final void updateUserSetting(UserSettings setting) {
      if (setting != null) {
         this.getUserSettingCache().saveUserSettings(setting);
         PushSettingViewModel.Trigger trigger = this.trigger;
         if (trigger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trigger");
         }

         trigger.sendAllowTime(new PushAllowTime(PushConfig.AllowTime.Type.ALLOW, setting.getPushAllowTime()));
      }

   }

   @Override
   public String getTitle() {
      LangSet langSet = LangSet.INSTANCE;
      return langSet.get("noti_setting");
   }

   private final void goPushSoundChangeView() {
      Context context = this.requireContext();
      SettingActivity settingsActivity = (SettingActivity)(context instanceof SettingActivity ? context : null);
      if (settingsActivity != null) {
         RingToneSelectFragment fragment = RingToneSelectFragment.Companion.newInstance();
         fragment.setOnRingtoneSelectedListener((RingToneSelectFragment.OnRingtoneSelectedListener)(new RingToneSelectFragment.OnRingtoneSelectedListener() {
            @Override
            public void onRingtoneSelected(String name) {
               Intrinsics.checkParameterIsNotNull(name, "name");
               PushSettingViewModel.Trigger trigger = PushSettingFragment.access$getTrigger$p(PushSettingFragment.this);
               trigger.sendRingtone(name);
            }
         }));
         settingsActivity.addFragment((Fragment)fragment);
      }

   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   public static final PushSettingViewModel.Trigger access$getTrigger$p(PushSettingFragment $this) {
      PushSettingViewModel.Trigger trigger = $this.trigger;
      if (trigger == null) {
         Intrinsics.throwUninitializedPropertyAccessException("trigger");
      }

      return trigger;
   }

   public static final void access$setTrigger$p(PushSettingFragment $this, PushSettingViewModel.Trigger trigger) {
      $this.trigger = trigger;
   }

   public static final void access$updateUserSetting(PushSettingFragment $this, UserSettings setting) {
      $this.updateUserSetting(setting);
   }

   public static final void access$subscribe(PushSettingFragment $this, PushSettingViewModel.LiveBundle bundle) {
      $this.subscribe(bundle);
   }

   public static final void access$goPushSoundChangeView(PushSettingFragment $this) {
      $this.goPushSoundChangeView();
   }

   public static final UserSettingCache fetchViewModel(PushSettingFragment $this) {
      return $this.getUserSettingCache();
   }

   private static final class UpdateSettingReference extends FunctionReference implements Function1 {
      UpdateSettingReference(PushSettingFragment fragment) {
         super(1, fragment);
      }

      public Object invoke(Object setting) {
         this.invoke((UserSettings)setting);
         return Unit.INSTANCE;
      }

      public final void invoke(UserSettings setting) {
         PushSettingFragment.access$updateUserSetting((PushSettingFragment)this.receiver, setting);
      }

      @Override
      public final String getName() {
         return "updateUserSetting";
      }

      @Override
      public final KDeclarationContainer getOwner() {
         return Reflection.getOrCreateKotlinClass(PushSettingFragment.class);
      }

      @Override
      public final String getSignature() {
         return "updateUserSetting(Lcom/torberex/app/network/model/UserSettings;)V";
      }
   }

   private static final class GoSoundChangeReference extends FunctionReference implements Function0 {
      GoSoundChangeReference(PushSettingFragment fragment) {
         super(0, fragment);
      }

      public Object invoke() {
         PushSettingFragment.access$goPushSoundChangeView((PushSettingFragment)this.receiver);
         return Unit.INSTANCE;
      }

      @Override
      public final String getName() {
         return "goPushSoundChangeView";
      }

      @Override
      public final KDeclarationContainer getOwner() {
         return Reflection.getOrCreateKotlinClass(PushSettingFragment.class);
      }

      @Override
      public final String getSignature() {
         return "goPushSoundChangeView()V";
      }
   }

   private static final class ShowToastReference extends FunctionReference implements Function1 {
      ShowToastReference(PushSettingFragment fragment) {
         super(1, fragment);
      }

      public Object invoke(Object message) {
         this.invoke((String)message);
         return Unit.INSTANCE;
      }

      public final void invoke(String message) {
         Intrinsics.checkParameterIsNotNull(message, "p1");
         ViewUtils.showToast((Fragment)(PushSettingFragment)this.receiver, message);
      }

      @Override
      public final String getName() {
         return "showToast";
      }

      @Override
      public final KDeclarationContainer getOwner() {
         return Reflection.getOrCreateKotlinPackage(ViewUtils.class, "torberex-android_chinaRelease");
      }

      @Override
      public final String getSignature() {
         return "showToast(Landroidx/fragment/app/Fragment;Ljava/lang/String;)V";
      }
   }

   @Metadata(mv = {1, 1, 16}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005"},
      d2 = {"Lcom/torberex/app/viewv2/setting/PushSettingFragment$Companion;", "", "()V", "newInstance", "Lcom/torberex/app/viewv2/setting/PushSettingFragment;", "torberex-android_chinaRelease"})
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final PushSettingFragment newInstance() {
         return new PushSettingFragment();
      }
   }
}
