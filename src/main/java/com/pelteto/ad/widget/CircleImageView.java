/*
 * Image view that draws a white disc and clips its image to that circle, centred in the view, with
 * a radius of half the shorter side.
 */
package com.pelteto.ad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

  public CircleImageView(Context context) {
    super(context);
  }

  public CircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onDraw(Canvas canvas) {
    int w = getWidth();
    int h = getHeight();
    // The radius comes from the shorter side: a 200 by 100 view gets a circle of radius 50 centred
    // at (100, 50), using integer division.
    int min = Math.min(w, h);
    Paint paint = new Paint();
    paint.setColor(Color.WHITE);
    // Drawn before the clip and the image, so the white disc sits behind transparent pixels of the
    // image.
    canvas.drawCircle(w / 2, h / 2, min / 2, paint);
    Path circlePath = new Path();
    circlePath.addCircle(w / 2, h / 2, min / 2, Path.Direction.CCW);
    // The clip must come before super.onDraw so the image itself is cut to the circle.
    canvas.clipPath(circlePath);

    super.onDraw(canvas);
  }
}
