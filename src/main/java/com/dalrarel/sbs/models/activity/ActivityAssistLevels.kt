/*
 * Groups one optional ActivityAssistLevel per assist level, numbered zero through five, as six
 * separate nullable fields defaulting to null.
 */
package com.dalrarel.sbs.models.activity

data class ActivityAssistLevels(
    var assistLevel0:ActivityAssistLevel? = null,
    var assistLevel1:ActivityAssistLevel? = null,
    var assistLevel2:ActivityAssistLevel? = null,
    var assistLevel3:ActivityAssistLevel? = null,
    var assistLevel4:ActivityAssistLevel? = null,
    var assistLevel5:ActivityAssistLevel? = null
)
