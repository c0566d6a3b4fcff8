/* libCoding102: the coding word of protocol 102 (Coding102Connector, Coding102Domain). */
#include "coding.h"

#define DOMAIN "com/dalrarel/common/coding/v102/Coding102Domain"

static const Field FIELDS[] = {
    {"lightInstalled", 1}, {"buttonRight", 1}, {"autoDimmingON", 1}, {"autoSwitchON", 1},
    {"customModeON", 1}, {"customModeLevel", 3}, {"assistLevels", 3}, {"shutDownSpeed", 3},
    {"resetShutDownButtons", 1}, {"resetShutDownAppON", 1}, {"debugMsgON", 1}, {"navigationPhoneON", 1},
    {"shutdownTimeOut", 2}, {"componentProtection", 1}, {"shiftersInstalled", 1}, {"pairOFF", 1},
    {"fotaUpdateON", 1}, {"machineLearningCoreON", 1}, {"sensorType", 2}, {"assistLevelREC", 3},
    {"trackerSrv", 1}, {"reserved", 1},
};
#define COUNT (int) (sizeof FIELDS / sizeof FIELDS[0])

JNIEXPORT jobject JNICALL Java_com_dalrarel_common_coding_v102_Coding102Connector_getCoding(JNIEnv *env, jobject self, jint coding) {
    return coding_unpack(env, DOMAIN, FIELDS, COUNT, coding);
}

JNIEXPORT jobject JNICALL Java_com_dalrarel_common_coding_v102_Coding102Connector_getEmptyCoding(JNIEnv *env, jobject self) {
    return coding_unpack(env, DOMAIN, FIELDS, COUNT, 0);
}

JNIEXPORT jobject JNICALL Java_com_dalrarel_common_coding_v102_Coding102Connector_mapToCoding(JNIEnv *env, jobject self, jobject coding) {
    return coding_unpack(env, DOMAIN, FIELDS, COUNT, coding_pack(env, coding, FIELDS, COUNT));
}
