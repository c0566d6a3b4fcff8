/*
 * Lists the three modes carried as the viewer's mode argument.
 */
package com.dalrarel.common.ui.features.legal

enum class LegalContentViewerModeEnum {
    USER, DEFAULT, MANUAL
}
