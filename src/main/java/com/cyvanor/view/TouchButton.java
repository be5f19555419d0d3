/*
 * A button that records each finger landing as a Point and draws the points as green dots, linked
 * to mClickActivity. Unlike the left and right buttons, touches are not blocked by isChushiStatus;
 * that flag only empties the list on the next draw. Once is_finished is set, touches are ignored
 * until reset clears it along with the points.
 */
package com.cyvanor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyvanor.ClickActivity;

import java.util.ArrayList;
import java.util.List;

public class TouchButton extends AppCompatButton {
    /**
     * Sequence counter for recorded points; reset does not rewind it.
     */
    int pointId = 0;
    private List<Point> points = new ArrayList<Point>();

    public  Boolean is_finished = false;   //是否做好了
    public ClickActivity mClickActivity = null;


    public TouchButton(Context context) {
        super(context);
    }

    public TouchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();

        if(mClickActivity != null && mClickActivity.isChushiStatus){
            points.clear();
        }

        for (Point point : points) {
            point.drawSelf(canvas, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        //如果已经达标了
        if(is_finished){
            return true;
        }

        super.onTouchEvent(motionEvent);

        // 得到触摸的方式,如多点和单点
        int action = motionEvent.getAction();

        // 得到多点的操作
        int actionMasked = action & MotionEvent.ACTION_MASK;

        // 得到触发事件的点的索引
        int actionIndex = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;

        // 得到事件触发的点的x,y 以及id
        float x = motionEvent.getX(actionIndex);
        float y = motionEvent.getY(actionIndex);
        int pointIndexId = motionEvent.getPointerId(actionIndex);

        // 不区分主点 和副点，近似看成同一个对待
        switch (actionMasked) {
            case  MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Primary and extra finger landings both add a Point, while moves and lifts are
                // ignored.
                points.add(new Point(x, y, pointId, pointIndexId));
                pointId++;
                break;
        }
        invalidate();
        return true;
    }


    /**
     * Clears the finished flag and the markers, then invalidates so the empty list is drawn.
     */
    public void reset(){
        is_finished = false;
        points.clear();
        invalidate();
    }
}
