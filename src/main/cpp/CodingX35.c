/* libCodingX35: the coding word of the X35 drive (EBM protocol; CodingX35Connector, CodingX35Domain). */
#include "coding.h"

#define DOMAIN "com/dalrarel/common/coding/x35/CodingX35Domain"

static const Field FIELDS[] = {
    {"lightInstalled", 1}, {"buttonRight", 1}, {"autoDimmingON", 1}, {"autoSwitchON", 1},
    {"customModeON", 1}, {"padding", 1}, {"customModeLevel", 3}, {"assistLevels", 3},
    {"shutDownSpeed", 3}, {"resetShutDownButtons", 1}, {"resetShutDownAppON", 1}, {"shutdownTimeOut", 2},
    {"withOutButtons", 1}, {"extTrackerDisabled", 1}, {"nonInstalledBMS", 1}, {"componentProtection", 1},
    {"mapsOFF", 1}, {"pairOFF", 1}, {"defaultAssist", 2}, {"eShifterEnable", 1}, {"padding2", 4},
};
#define COUNT (int) (sizeof FIELDS / sizeof FIELDS[0])

JNIEXPORT jobject JNICALL Java_com_dalrarel_common_coding_x35_CodingX35Connector_getCoding(JNIEnv *env, jobject self, jint coding) {
    return coding_unpack(env, DOMAIN, FIELDS, COUNT, coding);
}

JNIEXPORT jobject JNICALL Java_com_dalrarel_common_coding_x35_CodingX35Connector_getEmptyCoding(JNIEnv *env, jobject self) {
    return coding_unpack(env, DOMAIN, FIELDS, COUNT, 0);
}

JNIEXPORT jobject JNICALL Java_com_dalrarel_common_coding_x35_CodingX35Connector_mapToCoding(JNIEnv *env, jobject self, jobject coding) {
    return coding_unpack(env, DOMAIN, FIELDS, COUNT, coding_pack(env, coding, FIELDS, COUNT));
}
