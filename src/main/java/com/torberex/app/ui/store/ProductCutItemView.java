/*
 * Renders one product cut: a translation info bar in bottomPan, either a web view or an image, and
 * the first available translation in cutContentPan. The constructor adds the info bar and calls
 * updateViews, which can run again later with new data. Tapping the view passes the item through
 * DataCache to a ProductCutTranslateFragment, whose change listener sends the updated cut back
 * into updateViews.
 */
package com.torberex.app.ui.store;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.model.ProductCut;
import com.torberex.app.ui.common.AbsCutView;
import com.torberex.app.ui.common.FeedTranslationItemView;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.TransInfoView;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;

public class ProductCutItemView extends AbsCutView implements iViewUpdate<ProductCut>{
    private static final String TAG = ProductCutItemView.class.getSimpleName();
    private Context context;
    private TransInfoView bottomInfoView;
    private ProductCut productCutItem;

    public ProductCutItemView(Context context, ProductCut productCutItem) {
        super(context);
        this.context = context;

        bottomInfoView = new TransInfoView(context, false);
        bottomPan.addView(bottomInfoView);

        updateViews(productCutItem);


    }

    @Override
    public void updateViews(final ProductCut productCutItem) {
        // A null item is ignored and the current views stay as they are; an item without a
        // language item gets one from initOriginal before it is displayed.
        if (productCutItem != null) {
            this.productCutItem = productCutItem;
            if (this.productCutItem.getLangItem() == null) {
                this.productCutItem.initOriginal();
            }

            bottomInfoView.setVisibility(View.VISIBLE);

            bottomInfoView.setProductCutItem(this.productCutItem);

            if (this.productCutItem.isHtml()) {
                initWebView(this.productCutItem.getHtmlURL());
            } else {

                initImagePan(this.productCutItem.getImageItem());
            }


            // Only the first translation is shown, and any earlier content view is removed first
            // so repeated updates do not stack views.
            if (this.productCutItem.getTredItems().size() > 0) {
                cutContentPan.removeAllViews();
                cutContentPan.setVisibility(VISIBLE);
                FeedTranslationItemView translationItemView = new FeedTranslationItemView(context, productCutItem.getCode(), productCutItem.getId(), productCutItem.getSubId(), this.productCutItem.getTredItems().get(0), true, false);
                cutContentPan.addView(translationItemView);

            } else {
                // With no translation shown, the info bar gets a top margin of standard_padding
                // instead.
                cutContentPan.setVisibility(GONE);
                ((LinearLayout.LayoutParams) bottomInfoView.getLayoutParams()).setMargins(0, getResources().getDimensionPixelSize(R.dimen.standard_padding),0,0);
            }
            requestLayout();

            // Cuts flagged as having no text hide the info bar and get no tap handler here; all
            // other cuts open the translation page when tapped.
            if (this.productCutItem.isNoText()) {
                bottomInfoView.setVisibility(GONE);
            } else {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The translation fragment reads this item back from DataCache by the
                        // ProductCut class in its onCreate, so it must be cached before the
                        // fragment is added.
                        DataCache.getInstance().put(productCutItem);
                        ProductCutTranslateFragment fragment = new ProductCutTranslateFragment();

                        fragment.setOnDataChangeListener(new OnDataChangeListener<ProductCut>() {
                            @Override
                            public void onChanged(ProductCut data) {
                                updateViews(data);
                            }
                        });

                        NaviUtil.addFragment((Context) context, (Fragment) fragment);
                    }
                });
            }


        }
    }

    public void setShareString(String shareString) {
        this.shareString = shareString;
    }

    @Override
    public void reqUpdateModel() {

    }
}
