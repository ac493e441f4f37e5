/*
 * Drags, pinch-zooms and two-finger-rotates the image inside an ImageView by rebuilding its image
 * matrix on every touch event. Each gesture takes a snapshot in savedMatrix when it starts. Every
 * move then resets imageMatrix to that snapshot and applies the total change since the gesture
 * began. The matrices, points and angles are static, so all instances share one transform, and it
 * survives when a fresh listener replaces an old one; only mode belongs to the instance.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class AltMatrixTouchListener
  implements View.OnTouchListener
{
  public static Matrix imageMatrix = new Matrix();
  public static Matrix savedMatrix = new Matrix();
  static int MODE_DRAG = 1;
  static int MODE_NONE = 0;
  static int MODE_ZOOM = 2;
  static float lastEvent[] = null;
  static PointF midPoint = new PointF();
  static float newRotation = 0.0F;
  static float oldDegree = 0.0F;
  static float oldDist = 1.0F;
  static PointF startPoint = new PointF();
  /**
   * Per-instance gesture state. MODE_NONE makes moves do nothing, and MODE_ZOOM is set only once a
   * second finger lands more than 10 px from the first.
   */
  int mode = MODE_NONE;

  // Angle in degrees of the line through the first two pointers.
  private static float angleBetween(MotionEvent event)
  {
    double dx = event.getX(0) - event.getX(1);
    double dy = event.getY(0) - event.getY(1);
    return (float)Math.toDegrees(Math.atan2(dy, dx));
  }

  // Distance between the first two pointers.
  private static float spacing(MotionEvent event)
  {
    float dx = event.getX(0) - event.getX(1);
    float dy = event.getY(0) - event.getY(1);
    return FloatMath.sqrt(dx * dx + dy * dy);
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    ImageView imageView = (ImageView)view;
    switch (MotionEvent.ACTION_MASK & event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      savedMatrix.set(imageMatrix);
      startPoint.set(event.getX(), event.getY());
      this.mode = MODE_DRAG;
      break;
    case MotionEvent.ACTION_POINTER_DOWN:
      oldDist = spacing(event);
      if (oldDist > 10.0F)
      {
        savedMatrix.set(imageMatrix);
        midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
        this.mode = MODE_ZOOM;
      }
      // The pointer array is filled even when the fingers are too close to zoom. A non-null
      // lastEvent is what lets the move branch add rotation.
      lastEvent = new float[4];
      lastEvent[0] = event.getX(0);
      lastEvent[1] = event.getX(1);
      lastEvent[2] = event.getY(0);
      lastEvent[3] = event.getY(1);
      oldDegree = angleBetween(event);
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_POINTER_UP:
      lastEvent = null;
      // Lifting any finger ends the gesture, and the finger still down does not drag until a new
      // ACTION_DOWN takes a fresh snapshot.
      this.mode = MODE_NONE;
      break;
    case MotionEvent.ACTION_MOVE:
      if (this.mode == MODE_DRAG)
      {
        imageMatrix.set(savedMatrix);
        // The offset is measured from the gesture start, not from the previous move: starting at
        // (100,200) and moving to (130,180) shifts the snapshot by (30,-20).
        imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
        break;
      }
      if (this.mode == MODE_ZOOM)
      {
        float newDist = spacing(event);
        // Below 5 px the move is skipped, so the rotation never stacks on the last transform.
        if (newDist > 5.0F)
        {
          imageMatrix.set(savedMatrix);
          // This is the ratio of the current finger spacing to the spacing at pointer-down, taken
          // about the midpoint fixed then; 150 px over 100 px gives 1.5.
          float scale = newDist / oldDist;
          imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        }
        else
          break;
        if (lastEvent != null)
        {
          float newAngle = angleBetween(event);
          newRotation = newAngle;
          // The angle change since pointer-down is applied about the view centre, from integer
          // halves of the measured size, so a 301 px width pivots at 150; going from 0 to 30
          // degrees rotates 30 degrees.
          float rotation = newAngle - oldDegree;
          imageMatrix.postRotate(rotation, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
        }
      }
      break;
    default:
      break;
    }
    imageView.setImageMatrix(imageMatrix);
    // Returning true claims the event stream, so the later move and up events keep arriving here.
    return true;
  }
}
