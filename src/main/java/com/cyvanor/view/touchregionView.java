/*
 * Lets the user paint freehand strokes with several fingers over a centered hint text. Each down
 * or pointer-down event starts a stroke, stored as two parts: a Pathes record with the pointer id
 * and current position, and a Path at the same index in mpathes. The sequential pointId counter
 * links the two. Move events extend the newest stroke of each pointer. Every touch event triggers
 * a redraw, in which onDraw hands each Pathes its Path through drawSelf.
 */
package com.cyvanor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class touchregionView extends View {
    int pointId=0;
    private List<Pathes> pathes = new ArrayList<Pathes>();
    private List<Path> mpathes = new ArrayList<Path>();
    private List<Integer> upIdes= new ArrayList<Integer>(10);
    public Boolean status_flg=false;
    public touchregionView(Context context) {
        super(context);
    }

    public touchregionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public touchregionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public touchregionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        final Paint textPaint = new Paint();
        textPaint.setTextSize(40f);
        textPaint.setColor(Color.rgb(200, 200, 200));
        int cHeight = this.getMeasuredHeight();
        int cWidth=getMeasuredWidth();
        Rect rect=new Rect();
        // 19 is the character count of the hint string, so the bounds cover the whole text.
        textPaint.getTextBounds("用手指涂抹此区域，画不了的区域为无效区",0, 19, rect);
        // Centers the text horizontally and puts its baseline at mid-height; for example, a width
        // of 1080 and a text width of 760 give x = 160.
        canvas.drawText("用手指涂抹此区域，画不了的区域为无效区",(cWidth-rect.width())/2,cHeight/2,textPaint);
        for (Pathes pathes1 :
                pathes) {
               // Relies on each record's pointId being the index of its Path in mpathes.
               pathes1.drawSelf(canvas,paint,mpathes.get(pathes1.pointId));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw action packs the pointer index into its upper bits, above the masked action
        // code.
        int action = event.getAction();
        //掩码，用于获取event.getAction()的原始数据
        int actionMasked = action & MotionEvent.ACTION_MASK;
        //获取索引值，相当于手指的id,从0递增，5指触摸时，索引值最多为4
        int pointerIndex = action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        //获取当前触摸手指上的下个处理信息的xy坐标
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        //当前对应的手指
        int pointerId = event.getPointerId(pointerIndex);
        //将ACTION_POINTER_DOWN/ACTION_POINTER_UP等映射为对应的ACTION_DOWN/ACTION_UP
        if (actionMasked >= MotionEvent.ACTION_POINTER_DOWN) {
            // For example, POINTER_DOWN (5) becomes DOWN (0) and POINTER_UP (6) becomes UP (1).
            actionMasked -= MotionEvent.ACTION_POINTER_DOWN;
        }
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                //将xy位置存储为路线的最初始位置，并将pointerId改为标记符，标识第几个手指
                Pathes pathes1 = new Pathes(x, y,this.pointId ,pointerId);
                pathes.add(pathes1);
                //编写路线保存到mpathes中
                Path path = new Path();
                path.moveTo(pathes1.x,pathes1.y);
                // pointId always equals the size of mpathes at this point, since both start at
                // zero and grow together, so this inserts at the end.
                mpathes.add(this.pointId,path);
                this.pointId++;
                break;
            // A move event carries every active pointer, so every finger's newest stroke is
            // extended, not only the one at pointerIndex.
            case MotionEvent.ACTION_MOVE:
                //遍历多个手指位置
                for (int m = 0; m < event.getPointerCount(); m++) {
                    //存储当前event的pointerId
                    int movingPointerId = event.getPointerId(m);
                    //存储当前pointerId对应的最新位置到pathes中
                    getLatest(movingPointerId).x=event.getX(m);
                    getLatest(movingPointerId).y=event.getY(m);
                    // getLatest returns the last stroke with this pointer id. Android reuses
                    // pointer ids, so the position and line belong to the most recent stroke.
                    mpathes.get(getLatest(movingPointerId).pointId).lineTo(event.getX(m),event.getY(m));
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Schedules onDraw so new strokes appear immediately.
        invalidate();
        // Returning true from the down event keeps the following move and up events coming to this
        // view.
        return true;
    }
    /**
     * Returns the first, oldest stroke with this pointer id, or null when none matches.
     */
    public Pathes  get(int pointIndexId){
        for (Pathes pathes1 :
               pathes) {
            if (pathes1.pointIndexId==pointIndexId){
                return pathes1;
            }
        }
        return null;
    }

    /**
     * The loop keeps overwriting, so the last, newest match wins; this returns null when no stroke
     * has this id.
     */
    public Pathes getLatest(int pointIndexId) {
        Pathes latest = null;
        for (Pathes pathes1 :
               pathes) {
            if (pathes1.pointIndexId == pointIndexId) {
                latest = pathes1;
            }
        }
        return latest;
    }
}
