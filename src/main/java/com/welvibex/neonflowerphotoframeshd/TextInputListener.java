/*
 * Handles the confirming button of the editor's text-entry dialog.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Keeps the entered text and opens the font dialog.
 */
final class TextInputListener
  implements DialogInterface.OnClickListener
{
  final saveActivity activity;
  final EditText input;

  TextInputListener(saveActivity activity, EditText input)
  {
    this.activity = activity;
    this.input = input;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The typed text is stored on the activity first, then its font dialog is shown; fontDialog
    // must already be built, since it is used as is.
    this.activity.text = this.input.getText().toString();
    this.activity.fontDialog.show();
  }
}
