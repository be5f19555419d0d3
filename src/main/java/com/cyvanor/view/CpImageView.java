/*
 * Turns each press-and-release of the primary finger into a yes or no "upward swipe" result,
 * reported to mSlideActivity.slideActionComplete. The down event stores the start position and
 * time in fields, and the up event compares the end values with them. mSlideActivity must be set
 * before the first release. A view that is not clickable consumes every event without reporting
 * anything.
 */
package com.cyvanor.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyvanor.SlideActivity;

public class CpImageView extends AppCompatImageView {

    private static String TAG = "MyImageView";
    private int srcId;   //按钮原有图片
    private int pressId; //按钮按下时的图片
    public SlideActivity mSlideActivity;

    //需要记录的触屏坐标数据
    float startPressX, startPressY, endPressX, endPressY;//按下抬起时的坐标
    long startTime = 0 , endTime = 0;//按下和抬起的时间


    public CpImageView(Context context) {
        this(context, null);
    }

    public CpImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!isClickable()){
            return true;
        }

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

        if (isClickable()){
            // 只处理主点的按下和抬起
            switch (action) {

                // 主点按下
                case MotionEvent.ACTION_DOWN: {
                    startPressX = motionEvent.getX(actionIndex);
                    startPressY = motionEvent.getY(actionIndex);
                    startTime = System.currentTimeMillis();
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    endPressX = motionEvent.getX(actionIndex);
                    endPressY = motionEvent.getY(actionIndex);
                    endTime = System.currentTimeMillis();

                    float distanceX = Math.abs(endPressX - startPressX);
                    float distanceY = Math.abs(endPressY - startPressY);

                    //判定是否是向上的滑动
                    if( endPressY < startPressY && distanceY > distanceX && (endTime - startTime < 1000) ){
                        //回调
                        mSlideActivity.slideActionComplete(true);
                    }else{
                        mSlideActivity.slideActionComplete(false);
                    }
                    break;
                }
            }
        }

        // The superclass still gets every event, so normal click and pressed-state handling keeps
        // working, and its return value is passed on.
        return super.onTouchEvent(motionEvent);
    }
}
