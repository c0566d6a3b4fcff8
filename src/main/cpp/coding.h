/*
 * The coding word of a bike unit (a 32-bit int, 8 hex digits in the diagnosis) and its fields,
 * each a run of bits from the lowest up, in the order of the domain class's constructor. The
 * connectors' native methods unpack a word into a domain object and pack one back.
 */
#include <jni.h>

typedef struct { const char *name; int bits; } Field;

/* A domain object of [cls] holding the fields of [code], and code itself last. */
static jobject coding_unpack(JNIEnv *env, const char *cls, const Field *fields, int count, jint code) {
    jclass domain = (*env)->FindClass(env, cls);
    char signature[64] = "(";
    jvalue args[32];
    unsigned int word = (unsigned int) code;
    for (int i = 0; i <= count; i++) {
        signature[i + 1] = 'I';
        if (i < count) {
            args[i].i = (jint) (word & ((1u << fields[i].bits) - 1));
            word >>= fields[i].bits;
        }
    }
    args[count].i = code;
    signature[count + 2] = ')';
    signature[count + 3] = 'V';
    signature[count + 4] = 0;
    return (*env)->NewObjectA(env, domain, (*env)->GetMethodID(env, domain, "<init>", signature), args);
}

/* The word that the fields of [coding] make. */
static jint coding_pack(JNIEnv *env, jobject coding, const Field *fields, int count) {
    jclass domain = (*env)->GetObjectClass(env, coding);
    unsigned int word = 0;
    int shift = 0;
    for (int i = 0; i < count; i++) {
        jint value = (*env)->GetIntField(env, coding, (*env)->GetFieldID(env, domain, fields[i].name, "I"));
        word |= ((unsigned int) value & ((1u << fields[i].bits) - 1)) << shift;
        shift += fields[i].bits;
    }
    return (jint) word;
}
