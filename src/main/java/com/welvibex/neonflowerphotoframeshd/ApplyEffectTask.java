/*
 * Applies one of nine fixed filters to SharedState.sourceBitmap off the UI thread, while a spinner
 * that can't be cancelled blocks the screen. The caller sets the effect index with setposition and
 * then calls execute. onPreExecute shows the dialog, doInBackground builds resultBitmap, and
 * onPostExecute dismisses the dialog and shows the result in the activity's galleryImage.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

final class ApplyEffectTask extends AsyncTask<Void, Void, Void>
{
  /**
   * Read only in doInBackground. If setposition is never called it stays 0, which selects the
   * brightness filter.
   */
  int effectIndex;
  Bitmap resultBitmap;
  final saveActivity activity;
  ProgressDialog progressDialog;

  public ApplyEffectTask(saveActivity activity)
  {
    this.activity = activity;
    this.progressDialog = new ProgressDialog(activity);
  }

  @Override
  protected final Void doInBackground(Void[] params)
  {
    switch (this.effectIndex)
    {
    case 0:
      this.resultBitmap = saveActivity.Brightness(SharedState.sourceBitmap, 60);
      break;
    case 1:
      this.resultBitmap = this.activity.GreyScale(SharedState.sourceBitmap);
      break;
    case 2:
      this.resultBitmap = saveActivity.Invert(SharedState.sourceBitmap);
      break;
    case 3:
      this.resultBitmap = saveActivity.ColorFilter(SharedState.sourceBitmap, 0.0D, 0.0D, 200.0D);
      break;
    case 4:
      this.resultBitmap = saveActivity.SepiaToneRed(SharedState.sourceBitmap, 10, 10.0D, 10.0D, 0.0D);
      break;
    case 5:
      this.resultBitmap = saveActivity.applyFleaEffect(SharedState.sourceBitmap);
      break;
    case 6:
      this.resultBitmap = saveActivity.Contrast(SharedState.sourceBitmap, 100.0D);
      break;
    case 7:
      this.resultBitmap = saveActivity.SnowEffect(SharedState.sourceBitmap);
      break;
    case 8:
      this.resultBitmap = saveActivity.Saturation(SharedState.sourceBitmap, 3);
      break;
    // An index outside 0 to 8 shows the source bitmap unchanged.
    default:
      this.resultBitmap = SharedState.sourceBitmap;
      break;
    }
    this.activity.gallery2.setVisibility(View.INVISIBLE);
    return null;
  }

  @Override
  protected final void onPostExecute(Void result)
  {
    this.progressDialog.dismiss();
    this.activity.galleryImage.setImageBitmap(this.resultBitmap);
    super.onPostExecute(result);
  }

  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
    this.progressDialog.setMessage("effect is loading.....");
    this.progressDialog.setIndeterminate(true);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
  }

  public final void setposition(int position)
  {
    this.effectIndex = position;
  }
}
