/*
 * Holds a position, a radius, two ids and a color that the constructor sets to red. drawSelf
 * strokes whatever Path the caller passes in, using that color and a 40-pixel line. The stored
 * position, radius and ids are public for callers to read.
 */
package com.cyvanor.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public class Pathes {
    public float x, y;          // 圆心坐标
    public int r = 80;          // 半径
    public int pointId;         // 数据的 id
    public int pointIndexId;    // 触摸点的id ，？ 如果第一个手指抬起，再次放下，第二个手指就变成了边成第一个手指
    Random random = new Random();
    int red, green, blue;       // 颜色，初始值

    public Pathes(float x, float y, int pointId, int pointIndexId) {
        this.x = x;
        this.y = y;
        this.pointId = pointId;
        this.pointIndexId = pointIndexId;
        red = 255;
        green = 0;
        blue = 0;
    }

    /**
     * Overwrites the color, style and stroke width of the paint passed in, so the caller's paint
     * keeps these settings after the call.
     */
    public void drawSelf(Canvas canvas, Paint defaultPaint, Path path) {
        defaultPaint.setColor(Color.rgb(red, green, blue));
        defaultPaint.setStyle(Paint.Style.STROKE);
        defaultPaint.setStrokeWidth(40);
        canvas.drawPath(path, defaultPaint);
    }
}
