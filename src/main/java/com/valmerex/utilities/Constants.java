/*
 * Groups shared string and integer constants into nested interfaces by topic: API values, data
 * keys, deep-link fragments, media file names, intent filter names, notification channels and ids,
 * a time unit and request codes. Interface fields are implicitly public, static and final, and
 * nested interfaces are implicitly static, so the explicit modifiers change nothing. Nothing here
 * holds state.
 */
package com.valmerex.utilities;

public interface Constants {

    /**
     * API-related strings. DeviceUtils.getDeviceType returns either the mobile or the tablet value
     * from this group.
     */
    public interface API {
        public static final String API_BAD_TOKEN = "BAD_TOKEN";
        public static final String API_SERVER_ERROR = "SERVER ERROR";
        public static final String API_CONTENT_TYPE = "application/json";
        public static final String API_DEVICE_MOBILE = "mobile";
        public static final String API_DEVICE_TABLET = "tablet";
        public static final String API_OS_ANDROID = "android";
    }

    /**
     * String keys under which values are stored and read back. Writer and reader must use the same
     * constant, and each value must stay distinct within this group so that one entry does not
     * overwrite another.
     */
    public interface PASSING_DATA {

        public static final String TEST_DATA_MODEL = "test_data_model";
        public static final String SCENARIO = "scenario";
        public static final String FOLDER_PATH = "folder_path";
        public static final String REQUEST_MODEL_FINISH = "request_model_finish";
        public static final String USER_ACTION = "user_action";
        public static final String IMAGE = "image";
        public static final String URL = "url";
        public static final String TITLE = "title";
        public static final String NEGATIVE_BUTTON_TITLE = "negative_button_title";
        public static final String POSITIVE_BUTTON_TITLE = "positive_button_title";
        public static final String DIALOG_TITLE = "dialog_title";
        public static final String DIALOG_MESSAGE = "dialog_message";
        public static final String SHOW_CANCEL = "show_cancel";
        public static final String SHOW_OK = "show_ok";
        public static final String FILE_PATH = "file_path";
        public static final String PROGRESS = "progress";
        public static final String DOWNLOAD_COMPLETE = "download_complete";
        public static final String DOWNLOAD = "download";
        public static final String DOWNLOAD_ERROR = "download_error";
        public static final String SHOULD_UPLOAD_VIDEO_AFTER_COMPRESSION = "should_upload_video_after_compression";
        public static final String PROGRESS_VISIBLE = "progress_visible";
        public static final String SCREENER_LIST = "screener_list";
        public static final String ASK_USER_PERMISSION = "ask_user_permission";
        public static final String IS_QUALIFICATION_TEST_RATED = "qualification_test_rated";
        public static final String TEST_CARDS_DATA = "test_cards_data";
        public static final String VIDEO_FILE_PATH = "video_file_path";
        public static final String OVERALL_UPLOAD_SIZE_MB = "overall_upload_size_mb";
        public static final String UPLOADED_PROGRESS_MB = "uploaded_progress_mb";
        public static final String RESULT_ID = "result_id";
        public static final String VIDEO_PROCESSING_CURRENT_VIDEO_NUMBER = "video_processing_current_video_number";
        public static final String VIDEO_PROCESSING_VIDEO_QUANTITY = "video_processing_video_quantity";
        public static final String VIDEO_PROCESSING_STATUS = "video_processing_status";
        public static final String VIDEO_PROCESSING_OVERALL_PROGRESS = "video_processing_overall_progress";
    }

    /**
     * Fragments matched in deep-link text. The email and test id entries include the trailing
     * equals sign of a query pair, while token and preview are bare words.
     */
    public interface DEEP_LINKING {

        public static final String DEEP_LINKING_EMAIL = "email=";
        public static final String DEEP_LINKING_TOKEN = "token";
        public static final String DEEP_LINKING_TEST_ID = "testId=";
        public static final String DEEP_LINKING_PREVIEW = "preview";
    }

    /**
     * File name parts. Three end in an underscore, so any appended number or suffix stays
     * separated from the prefix; the final video name has none.
     */
    public interface VIDEO {
        public static final String VIDEO_PART_FILE_NAME = "video_part_number_";

        public static final String FINAL_VIDEO_FILE_NAME = "final_video";

        public static final String TEST_VIDEO_FILE_NAME = "video_";

        public static final String TEST_AUDIO_FILE_NAME = "audio_";

    }

    /**
     * Names used as intent filter actions. A sender and its receivers must use the same string.
     */
    public interface INTENT_FILTERS {
        public static final String USER_ACTIONS_INTENT_FILTER = "user_actions_intent_filter";
        public static final String VIDEO_PROCESSING_INTENT_FILTER = "video_processing_intent_filter";
    }

    /**
     * Notification channel ids, each prefixed with the app package. Changing a value creates a new
     * channel rather than renaming the old one.
     */
    public interface NOTIFICATION_CHANNEL_ID {
        public static final String COMPRESSION_PROGRESS_NOTIFICATION_CHANNEL_ID = "com.valmerex.app.COMPRESSION_PROGRESS_NOTIFICATION_CHANNEL_ID";
        public static final String SOCKET_CONNECTION_NOTIFICATION_CHANNEL_ID = "com.valmerex.app.SOCKET_CONNECTION_NOTIFICATION_CHANNEL_ID";
        public static final String VIDEO_RECORDING_NOTIFICATION_CHANNEL_ID = "com.valmerex.app.VIDEO_RECORDING_NOTIFICATION_CHANNEL_ID";
        public static final String APPLICATION_DOWNLOAD_NOTIFICATION_CHANNEL_ID = "com.valmerex.app.APPLICATION_DOWNLOAD_NOTIFICATION_CHANNEL_ID";
        public static final String UPLOAD_NOTIFICATION_CHANNEL_ID = "com.valmerex.app.UPLOAD_NOTIFICATION_CHANNEL_ID";
    }

    /**
     * Notification ids 3000 to 3004, all different, so that one notification does not replace
     * another with the same id.
     */
    public interface NOTIFICATION_ID {
        public static final int COMPRESSION_PROGRESS_NOTIFICATION_ID = 3000;
        public static final int SOCKET_CONNECTION_NOTIFICATION_ID = 3001;
        public static final int VIDEO_RECORDING_NOTIFICATION_ID = 3002;
        public static final int APPLICATION_DOWNLOAD_NOTIFICATION_ID = 3003;
        public static final int MEDIA_PROJECTION_NOTIFICATION_ID = 3004;
    }

    public interface GENERIC {

        /**
         * Minutes per hour, used when converting between the two units.
         */
        public static final int HOUR_IN_MINUTES = 60;
    }

    /**
     * Request codes 1000 to 1008, each distinct, so a returned result or permission callback can
     * be matched to the request that started it.
     */
    public interface REQUEST_CODES {
        public static final int REQUEST_INSTALL_APK = 1000;
        public static final int REQUEST_SHOW_TOUCHES = 1001;
        public static final int REQUEST_RECORD_REQUEST_CODE = 1002;
        public static final int REQUEST_VIDEO_PERMISSION_CODE = 1003;
        public static final int REQUEST_CREATE_SCREEN_CAPTURE = 1004;
        public static final int REQUEST_DRAW_OVER_OTHER_APPS = 1005;
        public static final int REQUEST_OPEN_APP_ON_NOTIFICATION_CLICK = 1006;
        public static final int REQUEST_WEB_VIEW_FILE_UPLOAD = 1007;
        public static final int DOWNLOAD_PERMISSIONS_REQUEST_CODE = 1008;
    }
}
