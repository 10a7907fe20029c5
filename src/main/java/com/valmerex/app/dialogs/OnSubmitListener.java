/*
 * Declares a single no-argument callback for signalling a submit action.
 */
package com.valmerex.app.dialogs;

public interface OnSubmitListener {
    void onSubmit();
}
