package com.torberex.app.ui.main;

import com.torberex.entity.FAQ;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

@Metadata(mv = {1, 1, 16}, d1 = "\0\u0018\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u001b\u0010\u0002\u001a\u0017\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\f\b\u0005\u0012\b\b\u0006\u0012\u0004\b\b(\u0007\u00a2\u0006\u0002\b\b", d2 = {"<anonymous>",
        "", "p1", "", "Lcom/torberex/entity/FAQ;", "Lkotlin/ParameterName;", "name", "faqList", "invoke"})
final class FaqListSetItemsFunction extends FunctionReference implements Function1 {
   FaqListSetItemsFunction(FaqList.FaqAdapter adapter) {
      super(1, adapter);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(FaqList.FaqAdapter.class);
   }

   @Override
   public final String getName() {
      return "setItems";
   }

   @Override
   public final String getSignature() {
      return "setItems(Ljava/util/List;)V";
   }

   @Override
   public Object invoke(Object faqList) {
      this.setItems((List)faqList);
      return Unit.INSTANCE;
   }

   public final void setItems(List<FAQ> p1) {
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      ((FaqList.FaqAdapter)this.receiver).setItems(p1);
   }
}
