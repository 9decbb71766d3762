package com.torberex.app.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.databinding.FragmentFaqListBinding;
import com.torberex.app.databinding.HolderFaqBinding;
import com.torberex.app.util.ViewModelFactoryToken;
import com.torberex.app.util.LayoutInflaterProvider;
import com.torberex.app.util.FunctionObserver;
import com.torberex.app.util.ViewUtils;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.main.viewmodel.FaqListViewModel;
import com.torberex.base.mvvm.MVVMFragment;
import com.torberex.entity.FAQ;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.kodein.di.af;
import org.kodein.di.aj;
import org.kodein.di.j;
import org.kodein.di.o;
import org.kodein.di.p;

@Metadata(mv = {1, 1, 16}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0003\u0016\u0017\u0018B\u0005\u00a2\u0006\u0002\u0010\u0003J$\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000f2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0016J\u0010\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015H\u0002R\u001f\u0010\u0004\u001a\u00060\u0005R\u00020\08BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\u0019", d2 = {"Lcom/torberex/app/ui/main/FaqList;",
        "Lcom/torberex/base/mvvm/MVVMFragment;", "Lcom/torberex/app/databinding/FragmentFaqListBinding;", "()V", "adapter",
        "Lcom/torberex/app/ui/main/FaqList$FaqAdapter;", "getAdapter", "()Lcom/torberex/app/ui/main/FaqList$FaqAdapter;",
        "adapter$delegate", "Lkotlin/Lazy;", "onCreateView", "Landroid/view/View;", "inflater",
        "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "savedInstanceState",
        "Landroid/os/Bundle;", "subscribe", "", "vm", "Lcom/torberex/app/ui/main/viewmodel/FaqListViewModel;",
        "FAQUiModel", "FaqAdapter", "FaqHolder", "app-android_chinaRelease"})
public final class FaqList extends MVVMFragment<FragmentFaqListBinding> {
   private HashMap _$_findViewCache;
   private final Lazy adapter$delegate;

   public FaqList() {
      @Metadata(mv = {1, 1, 16}, d1 = "\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00060\u0001R\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
              "Lcom/torberex/app/ui/main/FaqList$FaqAdapter;", "Lcom/torberex/app/ui/main/FaqList;", "invoke"})
      final class AdapterFactory extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return this.createAdapter();
         }

         public final FaqList.FaqAdapter createAdapter() {
            return FaqList.this.new FaqAdapter();
         }

         AdapterFactory() {
            super(0);
         }
      }
      this.adapter$delegate = LazyKt.lazy((Function0)(new AdapterFactory()));
   }

   private final FaqList.FaqAdapter getAdapter() {
      return (FaqList.FaqAdapter)this.adapter$delegate.getValue();
   }

   private final void subscribe(FaqListViewModel vm) {
      vm.getFaqList().observe(this instanceof MVVMFragment ? ((MVVMFragment)this).getViewLifecycleOwner() : this, (Observer)(new FunctionObserver((Function1)(new FaqListSetItemsFunction(this.getAdapter())))));
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(Integer.valueOf(id));
      if(cachedView == null) {
         View rootView = this.getView();
         if(rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), cachedView);
      }

      return cachedView;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      @Metadata(mv = {1, 1, 16}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
              "", "Lcom/torberex/app/databinding/FragmentFaqListBinding;", "invoke"})
      final class BindingInitializer extends Lambda implements Function1 {
         @Override
         public Object invoke(Object binding) {
            this.initBinding((FragmentFaqListBinding)binding);
            return Unit.INSTANCE;
         }

         public final void initBinding(FragmentFaqListBinding $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            ViewUtils.setupToolbar(FaqList.this, LangSet.INSTANCE.get("faq"), (Function0)null, false, 6, (Object)null);
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory)((j)p.a((o)FaqList.this)).a().a(aj.a((af)(new ViewModelFactoryToken())), (Object)null);
            ViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner)FaqList.this, factory).get(FaqListViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ce()).get(VM::class.java)");
            FaqListViewModel vm = (FaqListViewModel)viewModel;
            FaqList.this.subscribe(vm);
            $receiver.setVm(vm);
            RecyclerView recyclerView = $receiver.rv;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv");
            recyclerView.setAdapter((RecyclerView.Adapter)FaqList.this.getAdapter());
         }

         BindingInitializer() {
            super(1);
         }
      }
      return this.setup(inflater, container, R.layout.fragment_faq_list, (Function1)(new BindingInitializer()));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Metadata(mv = {1, 1, 16}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0010\u000b\n\u0002\b\r\b\u0086\b\u0018\u00002\u00020\u0001B!\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0012\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\u0002\u0010\u0007J\u0006\u0010\u001c\u001a\u00020\u0006J\t\u0010\u001d\u001a\u00020\u0003H\u00c6\u0003J\u0015\u0010\u001e\u001a\u000e\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00060\u0005H\u00c6\u0003J)\u0010\u001f\u001a\u00020\u00002\b\b\u0002\u0010\u0002\u001a\u00020\u00032\u0014\b\u0002\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00060\u0005H\u00c6\u0001J\u0013\u0010 \u001a\u00020\u00172\b\u0010!\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003J\t\u0010\"\u001a\u00020\rH\u00d6\u0001J\t\u0010#\u001a\u00020\tH\u00d6\u0001R\u0011\u0010\b\u001a\u00020\t8F\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u000bR\u0011\u0010\f\u001a\u00020\r8F\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\u000fR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u001d\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00060\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R\u0011\u0010\u0014\u001a\u00020\t8F\u00a2\u0006\u0006\u001a\u0004\b\u0015\u0010\u000bR\u001a\u0010\u0016\u001a\u00020\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001b\u00a8\u0006$",
      d2 = {"Lcom/torberex/app/ui/main/FaqList$FAQUiModel;",
            "", "item", "Lcom/torberex/entity/FAQ;", "onClick", "Lkotlin/Function1;", "",
            "(Lcom/torberex/entity/FAQ;Lkotlin/jvm/functions/Function1;)V", "answer", "", "getAnswer",
            "()Ljava/lang/String;", "arrowRes", "", "getArrowRes", "()I", "getItem", "()Lcom/torberex/entity/FAQ;",
            "getOnClick", "()Lkotlin/jvm/functions/Function1;", "question", "getQuestion", "visibleAnswer", "",
            "getVisibleAnswer", "()Z", "setVisibleAnswer", "(Z)V", "click", "component1", "component2", "copy",
            "equals", "other", "hashCode", "toString", "app-android_chinaRelease"})
   public static final class FAQUiModel {
      private final FAQ item;
      private final Function1<FaqList.FAQUiModel, Unit> onClick;
      private boolean visibleAnswer;

      public FAQUiModel(FAQ item, Function1<? super FaqList.FAQUiModel, Unit> onClick) {
         Intrinsics.checkParameterIsNotNull(item, "item");
         Intrinsics.checkParameterIsNotNull(onClick, "onClick");
         this.item = item;
         this.onClick = (Function1<FaqList.FAQUiModel, Unit>)onClick;
      }

      public final String getQuestion() {
         return this.item.getQuestion();
      }

      public final String getAnswer() {
         return this.item.getAnswer();
      }

      public final int getArrowRes() {
         int arrowRes;
         if(this.visibleAnswer) {
            arrowRes = R.drawable.ic_arrow_up_gray;
         } else {
            arrowRes = R.drawable.ic_arrow_down_gray;
         }

         return arrowRes;
      }

      public final boolean getVisibleAnswer() {
         return this.visibleAnswer;
      }

      public final void setVisibleAnswer(boolean visibleAnswer) {
         this.visibleAnswer = visibleAnswer;
      }

      public final void click() {
         this.onClick.invoke(this);
      }

      @Override
      public String toString() {
         return "FAQUiModel(item=" + this.item + ", onClick=" + this.onClick + ")";
      }

      @Override
      public int hashCode() {
         FAQ currentItem = this.item;
         int itemHash;
         if(currentItem != null) {
            itemHash = currentItem.hashCode();
         } else {
            itemHash = 0;
         }

         int result = itemHash * 31;
         Function1<FaqList.FAQUiModel, Unit> currentOnClick = this.onClick;
         int onClickHash;
         if(currentOnClick != null) {
            onClickHash = currentOnClick.hashCode();
         } else {
            onClickHash = 0;
         }

         return result + onClickHash;
      }

      @Override
      public boolean equals(Object other) {
         boolean isEqual = false;
         if(this != other) {
            if(other instanceof FaqList.FAQUiModel) {
               FaqList.FAQUiModel otherModel = (FaqList.FAQUiModel)other;
               if(Intrinsics.areEqual(this.item, otherModel.item) && Intrinsics.areEqual(this.onClick, otherModel.onClick)) {
                  isEqual = true;
               }
            }

            return isEqual;
         } else {
            isEqual = true;
            return isEqual;
         }
      }
   }

   @Metadata(mv = {1, 1, 16}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\b\u0082\u0004\u0018\u00002\f\u0012\b\u0012\u00060\u0002R\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\b\u001a\u00020\tH\u0016J\u001c\u0010\n\u001a\u00020\u000b2\n\u0010\f\u001a\u00060\u0002R\u00020\u00032\u0006\u0010\r\u001a\u00020\tH\u0016J\u0010\u0010\u000e\u001a\u00020\u000b2\u0006\u0010\u000f\u001a\u00020\u0007H\u0002J\u001c\u0010\u0010\u001a\u00060\u0002R\u00020\u00032\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\tH\u0016J\u0014\u0010\u0014\u001a\u00020\u000b2\f\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00160\u0006R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017",
      d2 = {"Lcom/torberex/app/ui/main/FaqList$FaqAdapter;",
            "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/torberex/app/ui/main/FaqList$FaqHolder;",
            "Lcom/torberex/app/ui/main/FaqList;", "(Lcom/torberex/app/ui/main/FaqList;)V", "items", "",
            "Lcom/torberex/app/ui/main/FaqList$FAQUiModel;", "getItemCount", "", "onBindViewHolder", "", "holder",
            "position", "onClickFaq", "item", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType",
            "setItems", "faqList", "Lcom/torberex/entity/FAQ;", "app-android_chinaRelease"})
   final class FaqAdapter extends RecyclerView.Adapter {
      private List<FaqList.FAQUiModel> items;

      public FaqAdapter() {
         this.items = CollectionsKt.emptyList();
      }

      @Override
      public FaqList.FaqHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         Intrinsics.checkParameterIsNotNull(parent, "parent");
         HolderFaqBinding binding = HolderFaqBinding.inflate(LayoutInflaterProvider.getInflater((View)parent), parent, false);
         Intrinsics.checkExpressionValueIsNotNull(binding, "HolderFaqBinding.inflate\u2026      false\n            )");
         return FaqList.this.new FaqHolder(binding);
      }

      @Override
      public int getItemCount() {
         return this.items.size();
      }

      public void onBindViewHolder(FaqList.FaqHolder holder, int position) {
         Intrinsics.checkParameterIsNotNull(holder, "holder");
         holder.setup((FaqList.FAQUiModel)this.items.get(position));
      }

      // Untyped entry point of the raw adapter; delegates to the typed overload.
      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         this.onBindViewHolder((FaqList.FaqHolder)holder, position);
      }

      public final void setItems(List<FAQ> faqList) {
         Intrinsics.checkParameterIsNotNull(faqList, "faqList");
         Iterable faqs = (Iterable)faqList;
         Collection uiModels = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(faqs, 10)));
         Iterator iterator = faqs.iterator();

         while(iterator.hasNext()) {
            Object faq = iterator.next();
            ((Collection)uiModels).add(new FaqList.FAQUiModel((FAQ)faq, (Function1)(new FaqClickHandler(this))));
         }

         this.items = (List)uiModels;
         this.notifyDataSetChanged();
      }

      private final void onClickFaq(FaqList.FAQUiModel item) {
         int selectedIndex = this.items.indexOf(item);
         item.setVisibleAnswer(!item.getVisibleAnswer());
         if(selectedIndex != -1) {
            this.notifyItemChanged(selectedIndex);
         }

      }

      @Metadata(mv = {1, 1, 16}, d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u0015\u0010\u0002\u001a\u00110\u0003\u00a2\u0006\f\b\u0004\u0012\b\b\u0005\u0012\u0004\b\b(\u0006\u00a2\u0006\u0002\b\u0007", d2 = {"<anonymous>",
              "", "p1", "Lcom/torberex/app/ui/main/FaqList$FAQUiModel;", "Lkotlin/ParameterName;", "name",
              "item", "invoke"})
      final class FaqClickHandler extends FunctionReference implements Function1 {
         FaqClickHandler(FaqList.FaqAdapter $receiver) {
            super(1, $receiver);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(FaqList.FaqAdapter.class);
         }

         @Override
         public final String getName() {
            return "onClickFaq";
         }

         @Override
         public final String getSignature() {
            return "onClickFaq(Lcom/torberex/app/ui/main/FaqList$FAQUiModel;)V";
         }

         @Override
         public Object invoke(Object item) {
            this.invokeClick((FaqList.FAQUiModel)item);
            return Unit.INSTANCE;
         }

         public final void invokeClick(FaqList.FAQUiModel p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ((FaqList.FaqAdapter)this.receiver).onClickFaq(p1);
         }
      }
   }

   @Metadata(mv = {1, 1, 16}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0082\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t",
      d2 = {"Lcom/torberex/app/ui/main/FaqList$FaqHolder;",
            "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "binding",
            "Lcom/torberex/app/databinding/HolderFaqBinding;",
            "(Lcom/torberex/app/ui/main/FaqList;Lcom/torberex/app/databinding/HolderFaqBinding;)V", "setup", "", "item",
            "Lcom/torberex/app/ui/main/FaqList$FAQUiModel;", "app-android_chinaRelease"})
   private final class FaqHolder extends RecyclerView.ViewHolder {
      private final HolderFaqBinding binding;

      public FaqHolder(HolderFaqBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkParameterIsNotNull(binding, "binding");
         this.binding = binding;
      }

      public final void setup(FaqList.FAQUiModel item) {
         Intrinsics.checkParameterIsNotNull(item, "item");
         HolderFaqBinding $receiver = this.binding;
         $receiver.setItem(item);
         $receiver.executePendingBindings();
      }
   }
}
