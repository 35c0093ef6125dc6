/* Stand-in for the app's native library that hides the server address and key.
 * Filter() = system property videomaker.server + "/effects"; Effect() = system property videomaker.key.
 * An unset property gives "". */
#include <jni.h>
#include <stdio.h>

static void prop(JNIEnv *env, const char *key, char *out, size_t size) {
    out[0] = 0;
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, key));
    if (value == NULL) return;
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    snprintf(out, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
}

JNIEXPORT jstring JNICALL
Java_com_jalverix_loveeffecteditor_videomaker_Activity_SelectEffectActivity_Filter(JNIEnv *env, jobject self) {
    char base[1024], url[1100];
    prop(env, "videomaker.server", base, sizeof base);
    snprintf(url, sizeof url, "%s/effects", base);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL
Java_com_jalverix_loveeffecteditor_videomaker_Activity_SelectEffectActivity_Effect(JNIEnv *env, jobject self) {
    char key[1024];
    prop(env, "videomaker.key", key, sizeof key);
    return (*env)->NewStringUTF(env, key);
}
