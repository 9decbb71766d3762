/*
 * Builds progress indicators: a bare CustomLoading, and a full-width horizontal panel that centres
 * a medium-sized one with standard vertical padding, for placement inside a list view.
 */
package com.torberex.app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torberex.app.R;
import com.torberex.app.widgets.CustomLoading;

public class LoadingFactory {

    /**
     * Returns null when context is null, so callers must check before adding the panel to a list.
     */
    public static LinearLayout makeLoadingPanOfList(Context context) {
        if (context == null) {
            return null;
        }

        LinearLayout loadingPan = new LinearLayout(context);
        // Views that a list view holds as rows, headers or footers need AbsListView.LayoutParams.
        loadingPan.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingPan.setGravity(Gravity.CENTER_HORIZONTAL);
        ProgressBar loading = makeProgressBar(context, R.dimen.loading_size_m);
        // The cast needs CustomLoading to already carry LinearLayout.LayoutParams. The margins are
        // then changed on that same object, so no setLayoutParams call follows.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) loading.getLayoutParams();
        lp.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.standard_padding), 0,
                context.getResources().getDimensionPixelSize(R.dimen.standard_padding));
        loadingPan.addView(loading);

        return loadingPan;
    }

    public static CustomLoading makeProgressBar(Context context, int size) {
        return new CustomLoading(context, size);
    }
}
