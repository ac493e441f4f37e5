/*
 * Moves, scales and rotates an ImageView's image with one- and two-finger gestures, using static
 * matrices separate from AltMatrixTouchListener's. A down event snapshots the current matrix. Each
 * move rebuilds imageMatrix from that snapshot plus the total drag, spacing ratio or angle change.
 * Every event ends by pushing imageMatrix to the view. Because this state is static, every
 * instance of the class acts on one shared transform.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class MatrixTouchListener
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
      // A second finger closer than 10 px still records the pointers and angle but leaves the mode
      // unchanged, so a drag that is already running goes on.
      if (oldDist > 10.0F)
      {
        savedMatrix.set(imageMatrix);
        midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
        this.mode = MODE_ZOOM;
      }
      lastEvent = new float[4];
      lastEvent[0] = event.getX(0);
      lastEvent[1] = event.getX(1);
      lastEvent[2] = event.getY(0);
      lastEvent[3] = event.getY(1);
      oldDegree = angleBetween(event);
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_POINTER_UP:
      // Both kinds of up event clear lastEvent and the mode, so moves leave the matrix alone until
      // a new gesture starts.
      lastEvent = null;
      this.mode = MODE_NONE;
      break;
    case MotionEvent.ACTION_MOVE:
      if (this.mode == MODE_DRAG)
      {
        imageMatrix.set(savedMatrix);
        // The matrix is reset to the snapshot and then shifted by the whole distance from the
        // start point: starting at (50,50) and now at (80,90) gives a shift of (30,40).
        imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
        break;
      }
      if (this.mode == MODE_ZOOM)
      {
        float newDist = spacing(event);
        // Below 5 px the move is skipped and the last transform stays, so the rotation that
        // follows is only ever added to a fresh copy.
        if (newDist > 5.0F)
        {
          imageMatrix.set(savedMatrix);
          // Fingers that started 200 px apart and are now 100 px apart give 0.5, halving the image
          // about the midpoint recorded at pointer-down.
          float scale = newDist / oldDist;
          imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        }
        else
          break;
        if (lastEvent != null)
        {
          float newAngle = angleBetween(event);
          newRotation = newAngle;
          // atan2 yields angles from -180 to 180 degrees, so going from 10 to 55 rotates 45
          // degrees. The pivot is the view centre, not the midpoint between the fingers.
          float rotation = newAngle - oldDegree;
          imageMatrix.postRotate(rotation, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
        }
      }
      break;
    default:
      break;
    }
    imageView.setImageMatrix(imageMatrix);
    return true;
  }
}
