/* Stand-in for liba5lib.so, the native part of com.brivotor.lib.nativ.A5NativeUtil: only the native the library calls. */
#include <jni.h>

/* 告知原生存储的路径与是否首次运行; 替身没有原生存储, 什么也不做 */
JNIEXPORT void JNICALL Java_com_brivotor_lib_nativ_A5NativeUtil_initPrefsPath(JNIEnv *env, jclass cls, jstring filePath, jstring appName)
{
}
