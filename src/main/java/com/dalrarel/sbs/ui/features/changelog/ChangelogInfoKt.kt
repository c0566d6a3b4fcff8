/*
 * Builds the changelog pages for version 2.3.0, taking titles and descriptions from the activity's
 * translations. Two BASIC pages come first. They are followed by a final ACTION page with an empty
 * title and description, whose button leaves the changelog. The result is a mutable ArrayList.
 */
package com.dalrarel.sbs.ui.features.changelog

import android.app.Activity
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.createDestination
import com.dalrarel.common.ui.core.extension.navigateAndFinish
import com.dalrarel.common.ui.features.splash.SplashFragment
import com.dalrarel.sbs.R

/**
 * All changes managed with dynamic change logs
 */
fun versionChangelog(activity: Activity): MutableList<ChangelogItemData> {
    return arrayListOf<ChangelogItemData>(
        ChangelogItemData(
            "2.3.0",
            activity.getTranslation(R.id.changelog_april_24_locking_title),
            activity.getTranslation(R.id.changelog_april_24_locking_description),
            R.drawable.changelog_lock,
            ChangelogItemTypeEnum.BASIC
        ),
        ChangelogItemData(
            "2.3.0",
            activity.getTranslation(R.id.changelog_april_24_presettings_title),
            activity.getTranslation(R.id.changelog_april_24_presettings_description),
            R.drawable.changelog_smart,
            ChangelogItemTypeEnum.BASIC
        ),
        ChangelogItemData(
            "2.3.0",
            "",
            "",
            R.drawable.onboarding_go,
            ChangelogItemTypeEnum.ACTION,
            activity.getTranslation(R.id.onboarding_buttongo_page4),
            {
                // Clears the changelog flag before navigating, so whatever navigateAndFinish
                // starts already sees it as false.
                SplashFragment.isChangelogActive = false
                activity.navigateAndFinish(
                    activity.createDestination("dalrarel.app.HOME_ACTION")
                )
            }
        )
    )
}
