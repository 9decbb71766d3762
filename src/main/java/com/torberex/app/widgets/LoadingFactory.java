/*
 * Builds a centered spinner. createLoadingPan wraps the ProgressBar from createLoading in a panel
 * that fills its parent and centers its child.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torberex.app.R;

public class LoadingFactory {

    public static LinearLayout createLoadingPan(Context context) {
        LinearLayout pan = new LinearLayout(context);
        pan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        pan.setGravity(Gravity.CENTER);

        ProgressBar loading = createLoading(context);
        pan.addView(loading);

        return pan;
    }

    public static ProgressBar createLoading(Context context) {
        ProgressBar loading = new ProgressBar(context);
        // The spinner is square, with both sides taken from the loading_center dimension and
        // truncated to whole pixels.
        int loadingSize = (int) context.getResources().getDimension(R.dimen.loading_center);
        loading.setLayoutParams(new RelativeLayout.LayoutParams(loadingSize, loadingSize));
        return loading;
    }
}
