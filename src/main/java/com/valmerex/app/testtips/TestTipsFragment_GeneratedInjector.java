/*
 * Declares the method that fills in a TestTipsFragment's injected members.
 */
package com.valmerex.app.testtips;

public interface TestTipsFragment_GeneratedInjector {
    void injectTestTipsFragment(TestTipsFragment testTipsFragment);
}
