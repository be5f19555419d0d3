/*
 * A full-area test view that draws a centered hint and one numbered Circle for each touch pointer
 * id. Circles are keyed by pointer id. A down event replaces any circle with the same id, a move
 * event repositions the circles of every pointer in the event, and a lift leaves the circle in
 * place. Every event triggers invalidate, and onDraw draws the hint first and then the circles on
 * top.
 */
package com.cyvanor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.cyvanor.OrderActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderClickView extends View {

    public OrderActivity mOrderActivity;

    private List<Circle> circles = new ArrayList<Circle>();

    public OrderClickView(Context context) {
        super(context);
    }

    public OrderClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint textPaint = new Paint();

        // 绘制文字
        textPaint.setTextSize(40);
        textPaint.setColor(Color.rgb(200 ,200 , 200));

        // 增加中心的文字
        int h = getMeasuredHeight();
        int w = getMeasuredWidth();
        String hintText = "用手指点击，检测触屏支持的点数";
        Rect bounds = new Rect();
        textPaint.getTextBounds(hintText,0 , hintText.length(),bounds);
        // The x value centers the text using its measured bounds width. The y value is the text
        // baseline, so the text sits just above the vertical middle.
        canvas.drawText(hintText,(w - bounds.width())/2,h / 2,textPaint);

        // 默认画笔
        Paint defaultPaint = new Paint();

        // A second paint draws the number on each circle.
        Paint numberPaint = new Paint();
        for (Circle circle : circles) {
            circle.drawSelf(canvas, defaultPaint, numberPaint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // 得到触摸的方式,如多点和单点
        int action = motionEvent.getAction();

        // 得到多点的操作
        int actionMasked = action & MotionEvent.ACTION_MASK;

        // 得到触发事件的点的索引
        int actionIndex = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;

        // 得到事件触发的点的x,y 以及id
        float x = motionEvent.getX(actionIndex);
        float y = motionEvent.getY(actionIndex);
        int pointId = motionEvent.getPointerId(actionIndex);


        // 不区分主点 和副点，近似看成同一个对待
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:

                // 如果重复，就要把之前的删除
                circles.remove(get(pointId));
                circles.add(new Circle(x, y, pointId));

                Log.d("lltest1", "down" + pointId);
                break;
            case MotionEvent.ACTION_MOVE:
                // Every pointer got a circle on its down event, so get(uid) is expected to find
                // one. The lookup runs twice per pointer.
                for(int i = 0; i < motionEvent.getPointerCount(); i++){
                    int uid = motionEvent.getPointerId(i);
                    get(uid).x = motionEvent.getX(i);
                    get(uid).y = motionEvent.getY(i);
                    Log.d("lltest1", "move" + uid);
                }
                break;
            // Lifting keeps the circle on screen; a later landing that receives the same pointer
            // id replaces it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                //抬起状态
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Linear search that returns the first circle with a matching pointer id, or null if there is
     * none.
     */
    public Circle get(int id){
        for (Circle circle : circles){
            if(circle.pointId == id){
                return  circle;
            }
        }
        return  null;
    }

}
