/*
 * The host may set the timer text before or after the view exists. setTimerText always stores the
 * text and writes it to the view only while a binding is present, and onCreateView applies any
 * stored text. The binding is cleared in onDestroyView so the destroyed view is not held.
 */
package com.valmerex.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.valmerex.app.databinding.DialogRecordPausedBinding

/**
 * A modal dialog shown while the screen recording is paused: it shows the pause time left
 * and lets the user resume the recording.
 */
class PauseDialog : BaseDialogFragment() {

    private var binding: DialogRecordPausedBinding? = null
    private var onResumeBtnPressed: (() -> Unit)? = null
    private var timerText: String? = null

    fun setDialogListener(listener: () -> Unit) {
        onResumeBtnPressed = listener
    }

    fun setTimerText(text: String) {
        timerText = text
        binding?.pauseDialogTimerTxt?.text = text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogRecordPausedBinding.inflate(inflater, container, false)
        this.binding = binding
        timerText?.let { binding.pauseDialogTimerTxt.text = it }
        // The lambda reads onResumeBtnPressed at click time, so a listener set after the view is
        // created still takes effect, and a click with no listener does nothing.
        binding.pauseDialogResumeRecordingBtn.setOnClickListener { onResumeBtnPressed?.invoke() }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
