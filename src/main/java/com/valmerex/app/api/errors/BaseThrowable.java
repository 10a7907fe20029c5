/*
 * Base for app error throwables that carry a numeric error code alongside the message, fixed at
 * construction.
 */
package com.valmerex.app.api.errors;

public abstract class BaseThrowable extends Throwable {

    private final int mErrorCode;

    public BaseThrowable(String message, int errorCode) {
        super(message);
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
