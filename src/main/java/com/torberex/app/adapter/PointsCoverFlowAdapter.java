/*
 * Supplies the point values shown in a cover-flow picker as centred text cells, drawn from a fixed
 * ascending ladder. The ladder is cut at a maximum, or used whole, and ZERO and FREE modes add a 0
 * entry at the front. The mode also decides how each value is written. Lookup helpers map a point
 * value to a position, and a requested amount to the highest entry the user can afford.
 */
package com.torberex.app.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.cover.FancyCoverFlow;
import com.torberex.app.widgets.cover.FancyCoverFlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class PointsCoverFlowAdapter extends FancyCoverFlowAdapter {
    /**
     * ZERO writes each value with a plus sign, FREE writes 0 as FREE, NORMAL writes the plain
     * number.
     */
    public static enum STATUS {
        ZERO, FREE, NORMAL
    }

    /**
     * Ascending ladder of values; getSelectablePos relies on this order.
     */
    private int[] points = new int[] { 100, 200, 300, 400, 500, 800, 1000, 1200, 1400, 1600, 1800, 2000, 3000, 4000, 5000};
    private List<Integer> pointList = new ArrayList<>();
    private STATUS status;

    public PointsCoverFlowAdapter(int maxPoints) {
        status = STATUS.NORMAL;
        setPoints(maxPoints);
    }

    public PointsCoverFlowAdapter(int maxPoints, STATUS status) {
        this.status = status;
        setPoints(maxPoints);

        // The 0 is prepended after setPoints, e.g. maxPoints 350 with FREE gives 0, 100, 200, 300.
        if (!status.equals(STATUS.NORMAL)) {
            pointList.add(0, 0);
        }
    }

    /**
     * Uses the full ladder with no upper limit.
     */
    public PointsCoverFlowAdapter(STATUS status) {
        this.status = status;

        if (!status.equals(STATUS.NORMAL)) {
            pointList.add(0);
        }

        for (int pt : points) {
            pointList.add(pt);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pointList.size();
    }

    @Override
    public Integer getItem(int i) {
        return pointList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getCoverFlowItem(int position, View reuseableView, ViewGroup viewGroup) {
        TextView pointTxt;

        if (reuseableView != null) {
            pointTxt = (TextView) reuseableView;
        } else {
            // Cell width is the circle dimension minus 10dp; height is half of that.
            int size = (int) viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.point_circle_size) - UIUtil.getDpToPix(viewGroup.getContext(), 10.0);
            pointTxt = new TextView(viewGroup.getContext());
            pointTxt.setLayoutParams(new FancyCoverFlow.LayoutParams(size, size/2));
            pointTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 29f);
            pointTxt.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_primary));
            pointTxt.setGravity(Gravity.CENTER);
        }

        if (status.equals(STATUS.ZERO)) {
            pointTxt.setText("+" + getItem(position));
        } else if (status.equals(STATUS.FREE)){
            pointTxt.setText(String.valueOf((getItem(position) == 0)? "FREE" : getItem(position)));
        } else {
            pointTxt.setText(String.valueOf(getItem(position)));
        }

        return pointTxt;
    }

    /**
     * Returns the first index holding pt, or 0 when no entry matches, which looks the same as a
     * match at index 0.
     */
    public int getItemPosition(int pt) {
        int position = 0;
        for (int i = 0; i < pointList.size(); i++) {
            int eachPt = pointList.get(i);
            if (eachPt == pt) {
                position = i;
                break;
            }
        }
        return position;
    }

    public int getSelectedPoints(int position) {
        return getItem(position);
    }

    /**
     * Caps points at the user's available points, then scans from the end for the largest entry
     * not above it; e.g. points 900 with 700 available, over the list 100 to 1000, gives 500 at
     * index 4. Returns 0 when every entry is larger.
     */
    public int getSelectablePos(int points) {
        if (points > UserProfileModel.availablePoints) {
            points = UserProfileModel.availablePoints;
        }
        for (int i = pointList.size() - 1; i >= 0; i--) {
            if (points >= pointList.get(i)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Appends ladder values up to maxPoints and stops at the first larger one, so 650 adds 100 to
     * 500. A maxPoints from 0 to 99 replaces the list with just 100; a negative one adds nothing.
     * Entries already in the list are kept.
     */
    public void setPoints(int maxPoints) {
        for (int i = 0; i < points.length; i++) {
            int pt = points[i];
            if (pt > maxPoints) {
                break;
            }
            pointList.add(pt);
        }
        if (maxPoints >= 0 && maxPoints < 100) {
            pointList.clear();
            pointList.add(100);
        }
        notifyDataSetChanged();
    }

    public STATUS getStatus() {
        return status;
    }
}
