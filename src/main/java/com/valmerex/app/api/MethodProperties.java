/*
 * Holds shared string constants used as HTTP header names and as parameter keys, grouped by
 * feature: login, device, screener, signature upload, preview, status and disabled items.
 */
package com.valmerex.app.api;

public interface MethodProperties {

    String CONTENT_TYPE = "Content-Type";
    /**
     * The constant named TOKEN holds the Cookie header name rather than a token key.
     */
    String TOKEN = "Cookie";

    String MAIL = "mail";
    String PASSWORD = "password";
    String LOGIN_TOKEN = "token";

    String OS = "os";
    String DEVICE = "device";

    String SCREENER = "screener";
    String SCREENER_ANSWER = "screener_answer";
    String SCREENER_ID = "screener_id";

    String SIGNATURE = "signature";
    String FILE = "file";

    String ID = "id";
    String PREVIEW = "preview";

    String STATUS = "status";
    String REASON = "reason";

    String SHOW_DISABLED = "show-disabled";
}
