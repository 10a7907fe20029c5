/*
 * Declares the method that fills in a SampleRecordingValidationFragment's injected members.
 */
package com.valmerex.app.testtips;

public interface SampleRecordingValidationFragment_GeneratedInjector {
    void injectSampleRecordingValidationFragment(SampleRecordingValidationFragment sampleRecordingValidationFragment);
}
