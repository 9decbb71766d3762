/*
 * Draws a crop selection over a fixed rectangle and lets the user resize it by dragging a corner
 * or move it by dragging inside it. The rectangle is bLeft, bTop, bRight, bBottom, and the
 * selection is held as four corner points: point1 top-left, point2 top-right, point3 bottom-right,
 * point4 bottom-left. onDraw and getCropParams read only point1 and point3. onTouchEvent picks a
 * corner or the body on ACTION_DOWN, then updates the points on ACTION_MOVE and redraws. In square
 * mode the selection starts square, and a corner drag is applied only when it can move both axes
 * by the same amount.
 */
package com.torberex.image_processing;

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

public class DrawView extends View {

    private static final String TAG = "DrawView";
    Paint paint;
    Canvas canvas;
    Point point1;
    Point point2;
    Point point3;
    Point point4;
    /**
     * Defaults to 0 until setMinSize is called; a corner coordinate is accepted only if it stays
     * at least this far from the opposite corner.
     */
    int minWidth; //minimum size of cropped area
    /**
     * 1 when a top-left or bottom-right corner is held, 2 for top-right or bottom-left, -1 for
     * none; it decides which pair of points is rebuilt after a corner drag.
     */
    int groupId = -1;
    /**
     * Index into {point1..point4} of the held corner, 4 when the body is dragged, -1 when the
     * press hit neither.
     */
    private int cornerId = 0;
    /**
     * Previous touch position while the body is dragged, used to get the move for each event.
     */
    int lastX;
    int lastY;
    /**
     * Touch radius in pixels within which a press grabs a corner.
     */
    int onCorner = 80;
    /**
     * Corner position minus press position, added back on each move so the corner keeps its
     * distance from the finger instead of jumping to it.
     */
    int offX;
    int offY;
    /**
     * Corner marks drawn inside the selection; onDraw uses lt's width as the size of all four.
     */
    private final Bitmap lt = BitmapFactory.decodeResource(getResources(), R.drawable.crop_lt);
    private final Bitmap rt = BitmapFactory.decodeResource(getResources(), R.drawable.crop_rt);
	private final Bitmap lb = BitmapFactory.decodeResource(getResources(), R.drawable.crop_lb);
	private final Bitmap rb = BitmapFactory.decodeResource(getResources(), R.drawable.crop_rb);
    /**
     * Area the selection must stay inside; the touch handler clamps every coordinate to it.
     */
    int bLeft;
    int bTop;
    int bRight;
    int bBottom;
    Boolean square = false;



    /**
     * The layout constructors leave the bounds at 0, so init places all four points at 0,0.
     */
    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * bounds holds left, top, right and bottom, and these must be set before init, which builds
     * the points from them.
     */
    public DrawView(Context context, int[] bounds, Boolean _square) {
        super(context);

        bLeft = bounds[0];
        bTop = bounds[1];
        bRight = bounds[2];
        bBottom = bounds[3];
        square = _square;

        init(context);
    }

    private void init(Context context){
        paint = new Paint();
        setFocusable(true);
        canvas = new Canvas();

        //initialize selection to the full bounds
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

        int height = bBottom - bTop;
        int width = bRight - bLeft;

        //set initial selection to square if drawer is in square mode
        if(square){
            // Trims the longer side equally from both ends: bounds 0,0,100,200 give diff 100, so
            // the top moves to 50 and the bottom to 150, a 100 x 100 square; for 200 wide by 100
            // high, diff is -100 and the left and right edges each move in by 50.
            int diff = height - width;
            if(height > width){
                shiftPoints(0, diff/2 , 0, diff/2, 0, diff*-1/2, 0, diff*-1/2);
            }else{
                shiftPoints(diff*-1/2, 0, diff/2 , 0, diff/2, 0, diff*-1/2, 0);
            }
        }
    }

    public void setMinSize(int minSize){
        minWidth = minSize;
    }

    //get parameter of cropped image
    public int[] getCropParams(){

        // Gives x, y, width and height of the selection, taken from the top-left and bottom-right
        // points.
        int[] intArr = {point1.x,point1.y,point3.x-point1.x, point3.y-point1.y};
        return intArr;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //draw shade
        paint.setColor(Color.argb(150, 100, 100, 100));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // Four rectangles shade everything outside the selection: full-height strips to its left
        // and right, and strips above and below it between its left and right edges.
        canvas.drawRect(bLeft, bTop, point1.x, bBottom, paint);
        canvas.drawRect(point1.x, bTop, point3.x, point1.y, paint);
        canvas.drawRect(point3.x, bTop, bRight, bBottom, paint);
        canvas.drawRect(point1.x, point3.y, point3.x, bBottom, paint);

        //draw lines
        paint.setColor(Color.argb(200, 230, 230, 230));
        paint.setStrokeWidth(2);
        // Guide lines split the selection into thirds on each axis.
        int oneThirdX = ((point3.x - point1.x)/3);
        int oneThirdY = ((point3.y - point1.y)/3);
        canvas.drawLine(point1.x + oneThirdX, point1.y, point1.x + oneThirdX, point3.y, paint);
        canvas.drawLine(point3.x - oneThirdX, point1.y, point3.x - oneThirdX, point3.y, paint);
        canvas.drawLine(point1.x, point1.y + oneThirdY, point3.x, point1.y + oneThirdY, paint);
        canvas.drawLine(point1.x, point3.y - oneThirdY, point3.x, point3.y - oneThirdY, paint);

        paint.setStrokeWidth(4);
        // draw cropped frame outline
        canvas.drawLine(point1.x, point1.y, point3.x, point1.y, paint);
        canvas.drawLine(point1.x, point1.y, point1.x, point3.y,paint);
        canvas.drawLine(point1.x, point3.y, point3.x, point3.y, paint);
        canvas.drawLine(point3.x, point1.y, point3.x, point3.y,paint);

        int cornerLength = lt.getWidth();

        //draw corner
        canvas.drawBitmap(lt, point1.x, point1.y, null);
        // Corner marks are drawn inside the frame, offset by their width from the right and bottom
        // edges.
        canvas.drawBitmap(rt, point3.x - cornerLength, point1.y, null);
        canvas.drawBitmap(lb, point1.x, point3.y - cornerLength, null);
        canvas.drawBitmap(rb, point3.x - cornerLength, point3.y - cornerLength, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction = event.getAction();
        int X = (int)event.getX();
        int Y = (int)event.getY();

        // Clamping the touch to the bounds first keeps every later value, including the saved
        // offsets, inside the area.
        if (X > bRight) {
            X = bRight;
        }else if(X < bLeft){
            X = bLeft;
        }
        if (Y > bBottom){
            Y = bBottom;
        }else if(Y < bTop){
            Y = bTop;
        }

        Point[] points;
        points = new Point[] {point1, point2, point3, point4};

        switch (eventAction) {

        case MotionEvent.ACTION_DOWN:
            groupId = -1;
            cornerId = -1;
            int X1 = point1.x;
            int Y1 = point1.y;
            int X2 = point3.x;
            int Y2 = point3.y;
            Boolean touchCorner = false;
            // Takes the first corner within onCorner pixels of the press; the break leaves the
            // loop, so later corners are not checked even if nearer.
            for (int id=0; id<4; id++) {

                double touchRad = Math.sqrt((double) (points[id].x-X) * (points[id].x-X) + (double) (points[id].y-Y) * (points[id].y-Y));
                if (touchRad < onCorner) {
                    cornerId = id;
                    touchCorner = true;

                    if(cornerId == 0 || cornerId == 2){
                        groupId = 1; //left-top, right-bottom
                    }else{
                        groupId = 2; //right-top, left-bottom
                    }
                    offX = points[id].x - X;
                    offY = points[id].y - Y;

                    invalidate();
                    break;
                }
            }
            // A press inside the selection but away from the corners starts a body drag; anywhere
            // else cornerId stays -1 and moves are ignored.
            if(!touchCorner && X1 <= X && X <= X2 && Y1 <= Y && Y <= Y2){
                cornerId = 4;
                lastX = X;
                lastY = Y;

                invalidate();
            }
            break;

        case MotionEvent.ACTION_MOVE:
            int Xdiff;
            int Ydiff;
            if(cornerId == 4){
                //if crop frame center moving
                Xdiff= X - lastX;
                Ydiff = Y - lastY;
                // Shrinks the move so no edge leaves the bounds: with point1.x at 10, bLeft at 0
                // and a move of -25, the move becomes -10.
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
            }else if (cornerId > -1) {
                //if corner selected
                X = X + offX;
                Y = Y + offY;
                if (X > bRight) {
                    X = bRight;
                }else if(X < bLeft){
                    X = bLeft;
                }
                if (Y > bBottom){
                    Y = bBottom;
                }else if(Y < bTop){
                    Y = bTop;
                }

                // Indices 0 and 2, and 1 and 3, are diagonal pairs; the opposite corner stays
                // fixed while the held one moves.
                int oppositeP = (cornerId + 2) % 4;

                //opposite fixed point
                int fixedX = points[oppositeP].x;
                int fixedY = points[oppositeP].y;

                int hMove = X - points[cornerId].x;
                int vMove = Y - points[cornerId].y;
                //if mode is square
                if (square) {
                    // A drag is kept only along the held diagonal: same signs for
                    // top-left/bottom-right, opposite signs for the other pair. The longer
                    // component is then cut to the shorter, e.g. hMove 10 and vMove 4 give X -= 6,
                    // so both axes move 4.
                    if(groupId == 1 && hMove * vMove > 0) {
                        //along the (lt, rb) diagonal, reduce the larger move to the smaller one
                        if(Math.abs(hMove) - Math.abs(vMove) > 0){
                            X -= hMove - vMove;
                        }else{
                            Y -= vMove - hMove;
                        }
                    }else if(groupId == 2 && hMove * vMove < 0){
                        //along the (rt, lb) diagonal, reduce the larger move to the smaller one
                        if(Math.abs(hMove) - Math.abs(vMove) > 0){
                            // With hMove 10 and vMove -4, X drops by 6, leaving a move of 4 across
                            // and 4 vertically.
                            X -= hMove + vMove;  // + sign because vMove has opposite sign
                        }else{
                            Y -= vMove + hMove;
                        }
                    }else{
                        // Leaves the switch with no point changed; the invalidate after the switch
                        // still runs.
                        break;
                    }

                }

                // flagX is true for the right-hand corners (1, 2) and flagY for the bottom ones
                // (2, 3), so each tells whether the held corner must lie right of or below the
                // fixed one.
                boolean flagX = (cornerId % 3) != 0;
                boolean flagY = cornerId > 1;

                //prohibit passing minimum point
                if(flagX && X - fixedX >= minWidth || !flagX && fixedX - X >= minWidth ) {
                    points[cornerId].x = X;
                }
                if(flagY && Y - fixedY >= minWidth || !flagY && fixedY - Y >= minWidth ) {
                    points[cornerId].y = Y;
                }
                //Fix other two points
                if(groupId == 1){
                    point2.x = point3.x;
                    point2.y = point1.y;
                    point4.x = point1.x;
                    point4.y = point3.y;
                }else{
                    point1.x = point4.x;
                    point1.y = point2.y;
                    point3.x = point2.x;
                    point3.y = point4.y;
                }
            }

            invalidate();
            break;

        default:
            break;
        }
        invalidate();
        // Returning true claims the gesture, so later move events for it reach this view.
        return true;
    }
    /**
     * Adds the given offsets to each point without any bounds check; the callers limit the offsets
     * themselves.
     */
    private void shiftPoints(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        point1. x += x1;
        point1.y += y1;
        point2.x += x2;
        point2.y += y2;
        point3.x += x3;
        point3.y += y3;
        point4.x += x4;
        point4.y += y4;
    }
}
