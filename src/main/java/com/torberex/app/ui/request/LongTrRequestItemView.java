/*
 * Builds one list row for a block of a long translation request entirely in code, without an XML
 * layout. The constructor creates a header row (info text plus a 24dp state icon), a content text
 * and a bottom border, then fills them through updateViews. What the row shows depends on the tab
 * type: the list tab shows the header with a translation count and state icon, while the original
 * and translation tabs hide the header and show either the source text or the chosen translation.
 * Each bind also records the row's position as the block index on the request's shared link
 * object.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.request.TrRequestType.TAB;
import com.torberex.app.util.UIUtil;

public class LongTrRequestItemView extends LinearLayout implements iViewUpdate<TrRequest> {

    private static final String TAG = "LongTrRequestItemView";

    private LinearLayout topContainer;
    private TextView trInfoTv;
    private ImageView stateImg;
    private TextView contentTv;

    private TrRequest trItem;
    /**
     * Fixed for the life of the row; switching tabs needs new rows, which the adapter builds on
     * each getView.
     */
    private TAB type;
    /**
     * Zero-based; shown one-based in the header and stored as the block index.
     */
    private int position;

    public LongTrRequestItemView(Context originContext, int position, TrRequest trItem, TAB type) {
        super(originContext);

        this.position = position;
        this.type = type;

        // One padding value, used for the header margins on three sides and for the content
        // padding on all four.
        int INNER_PADDING = (int) getResources().getDimension(R.dimen.standard_padding);

        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);

        topContainer = UIUtil.makeLinearLayout(originContext, LinearLayout.HORIZONTAL);
        ((LinearLayout.LayoutParams) topContainer.getLayoutParams()).setMargins(
                INNER_PADDING, INNER_PADDING, INNER_PADDING, 0);

        // top container components
        trInfoTv = new TextView(originContext);
        // The weight lets the text share the header row with the fixed-size icon, and a long line
        // ends with an ellipsis.
        trInfoTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        trInfoTv.setTextColor(getResources().getColor(R.color.black_level2));
        trInfoTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        trInfoTv.setTypeface(trInfoTv.getTypeface(), Typeface.BOLD);
        trInfoTv.setEllipsize(TextUtils.TruncateAt.END);
        trInfoTv.setSingleLine(true);
        topContainer.addView(trInfoTv);

        stateImg = new ImageView(originContext);
        stateImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(originContext, 24.0), UIUtil.getDpToPix(originContext, 24.0)));
        topContainer.addView(stateImg);

        addView(topContainer);

        // content text
        contentTv = new TextView(originContext);
        contentTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentTv.setTextColor(getResources().getColor(R.color.black_level2));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        contentTv.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        addView(contentTv);

        // border
        addView(UIUtil.makeBorder(originContext));

        // With a null item this leaves all views empty, since updateViews ignores null.
        updateViews(trItem);
    }

    @Override
    public void updateViews(TrRequest item) {
        if (item != null) {
            trItem = item;
            // Builds a one-based counter, e.g. position 2 of a 5-block request gives "[3/5] ".
            String header = "[" + (position + 1) + "/" + trItem.getTrRequestLink().getTotalBlockCount() + "] ";
            if (type == TAB.LIST) {
                topContainer.setVisibility(View.VISIBLE);

                trInfoTv.setText(header + AppGlobalContainer.getLangSet("translated") +
                        " (" + trItem.getTraslationItems().size() + ")");
                // The alert check comes first, so an item that needs a choice shows the alert even
                // if it also reports completed; otherwise 0 clears any icon.
                if (trItem.shouldSelect()) {
                    stateImg.setBackgroundResource(R.drawable.ic_alert);
                } else if (trItem.isCompleted()) {
                    stateImg.setBackgroundResource(R.drawable.icon_tr_selected);
                } else {
                    stateImg.setBackgroundResource(0);
                }

                contentTv.setText(trItem.getContent());
            } else if (type == TAB.ORIGINAL) {
                // The header text is still set here though the header is hidden, so its content
                // stays current if the view is reused.
                topContainer.setVisibility(View.GONE);

                trInfoTv.setText(header);
                stateImg.setBackgroundResource(0);

                contentTv.setText(trItem.getContent());
            } else if (type == TAB.TRANSLATION) {
                topContainer.setVisibility(View.GONE);

                trInfoTv.setText(header);
                stateImg.setBackgroundResource(0);

                // Only a completed request shows its selected translation; any other state falls
                // back to the source text.
                if (trItem.getReqState() == CodeBook.TR_REQUEST_STATUS.COMPLETED) {
                    contentTv.setText(trItem.getSelectedTranslation().getContent());
                } else {
                    contentTv.setText(trItem.getContent());
                }

            }

            // Every bind overwrites the shared block index, so it ends up holding the position of
            // the last row bound; the list fragment reads it back to restore the scroll position.
            trItem.getTrRequestLink().setBlockIndex(position);
        }
    }

    @Override
    public void reqUpdateModel() {
    }

}
