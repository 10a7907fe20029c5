package com.valmerex.app.utils

import android.widget.EditText

/**
 * Interface defining a listener for handling click events on the "Done" button of a keyboard.
 */
interface OnDoneButtonClickListener {

    /**
     * Called when the "Done" button is clicked.
     *
     * @param editText The [EditText] field where the "Done" button was clicked.
     */
    fun onClick(editText: EditText)
}
