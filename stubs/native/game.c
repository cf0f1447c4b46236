/*
 * Stand-in for the native game, libgame.so (cocos2d-x levels, drawing, saved gold), which is not
 * rebuilt here. Each JniObject native logs "<name> <arg>" through android.util.Log.i with tag
 * JniObject and returns 0.
 */
#include <stdio.h>
#include <jni.h>

static jint logCall(JNIEnv *env, const char *name, jint arg) {
	char line[64];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	snprintf(line, sizeof line, "%s %d", name, (int) arg);
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "JniObject"), (*env)->NewStringUTF(env, line));
	return 0;
}

#define NATIVE(name) \
	JNIEXPORT jint JNICALL Java_com_seltenia_takoyakiChina_jni_JniObject_##name(JNIEnv *env, jclass cls, jint arg) { \
		return logCall(env, #name, arg); \
	}

NATIVE(saveMissionOpen)
NATIVE(okTakoLockOpen)
NATIVE(okHeart)
NATIVE(saveGold)
NATIVE(goldShop)
NATIVE(upgradeGoldShop)
NATIVE(itemShopGoldShop)
NATIVE(okdoFormal)
NATIVE(exitGame)
NATIVE(noHeartMain)
NATIVE(upgradeShop)
NATIVE(okHeartPurchase)
NATIVE(okGameContinue)
NATIVE(okGookChoice)
