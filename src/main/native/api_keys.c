/*
 * The native "api_keys" library that KeysModule loads. It holds no keys: each value is a setting,
 * read from the Java system property named below, whose default (given to gcc by the build) points
 * at the local stand-in server of stubs/server.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, fallback));
}

JNIEXPORT jstring JNICALL Java_com_valmerex_app_di_modules_KeysModule_getApiKey(JNIEnv *env, jobject self) {
    return setting(env, "valmerex.apiKey", API_KEY);
}

JNIEXPORT jstring JNICALL Java_com_valmerex_app_di_modules_KeysModule_getApiUrl(JNIEnv *env, jobject self) {
    return setting(env, "valmerex.apiUrl", API_URL);
}

JNIEXPORT jstring JNICALL Java_com_valmerex_app_di_modules_KeysModule_getTestUrl(JNIEnv *env, jobject self) {
    return setting(env, "valmerex.testUrl", TEST_URL);
}
