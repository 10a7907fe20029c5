/*
 * Declares the method that fills in a StartRecordingFragment's injected members.
 */
package com.valmerex.app.testtips;

public interface StartRecordingFragment_GeneratedInjector {
    void injectStartRecordingFragment(StartRecordingFragment startRecordingFragment);
}
