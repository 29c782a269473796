/* Stand-in for the native library libcocos2dcpp.so, not the engine or the game: only the JNI
 * functions that CWrapper declares, each naming itself on standard error and returning 0. */
#include <jni.h>
#include <stdio.h>

static jint called(const char *name) {
	fprintf(stderr, "cocos2dcpp: %s\n", name);
	return 0;
}

JNIEXPORT void JNICALL Java_com_melrotec_source_CWrapper_printSomething(JNIEnv *env, jclass cls) {
	called("printSomething");
}

JNIEXPORT jint JNICALL Java_com_melrotec_source_CWrapper_saveGame(JNIEnv *env, jclass cls) {
	return called("saveGame");
}

JNIEXPORT jint JNICALL Java_com_melrotec_source_CWrapper_exitGame(JNIEnv *env, jclass cls) {
	return called("exitGame");
}
