/*
 * Translation page for a single product cut, fed by the ProductCut that the item view put into
 * DataCache. onCreate retrieves that item and closes the page with a toast if it is absent;
 * onViewCreated then sets up the language selector and loads both sides. Index 0 (lc_comp) is the
 * source pane, loaded with contentLoading, and index 1 is the translation list, loaded with
 * transLoading. Each server response passes through setResponse into updateViews with the same
 * index.
 */
package com.torberex.app.ui.store;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.FeedTranslation;
import com.torberex.app.model.Language;
import com.torberex.app.model.ProductCut;
import com.torberex.app.model.Translation;
import com.torberex.app.ui.common.FeedTranslationItemView;
import com.torberex.app.ui.request.AbsTranslatePage;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.LanguageSelectView;

import org.json.JSONObject;

public class ProductCutTranslateFragment extends AbsTranslatePage<ProductCut> {
    private static final String TAG = ProductCutTranslateFragment.class.getSimpleName();

    /**
     * Once the translation list holds this many entries or more, updateViews turns off further
     * translating.
     */
    private static final int MAX_TR_SIZE = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        feedItem = (ProductCut) DataCache.getInstance().get(ProductCut.class);
        if (feedItem == null) {
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
            NaviUtil.removeFragment(getActivity());
        } else {
            setFeedInfo(feedItem.getCode(), feedItem.getId(), feedItem.getSubId());

            // mediaItem is left as it was when the cut has no image item.
            if (feedItem.getImageItem() != null) {
                this.mediaItem = feedItem.getImageItem();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When nothing was cached, onCreate has already begun removing the fragment, so the view
        // setup is skipped.
        if (feedItem == null) {
            return;
        }

        langSelectView.initLanguageInfo(true, feedItem.getTredLangItems(), feedItem.getLangItem());

        langSelectView.setOnFromLangChangeListener(new LanguageSelectView.OnLangChangeListener() {
            @Override
            public void onChanged(Language selectedLang) {
                reqUpdateModel(0, feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), selectedLang, contentLoading);
            }
        });

        langSelectView.setOnToLangChangeListener(new LanguageSelectView.OnLangChangeListener() {
            @Override
            public void onChanged(Language selectedLang) {
                reqUpdateModel(1, feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), selectedLang, transLoading);
            }
        });

        // The translation side is requested for the current target language whatever the source
        // language is.
        reqUpdateModel(1, feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), langSelectView.getToLangItem(), transLoading);

        //원문 설정
        if (langSelectView.getFromLangItem().getId() == 0) {
            try {
                // A source language id of 0 is shown from a clone with initOriginal applied, with
                // no request; if cloning is not supported, the source is requested from the server
                // instead.
                ProductCut feed = (ProductCut) feedItem.clone();
                ((ProductCut) feed).initOriginal();
                updateViews(0, feed);
            } catch (CloneNotSupportedException e) {
                reqUpdateModel(0, feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), langSelectView.getFromLangItem(), contentLoading);
            }
        } else {
            reqUpdateModel(0, feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), langSelectView.getFromLangItem(), contentLoading);
        }
    }

    @Override
    public void updateViews(int lc_comp, ProductCut feedItem) {
        if (lc_comp == 1) {
            // A translation response replaces feedItem, so later requests and
            // onResultMyTranslation use the newest item.
            this.feedItem = feedItem;
            translationPan.removeAllViews();

            int size = feedItem.getTredItems().size();
            FeedTranslationItemView translationItemView;
            FeedTranslation translationItem;

            for (int i = 0, n = size; i < n; i++) {
                translationItem = feedItem.getTredItems().get(i);
                translationItemView = new FeedTranslationItemView(getActivity(), feedItem.getCode(), feedItem.getId(), feedItem.getSubId(), translationItem, false, true);
                // Borders go only between entries: with 3 translations the first two get one and
                // the last does not, and a count of 3 also reaches MAX_TR_SIZE.
                if (i < n - 1) {
                    translationItemView.addView(UIUtil.makeBorder(getActivity()));
                }

                translationPan.addView(translationItemView);
            }

            if (size >= MAX_TR_SIZE) {
                disableTranslate();
            }
        } else {
            // The source side shows only the first entry's content and hides the pane when the
            // response has no entries.
            if (feedItem.getTredItems().size() > 0) {
                contentPan.setVisibility(View.VISIBLE);
                setContent(feedItem.getTredItems().get(0).getContent());
            } else {
                contentPan.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setResponse(int lc_comp, JSONObject modelJO, Language filterLangItem) {
        // Each response becomes a new ProductCut tagged with the requested language, with the
        // current item's id as its product id.
        ProductCut productCutItem = new ProductCut();
        productCutItem.setModel(modelJO);
        productCutItem.setLangItem(filterLangItem);
        productCutItem.setProductId(feedItem.getId());
        updateViews(lc_comp, productCutItem);
    }

    @Override
    protected void onResultMyTranslation(Translation item) {
        // Attaches the user's own translation to the current item, casting the Translation to
        // FeedTranslation.
        feedItem.setMyFeedTranslation((FeedTranslation) item);
    }

    @Override
    protected String getScreenName() {
        return "ST_Translation";
    }
}
