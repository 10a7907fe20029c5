/*
 * Adapts the app's OnDoneButtonClickListener to a single Listener callback. Each click passes the
 * clicked EditText on, together with the source id fixed at construction.
 */
package com.valmerex.app.generated.callback;

import android.widget.EditText;

public final class OnDoneButtonClickListener implements com.valmerex.app.utils.OnDoneButtonClickListener {
  final Listener mListener;

  final int mSourceId;

  public OnDoneButtonClickListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(EditText callbackArg_0) {
    // The stored sourceId goes along with the EditText, so one Listener can serve several views
    // and tell them apart.
    mListener._internalCallbackOnClick1(mSourceId , callbackArg_0);
  }

  public interface Listener {
    void _internalCallbackOnClick1(int sourceId, EditText callbackArg_0);
  }
}
