/*
 * Starts a new ApplyEffectTask for each tapped item, because an AsyncTask can run only once. The
 * tapped position becomes the effect index, so the list order has to match the switch in
 * ApplyEffectTask.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.view.View;
import android.widget.AdapterView;

final class EffectSelectListener
  implements AdapterView.OnItemClickListener
{
  final saveActivity activity;

  EffectSelectListener(saveActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    this.activity.gallery2.setVisibility(View.INVISIBLE);
    ApplyEffectTask task = new ApplyEffectTask(this.activity);
    task.setposition(position);
    task.execute();
  }
}
