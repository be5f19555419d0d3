/*
 * A button that records where fingers land and draws a small green marker at each spot, gated by
 * state read from mLeftRightActivity. onTouchEvent appends one Point for each primary or extra
 * finger down and invalidates, and onDraw repaints all stored points. onDraw empties the list
 * whenever the activity's isChushiStatus is set. reset clears both the points and is_finished.
 */
package com.cyvanor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyvanor.LeftRightActivity;

import java.util.ArrayList;
import java.util.List;

public class LeftTouchButton extends AppCompatButton {
    /**
     * Running sequence number given to each recorded touch; reset does not set it back to zero.
     */
    int pointId = 0;
    private List<Point> points = new ArrayList<Point>();

    public  Boolean is_finished = false;   //是否做好了
    public LeftRightActivity mLeftRightActivity = null;


    public LeftTouchButton(Context context) {
        super(context);
    }

    public LeftTouchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftTouchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();

        if(mLeftRightActivity != null && mLeftRightActivity.isChushiStatus){
            points.clear();
        }

        for (Point point : points) {
            point.drawSelf(canvas, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // While isChushiStatus is set, events are consumed before the superclass sees them, so the
        // button shows no pressed state either.
        if(mLeftRightActivity != null && mLeftRightActivity.isChushiStatus){
            return true;
        }

        //如果左侧已经达标了
        if(is_finished){
            return true;
        }

        //如果左侧准备和最后未按下，则直接返回
        if (mLeftRightActivity != null && mLeftRightActivity.lastIsPressed == 0){
            super.onTouchEvent(motionEvent);
            return true;
        }

        // Normal button handling runs first; this handler then always returns true, regardless of
        // what the superclass returned.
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
                // Only landing events add points, while moves and lifts are ignored, so the list
                // grows by one per finger touch until reset or isChushiStatus clears it.
                points.add(new Point(x, y, pointId, pointIndexId));
                pointId++;
                break;
        }

        invalidate();
        return true;
    }


    public void reset(){
        is_finished = false;
        points.clear();
        invalidate();
    }
}
