/*
 * Draws a crop rectangle over a fixed area, lets the user move or resize it, and reports the
 * chosen region. Only the int-array constructor sets the bounds bLeft to bBottom. init copies
 * those bounds into four corner points, shrinking them to a centered square when square is set.
 * onTouchEvent edits the shared points, either dragging the whole rectangle or one corner, and
 * calls invalidate. onDraw then repaints the shade, grid, border and corner marks from point1 and
 * point3, and getCropParams reads the same two points.
 */
package com.torberex.app.widgets.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torberex.app.R;

public class DrawView extends View{

	private static final String TAG = "DrawView";

	Paint paint;
	Canvas canvas;
	/**
	 * Corners run clockwise from top-left; indexes 0 to 3 in onTouchEvent map to point1 to point4,
	 * and opposite corners differ by 2.
	 */
	Point point1, point2, point3, point4;
	/**
	 * 1 while point1 or point3 is held, 2 for point2 or point4, and -1 when no corner is held.
	 */
	int groupId = -1;
	/**
	 * onCorner is the radius in pixels within which a press grabs a corner; minWidth stays 0 until
	 * setMinSize is called.
	 */
	int lastX, lastY, offX, offY, minWidth, onCorner = 80;
	/**
	 * Index of the grabbed corner, 4 while the whole rectangle is dragged, and -1 when a press hit
	 * neither.
	 */
	private int cornerId = 0;
	/**
	 * Outer limits the crop rectangle is kept inside; onDraw also shades up to these edges.
	 */
	int bLeft, bTop, bRight, bBottom;
	Boolean square = false;

    // Bitmap for corner crop indication
    private final Bitmap lt = BitmapFactory.decodeResource(getResources(), R.drawable.crop_lt);
    private final Bitmap rt = BitmapFactory.decodeResource(getResources(), R.drawable.crop_rt);
    private final Bitmap lb = BitmapFactory.decodeResource(getResources(), R.drawable.crop_lb);
    private final Bitmap rb = BitmapFactory.decodeResource(getResources(), R.drawable.crop_rb);

    public DrawView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}
    public DrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * cordinates holds left, top, right and bottom in that order and needs at least four entries.
     */
    public DrawView(Context context, int[] cordinates, Boolean square) {
		super(context);
		bLeft = cordinates[0];
		bTop = cordinates[1];
		bRight = cordinates[2];
		bBottom = cordinates[3];
		this.square = square;
		init(context);
	}

	private void init(Context context) {
		// Initialize your Paint etc
		paint = new Paint();
		this.setFocusable(true);
		canvas = new Canvas();
		point1 = new Point();
		point1.x = bLeft;
		point1.y = bTop;

		point2 = new Point();
		point2.x = bRight;
		point2.y = bTop;

		point3 = new Point();
		point3.x = bRight;
		point3.y = bBottom;

		point4 = new Point();
		point4.x = bLeft;
		point4.y = bBottom;

		int dy = bBottom - bTop, dx = bRight - bLeft, diff;
		// Trims the longer side equally at both ends so the square is centered; bounds 0,0,100,200
		// give diff 100, moving the top corners down 50 and the bottom corners up 50, so the
		// square spans y 50 to 150.
		if(square){
			diff = dy - dx;
			if(dy > dx){
				// -- 1 +-
				// |    |
				// |    -2
				// |    |
				// -4 +-3
				shiftPoints(0, diff / 2, 0, diff / 2, 0, diff * -1 / 2, 0, diff * -1 / 2);
			} else {
				// Here diff is zero or negative; bounds 0,0,200,100 give diff -100, so the left
				// corners move right 50 and the right corners left 50, leaving x 50 to 150.
				shiftPoints(diff * -1 / 2, 0, diff / 2, 0, diff / 2, 0, diff * -1 / 2, 0);
			}
		}
	}

	/**
	 * Smallest distance allowed, on each axis, between a dragged corner and its opposite corner.
	 */
	public void setMinSize(int minSize){
		minWidth = minSize;
	}

	public int[] getCropParams(){
		// Corners (50,0) and (150,100) give {50, 0, 100, 100}, that is left, top, width and
		// height.
		int[] params = {point1.x, point1.y, point3.x - point1.x, point3.y - point1.y};
		return params;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(Color.argb(150, 100, 100, 100));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		// The strips cover the area outside the crop. The left and right strips run the full
		// height, while the top and bottom strips span only the crop width, so no area is shaded
		// twice.
		canvas.drawRect(bLeft, bTop, point1.x, bBottom, paint);
		canvas.drawRect(point1.x, bTop, point3.x, point1.y, paint);
		canvas.drawRect(point3.x, bTop, bRight, bBottom, paint);
		canvas.drawRect(point1.x, point3.y, point3.x, bBottom, paint);

		// Draw 3x3
		paint.setColor(Color.argb(200, 230, 230, 230));
		paint.setStrokeWidth(2);
		int x = (point3.x - point1.x) / 3;
		int y = (point3.y - point1.y) / 3;
		canvas.drawLine(point1.x + x, point1.y, point1.x + x, point3.y, paint);
		canvas.drawLine(point3.x - x, point1.y, point3.x - x, point3.y, paint);
		canvas.drawLine(point1.x, point1.y + y, point3.x, point1.y + y, paint);
		canvas.drawLine(point1.x, point3.y - y, point3.x, point3.y - y, paint);

		// Draw rectangle
		paint.setStrokeWidth(4);
		canvas.drawLine(point1.x, point1.y, point3.x, point1.y, paint);
		canvas.drawLine(point1.x, point1.y, point1.x, point3.y, paint);
		canvas.drawLine(point1.x, point3.y, point3.x, point3.y, paint);
		canvas.drawLine(point3.x, point1.y, point3.x, point3.y, paint);

        // Draw crop indication from each corner
        int cropWidth = lt.getWidth();
        canvas.drawBitmap(lt, point1.x, point1.y, null);
        canvas.drawBitmap(rt, point3.x - cropWidth, point1.y, null);
        canvas.drawBitmap(lb, point1.x, point3.y - cropWidth, null);
        canvas.drawBitmap(rb, point3.x - cropWidth, point3.y - cropWidth, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int eventAction = event.getAction();

		Boolean touchCorner = false;
	    int X = (int)event.getX(); 
	    int Y = (int)event.getY();

	    // check boundary
	    if(X > bRight){
	    	X = bRight;
	    } else if(X < bLeft){
	    	X = bLeft;
	    }

	    if(Y > bBottom){
	    	Y = bBottom;
	    } else if(Y < bTop){
	    	Y = bTop;
	    }

	    Point[] points = {point1, point2, point3, point4};

	    switch (eventAction) { 

	    case MotionEvent.ACTION_DOWN: 
	    	groupId = -1;
	    	cornerId = -1;

	    	int X1 = point1.x, Y1 = point1.y;
	    	int X2 = point3.x, Y2 = point3.y;

	    	// Takes the first corner within onCorner pixels, so when corners overlap, the lower
	    	// index wins.
	    	for(int i = 0; i < 4; i++){
	    		double cDistX = points[i].x - X;
	    		double cDistY = points[i].y - Y;
	    		double touchRad = Math.sqrt(cDistX * cDistX + cDistY * cDistY);
	    		if(touchRad < onCorner){
	    			cornerId = i;
	    			touchCorner = true;

	    			if(cornerId == 0 || cornerId == 2){
	    				groupId = 1;
	    			} else {
	    				groupId = 2;
	    			}

	    			// Keeps the gap between corner and finger so the corner does not jump on the
	    			// first move.
	    			offX = points[i].x - X;
	    			offY = points[i].y - Y;

	    			invalidate();
	    			break;
	    		}
	    	}

	    	// A press inside the rectangle but away from corners starts a whole-rectangle drag; a
	    	// press anywhere else leaves cornerId at -1, so later moves change nothing.
	    	if(!touchCorner && (X1 <= X && X <= X2) && (Y1 <= Y && Y <= Y2)){
	    		cornerId = 4;
	    		lastX = X;
	    		lastY = Y;
	    		invalidate();
	    	}
	        break; 

	    case MotionEvent.ACTION_POINTER_DOWN:
	        break; 

	    case MotionEvent.ACTION_MOVE: 
	    	// The step is cut so the rectangle stops at the bounds without changing size; with
	    	// point1.x 10 and bLeft 0, a step of -25 becomes -10.
	    	if(cornerId == 4){
	    		int Xdiff = X - lastX;
	    		int Ydiff = Y - lastY;

	    		if(point1.x + Xdiff < bLeft){
	    			Xdiff = bLeft - point1.x;
	    		}
	    		if(point1.y + Ydiff < bTop){
	    			Ydiff = bTop - point1.y;
	    		}
	    		if(point3.x + Xdiff > bRight){
	    			Xdiff = bRight - point3.x;
	    		}
	    		if(point3.y + Ydiff > bBottom){
	    			Ydiff = bBottom - point3.y;
	    		}
	    		shiftPoints(Xdiff, Ydiff, Xdiff, Ydiff, Xdiff, Ydiff, Xdiff, Ydiff);
	    		lastX = X;
	    		lastY = Y;

	    	} else if(cornerId > -1){
	    		// Reapplies the grab offset, then clamps again because the offset can push past
	    		// the bounds.
	    		X = X + offX;
	    		Y = Y + offY;

		    	if(X > bRight){
			    	X = bRight;
			    } else if(X < bLeft){
			    	X = bLeft;
			    }

			    if(Y > bBottom){
			    	Y = bBottom;
			    } else if(Y < bTop){
			    	Y = bTop;
			    }

			    int oppP = (cornerId + 2) % 4;
			    int p1x = points[oppP].x;
			    int p1y = points[oppP].y;

			    int xDiff = X - points[cornerId].x;
			    int yDiff = Y - points[cornerId].y;

			    if(square){
				    // Corners 0 and 2 keep the square only if x and y move in the same direction,
				    // and the larger component is cut to the smaller; xDiff 10 and yDiff 4 pull X
				    // back 6, so both shifts are 4.
				    if(groupId == 1 && xDiff * yDiff > 0){
			    		if(Math.abs(xDiff) - Math.abs(yDiff) > 0){
			    			X = X - (xDiff - yDiff);
			    		} else {
			    			Y = Y - (yDiff - xDiff);
			    		}
				    } else if(groupId == 2 && xDiff * yDiff < 0){
				    	if(Math.abs(xDiff) - Math.abs(yDiff) > 0){
			    			X = X - (xDiff + yDiff);
			    		} else {
			    			Y = Y - (yDiff + xDiff);
			    		}
				    } else {
				    	// movement that would break the square shape is ignored
				    	break;
				    }
				}

			    // modulo cornerId.. 0 or 3 
			    boolean xa = false;
			    // xa marks the right-edge corners 1 and 2, and ya the bottom-edge corners 2 and 3;
			    // they choose on which side of the opposite corner the minimum size is measured.
			    if (cornerId % 3 != 0) {
			        xa = true;
			    }
			    boolean ya = false;
			    if (cornerId > 1) {
			        ya = true;
			    }

			    // Each axis is checked on its own; with the opposite corner at x 50 and minWidth
			    // 100, corner 2 accepts only an X of 150 or more.
			    if((xa && (X - p1x >= minWidth)) || (!xa && (p1x - X >= minWidth))){
				    points[cornerId].x = X;
				}
			    if((ya && (Y - p1y >= minWidth)) || (!ya && (p1y - Y >= minWidth))){
				    points[cornerId].y = Y;
				}

			    // Only the grabbed corner moved, so the other diagonal pair is rebuilt from the
			    // pair this group controls, keeping one rectangle and keeping point1 and point3
			    // current for onDraw and getCropParams.
			    if(groupId == 1){
		    		point2.x = point3.x;
		    		point2.y = point1.y;
		    		point4.x = point1.x;
		    		point4.y = point3.y;
		    	} else {
		    		point1.x = point4.x;
		    		point1.y = point2.y;
		    		point3.x = point2.x;
		    		point3.y = point4.y;
		    	}
	    	}
	    	invalidate();
	        break;

	    case MotionEvent.ACTION_UP: 
	        break;

	    case MotionEvent.ACTION_POINTER_UP: 

	    	break; 
	    } 

	    // Returning true consumes the gesture, so MOVE events keep arriving after DOWN.
	    invalidate(); 
	    return true;
	}
	
	/**
	 * Adds a separate x and y offset to each corner; callers must keep the four points
	 * rectangular.
	 */
	private void shiftPoints(int p1x, int p1y, int p2x, int p2y, int p3x, int p3y, int p4x, int p4y){
		point1.x += p1x;
		point1.y += p1y;

		point2.x += p2x;
		point2.y += p2y;

		point3.x += p3x;
		point3.y += p3y;

		point4.x += p4x;
		point4.y += p4y;
	}
}
