/*
 * Declares an annotation type with no members.
 */
package com.valmerex.app.model.user_actions;

public @interface UserActionsCode {
}
