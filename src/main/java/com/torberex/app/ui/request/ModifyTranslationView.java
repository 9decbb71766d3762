/*
 * Edits a translation the user already submitted for a received request. It reuses the translate
 * page with both languages locked, fills the source text, current translation and memo from
 * feedItem, and stores the saved result back on that item.
 */
package com.torberex.app.ui.request;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Language;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.Translation;
import com.torberex.app.util.CharUtil;

import org.json.JSONObject;

public class ModifyTranslationView extends AbsTranslatePage<TrReceive> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an item there is nothing to edit, so the page shows the failure message and
        // leaves.
        if (feedItem == null) {
            Toast.makeText(getActivity(), AppGlobalContainer.<String>getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            setFeedInfo(feedItem.getCode(), feedItem.getId(), -1L, -1L);
            if (feedItem.getMediaItem() != null)
                mediaItem = feedItem.getMediaItem();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // popBackStack is asynchronous, so the view is still created after a failed onCreate; this
        // guard keeps the fills below from dereferencing a null item.
        if (feedItem == null) {
            return;
        }
        langSelectView.setFromLangItem(feedItem.getFromLangItem());
        langSelectView.setToLangItem(feedItem.getToLangItem());
        langSelectView.disableFromLanguage();
        langSelectView.disableToLanguage();
        setContent(feedItem.getContent());
        // Requires the item to carry the user's translation already; getMyTranslation() is used
        // without a null check.
        setTrContent(feedItem.getMyTranslation().getContent());
        if (CharUtil.isValidString(feedItem.getMyTranslation().getMemo())) {
            memoEdit.setText(feedItem.getMyTranslation().getMemo());
        }
    }

    @Override
    protected void updateViews(int callType, TrReceive feedItem) {}

    @Override
    protected void setResponse(int callType, JSONObject modelJO, Language langItem) {}

    @Override
    protected void onResultMyTranslation(Translation myTranslationItem) {
        // Replaces the translation shown at start with the saved one, so later reads of feedItem
        // see the edit.
        feedItem.setMyTranslation(myTranslationItem);
    }

    @Override
    protected String getScreenName() {
        return "TR_Translation_Edit";
    }
}
