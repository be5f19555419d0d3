package com.cyvanor.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Circle {
    public float x, y;          // 圆心坐标
    public int r = 80;          // 半径
    public int pointId;         // 触摸点的id
    int red, green, blue;       // 颜色，初始值

    public Circle(float x, float y, int pointId) {
        this.x = x;
        this.y = y;
        this.pointId = pointId;
        red = 0;
        green = 0;
        blue = 255;
    }

    /**
     * A solid circle with the first paint, and the touch's number centred on it with the second.
     */
    public void drawSelf(Canvas canvas, Paint defaultPaint, Paint textPaint) {
        // The paints are shared and changed on each call. Colour, style and text settings a caller
        // put on them are overwritten.
        defaultPaint.setColor(Color.rgb(red, green, blue));
        defaultPaint.setStyle(Paint.Style.FILL);
        defaultPaint.setAntiAlias(true);
        canvas.drawCircle(x, y, r, defaultPaint);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(60);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // drawText's y is the baseline; the extra 20 px lowers it so the 60 px digits sit near the
        // centre.
        canvas.drawText(String.valueOf(pointId), x, y + 20, textPaint);
    }
}
