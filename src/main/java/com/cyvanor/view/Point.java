/*
 * A touch marker that stores a position, a sequence id and the pointer id, and draws itself as a
 * small green dot.
 */
package com.cyvanor.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Point {
    public float x, y;          // 圆心坐标
    public int pointId;         // 数据的 id
    public int pointIndexId;    // 触摸点的id ，？ 如果第一个手指抬起，再次放下，第二个手指就变成了边成第一个手指
    int red, green, blue;       // 颜色，初始值


    public Point(float x, float y, int pointId, int pointIndexId) {
        this.x = x;
        this.y = y;
        this.pointId = pointId;
        this.pointIndexId = pointIndexId;
        red = 0;
        green = 255;
        blue = 0;
    }

    /**
     * Changes the color, style, anti-aliasing and stroke width of the caller's paint; those
     * changes remain after the call.
     */
    public void drawSelf(Canvas canvas, Paint defaultPaint) {
        defaultPaint.setColor(Color.rgb(red, green, blue));
        defaultPaint.setStyle(Paint.Style.STROKE);
        defaultPaint.setAntiAlias(true);
        defaultPaint.setStrokeWidth(20);
        // A radius of 5 with a 20-pixel stroke centered on the circle outline fills the middle,
        // giving a solid dot about 30 pixels across.
        canvas.drawCircle(x, y, 5, defaultPaint);
    }
}
