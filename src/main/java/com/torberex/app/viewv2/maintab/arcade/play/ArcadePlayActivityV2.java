package com.torberex.app.viewv2.maintab.arcade.play;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.torberex.app.R;
import com.torberex.app.base.KodeinBaseActivity;
import com.torberex.app.databinding.ActivityArcadePlayV2Binding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.global.GlobalCache;
import com.torberex.app.ui.dialog.PointGuideDialog;
import com.torberex.app.util.AppUtils;
import com.torberex.app.util.FragmentUtils;
import com.torberex.app.util.IdValidator;
import com.torberex.app.util.ToolbarUtils;
import com.torberex.app.util.ViewVisibility;
import com.torberex.app.viewv2.maintab.arcade.play.viewmodels.ArcadePlayViewModel;
import com.torberex.app.viewv2.webview.tab.ArcadeGuideWebViewTabActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Timer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

@Metadata(
   d1 = {"\0`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 32\u00020\u0001:\u00013B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0018\u001a\u00020\u0019H\u0002J\b\u0010\u001a\u001a\u00020\u0019H\u0016J\b\u0010\u001b\u001a\u00020\u0019H\u0002J\u0010\u0010\u001c\u001a\u00020\u00192\u0006\u0010\u001d\u001a\u00020\u0012H\u0002J\b\u0010\u001e\u001a\u00020\u0019H\u0016J\u0012\u0010\u001f\u001a\u00020\u00192\b\u0010 \u001a\u0004\u0018\u00010!H\u0014J\u0012\u0010\"\u001a\u00020\f2\b\u0010#\u001a\u0004\u0018\u00010$H\u0016J\u0012\u0010%\u001a\u00020\f2\b\u0010&\u001a\u0004\u0018\u00010'H\u0016J\b\u0010(\u001a\u00020\fH\u0016J\b\u0010)\u001a\u00020\u0019H\u0002J\u0018\u0010*\u001a\u00020\u00192\u0006\u0010+\u001a\u00020,2\u0006\u0010-\u001a\u00020\fH\u0002J\u0010\u0010.\u001a\u00020\u00192\u0006\u0010\u0016\u001a\u00020\u0017H\u0002J\u0018\u0010/\u001a\u00020\u00192\u0006\u00100\u001a\u0002012\u0006\u00102\u001a\u00020\u0012H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u001b\u0010\u0005\u001a\u00020\u00068BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0007\u0010\bR\u001b\u0010\u000b\u001a\u00020\f8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\n\u001a\u0004\b\u000b\u0010\rR\u001b\u0010\u000f\u001a\u00020\f8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0010\u0010\n\u001a\u0004\b\u000f\u0010\rR\u001b\u0010\u0011\u001a\u00020\u00128BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\n\u001a\u0004\b\u0013\u0010\u0014R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u00064"},
   d2 = {"Lcom/torberex/app/viewv2/maintab/arcade/play/ArcadePlayActivityV2;", "Lcom/torberex/app/base/KodeinBaseActivity;", "()V", "binding", "Lcom/torberex/app/databinding/ActivityArcadePlayV2Binding;", "firebaseAnalytics", "Lcom/google/firebase/analytics/FirebaseAnalytics;", "getFirebaseAnalytics", "()Lcom/google/firebase/analytics/FirebaseAnalytics;", "firebaseAnalytics$delegate", "Lkotlin/Lazy;", "isConnectedMobile", "", "()Z", "isConnectedMobile$delegate", "isConnectedWifi", "isConnectedWifi$delegate", "targetHeight", "", "getTargetHeight", "()I", "targetHeight$delegate", "viewModel", "Lcom/torberex/app/viewv2/maintab/arcade/play/viewmodels/ArcadePlayViewModel;", "checkNetworkState", "", "finish", "hidePointGuideView", "moveWebViewGuideActivity", "position", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateOptionsMenu", "menu", "Landroid/view/Menu;", "onOptionsItemSelected", "item", "Landroid/view/MenuItem;", "onSupportNavigateUp", "showPointGuideView", "startExpandableAnimation", "view", "Landroid/view/View;", "showing", "subscribeUI", "updateAttainablePointWithCounting", "attainablePointTxt", "Landroid/widget/TextView;", "attainablePoint", "Companion", "sample-android_chinaRelease"},
   mv = {1, 1, 15}
)
public final class ArcadePlayActivityV2 extends KodeinBaseActivity {
   private ActivityArcadePlayV2Binding binding;
   private ArcadePlayViewModel viewModel;
   private final Lazy firebaseAnalytics$delegate = h.c.a.p.a(this, h.c.a.T.a(new FirebaseAnalyticsTypeReference()), null).a(this, $$delegatedProperties[0]);
   private final Lazy targetHeight$delegate = LazyKt.lazy(new TargetHeightInitializer(this));
   private final Lazy isConnectedWifi$delegate = h.c.a.p.a(this, h.c.a.T.a(new ConnectedWifiTypeReference()), "is_connected_wifi").a(this, $$delegatedProperties[2]);
   private final Lazy isConnectedMobile$delegate = h.c.a.p.a(this, h.c.a.T.a(new ConnectedMobileTypeReference()), "is_connected_mobile").a(this, $$delegatedProperties[3]);
   public static final ArcadePlayActivityV2.Companion Companion = new ArcadePlayActivityV2.Companion(null);
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ArcadePlayActivityV2.class), "firebaseAnalytics", "getFirebaseAnalytics()Lcom/google/firebase/analytics/FirebaseAnalytics;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ArcadePlayActivityV2.class), "targetHeight", "getTargetHeight()I")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ArcadePlayActivityV2.class), "isConnectedWifi", "isConnectedWifi()Z")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ArcadePlayActivityV2.class), "isConnectedMobile", "isConnectedMobile()Z"))};

   private final void moveWebViewGuideActivity(int position) {
      Intent intent = new Intent((Context)this, ArcadeGuideWebViewTabActivity.class);
      intent.putExtra("key_start_tab_position", position);
      this.startActivity(intent);
   }

   private final void checkNetworkState() {
      GlobalCache globalCache = GlobalCache.getInstance();
      if(!globalCache.isGuideShown() && !PointGuideDialog.Companion.isShown() && !this.isConnectedWifi() && this.isConnectedMobile()) {
         DialogFragment dialog = new PointGuideDialog();
         dialog.p(false);
         FragmentUtils.showDialog((Context)this, dialog);
      }

   }

   private final FirebaseAnalytics getFirebaseAnalytics() {
      Lazy lazy = this.firebaseAnalytics$delegate;
      KProperty property = $$delegatedProperties[0];
      return (FirebaseAnalytics)lazy.getValue();
   }

   private final void hidePointGuideView() {
      ConstraintLayout pointGuideView = this.binding.pointGuideView;
      this.startExpandableAnimation((View)pointGuideView, false);
      View blurCover = this.binding.blurCover;
      ViewVisibility.hide(blurCover);
   }

   private final void showPointGuideView() {
      ConstraintLayout pointGuideView = this.binding.pointGuideView;
      this.startExpandableAnimation((View)pointGuideView, true);
      View blurCover = this.binding.blurCover;
      ViewVisibility.show(blurCover);
   }

   @Override
   public void finish() {
      super.finish();
      this.overridePendingTransition(R.anim.slide_end_enter, R.anim.slide_end_exit);
   }

   @Override
   public void onBackPressed() {
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_start_exit);
      AppUtils.logScreen(this.getFirebaseAnalytics(), (Activity)this, "arcade_play");
      ActivityArcadePlayV2Binding it = (ActivityArcadePlayV2Binding)DataBindingUtil.setContentView(this, R.layout.activity_arcade_play_v2);
      this.binding = it;
      it.setLifecycleOwner(this);
      ViewModel viewModelInstance = ViewModelProviders.of(this, h.c.a.p.a(this).a().b(h.c.a.T.a(new ViewModelFactoryTypeReference()), null)).get(ArcadePlayViewModel.class);
      ArcadePlayViewModel vm = (ArcadePlayViewModel)viewModelInstance;
      it.setViewModel(vm);
      this.viewModel = vm;
      Toolbar toolbar = this.binding.toolbar;
      ToolbarUtils.setupToolbar$default(this, toolbar, null, R.drawable.ic_arrow_back_grey, 2, null);
      if(savedInstanceState == null) {
         ArcadePlayFragment.Companion companion = ArcadePlayFragment.Companion;
         Intent intent = this.getIntent();
         FragmentUtils.replaceFragment(this, companion.newInstance(intent != null?intent.getExtras():null), R.id.container);
      }

      this.binding.pointGuideButton.setOnClickListener(new PointGuideButtonClickListener(this));
      this.binding.blurCover.setOnClickListener(new BlurCoverClickListener(this));
      this.subscribeUI(this.viewModel);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      super.onCreateOptionsMenu(menu);
      this.getMenuInflater().inflate(R.menu.arcade_play_menu, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Integer itemId;
      if(item != null) {
         itemId = Integer.valueOf(item.getItemId());
      } else {
         itemId = null;
      }

      if(itemId != null && itemId.intValue() == R.id.menu_arcade_info) {
         this.viewModel.showArcadeInfo();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public boolean onSupportNavigateUp() {
      this.finish();
      return true;
   }

   private final void subscribeUI(ArcadePlayViewModel viewModel) {
      viewModel.getAttainablePointEvent().observe(this, new EventObserver(new AttainablePointEventHandler(this)));
      viewModel.getShowGuideEvent().observe(this, new ShowGuideObserver(this));
   }

   private final void startExpandableAnimation(View view, boolean showing) {
      float fromYDelta = showing?0.0F:1.0F;
      float toYDelta = showing?1.0F:0.0F;
      TranslateAnimation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, fromYDelta, 1, toYDelta);
      animation.setFillAfter(true);
      animation.setDuration(200L);
      view.startAnimation(animation);
   }

   // Counts the shown point up to attainablePoint with a timer whose period spreads the steps over about 1200 ms.
   private final void updateAttainablePointWithCounting(final TextView attainablePointTxt, final int attainablePoint) {
      Ref.IntRef currentPoint = new Ref.IntRef();
      CharSequence text = attainablePointTxt.getText();
      currentPoint.element = !StringsKt.isBlank(text)?Integer.parseInt(attainablePointTxt.getText().toString()):0;
      double gap = (double)(attainablePoint - currentPoint.element);
      if(gap <= 0.0D) {
         attainablePointTxt.setText((CharSequence)String.valueOf(attainablePoint));
      } else {
         double duration = (double)1200L;
         Double.isNaN(duration);
         Double.isNaN(gap);
         long period = (long)(duration / gap);
         if(!IdValidator.isValid(Long.valueOf(period))) {
            period = 1L;
         }

         Timer timer = new Timer();
         timer.schedule(new AttainablePointCountingTask(timer, this, currentPoint, attainablePointTxt, attainablePoint, period), period, period);
      }
   }

   public static final void checkNetworkStateAction(ArcadePlayActivityV2 activity) {
      activity.checkNetworkState();
   }

   public static final ActivityArcadePlayV2Binding getBinding(ArcadePlayActivityV2 activity) {
      return activity.binding;
   }

   public static final void hidePointGuideViewAction(ArcadePlayActivityV2 activity) {
      activity.hidePointGuideView();
   }

   public static final void moveWebViewGuideActivityAction(ArcadePlayActivityV2 activity, int position) {
      activity.moveWebViewGuideActivity(position);
   }

   public static final void showPointGuideViewAction(ArcadePlayActivityV2 activity) {
      activity.showPointGuideView();
   }

   public static final void updateAttainablePointWithCountingAction(ArcadePlayActivityV2 activity, TextView attainablePointTxt, int attainablePoint) {
      activity.updateAttainablePointWithCounting(attainablePointTxt, attainablePoint);
   }

   private final boolean isConnectedWifi() {
      Lazy lazy = this.isConnectedWifi$delegate;
      KProperty property = $$delegatedProperties[2];
      return ((Boolean)lazy.getValue()).booleanValue();
   }

   private final boolean isConnectedMobile() {
      Lazy lazy = this.isConnectedMobile$delegate;
      KProperty property = $$delegatedProperties[3];
      return ((Boolean)lazy.getValue()).booleanValue();
   }

   public static final class Companion {
      public final Intent createIntent(Activity activity, Integer nativeLangId, Integer learningLangId) {
         Intent intent = new Intent((Context)activity, ArcadePlayActivityV2.class);
         intent.putExtra("native_lang_id", nativeLangId);
         intent.putExtra("learning_lang_id", learningLangId);
         return intent;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
