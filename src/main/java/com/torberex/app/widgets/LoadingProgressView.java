/*
 * Shows a centered 30dp spinner with a 25dp top margin at the end of a given LinearLayout, and
 * removes it later. Only the most recently added spinner row is kept in headerProgress, so
 * removeLoadingView takes away that one alone.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torberex.app.util.UIUtil;

public class LoadingProgressView {

    private LinearLayout headerProgress;
    private Context context;

    public LoadingProgressView(Context context) {
        this.context = context;
    }

    public void addLoadingView(LinearLayout scrollPanel) {
        headerProgress = new LinearLayout(context);
        headerProgress.setOrientation(LinearLayout.HORIZONTAL);
        headerProgress.setBackgroundColor(Color.TRANSPARENT);
        headerProgress.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) headerProgress.getLayoutParams();
        if (param != null)
            param.setMargins(0, UIUtil.getDpToPix(context, 25), 0, 0);
        headerProgress.setGravity(Gravity.CENTER_HORIZONTAL);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 30), UIUtil.getDpToPix(context, 30)));

        headerProgress.addView(progressBar);
        scrollPanel.addView(headerProgress);
    }


    /**
     * Does nothing when addLoadingView was never called or the panel is null; the row is hidden
     * before it is removed.
     */
    public void removeLoadingView(LinearLayout scrollPanel) {
        if (headerProgress != null && scrollPanel != null) {
            headerProgress.setVisibility(View.INVISIBLE);
            scrollPanel.removeView(headerProgress);
        }
    }

}
