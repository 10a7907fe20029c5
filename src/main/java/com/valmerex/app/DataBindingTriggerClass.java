/*
 * Empty public class with no members; it holds no state and runs nothing.
 */
package com.valmerex.app;

public class DataBindingTriggerClass {
}
