/*
 * Declares the method that fills in a TestUploadingFragment's injected members.
 */
package com.valmerex.app.testuploadingscreen;

public interface TestUploadingFragment_GeneratedInjector {
    void injectTestUploadingFragment(TestUploadingFragment testUploadingFragment);
}
