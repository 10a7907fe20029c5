/*
 * Declares one method through which an injector fills a TestDetailsFragment's dependencies.
 */
package com.valmerex.app.webtesting;

public interface TestDetailsFragment_GeneratedInjector {

  void injectTestDetailsFragment(TestDetailsFragment fragment);
}
