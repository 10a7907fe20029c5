/*
 * Declares one method through which an injector fills a WebTestingFragment's dependencies.
 */
package com.valmerex.app.webtesting;

public interface WebTestingFragment_GeneratedInjector {

  void injectWebTestingFragment(WebTestingFragment fragment);
}
