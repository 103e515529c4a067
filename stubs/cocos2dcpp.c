/* Stand-in for the game's native library libcocos2dcpp (the Cocos2d-x engine and the game are not
   rebuilt): each callback records the id that it got in the system property named after it. */
#include <jni.h>
#include <stdio.h>

static void record(JNIEnv *env, const char *name, jint id) {
    char text[16];
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID set = (*env)->GetStaticMethodID(env, system, "setProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    snprintf(text, sizeof text, "%d", (int) id);
    (*env)->CallStaticObjectMethod(env, system, set, (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_zenvotor_game_mra_runmra_sucCallBack(JNIEnv *env, jclass c, jint id) {
    record(env, "sucCallBack", id);
}

JNIEXPORT void JNICALL Java_com_zenvotor_game_mra_runmra_failCallBack(JNIEnv *env, jclass c, jint id) {
    record(env, "failCallBack", id);
}
