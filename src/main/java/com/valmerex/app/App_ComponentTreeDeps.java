/*
 * Empty final class with no fields, constructors or methods of its own.
 */
package com.valmerex.app;

public final class App_ComponentTreeDeps {
}
