/*
 * Copies activity star ratings between the Room entity and the ActivityStar model in both
 * directions, only renaming fields (starsUser to stars and so on) and never converting a value.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.sbs.models.activity.ActivityStar
import com.dalrarel.sbs.persistence.db.room.entity.ActivityStarRoom

class ActivityStarMapper {
    companion object {
        fun roomToModel(model: ActivityStarRoom): ActivityStar {
            return ActivityStar(
                stars = model.starsUser,
                description = model.descriptionStarsUser,
                startDate = model.startDateStarsUser
            )
        }

        fun modelToRoom(model: ActivityStar): ActivityStarRoom {
            return ActivityStarRoom(
                starsUser = model.stars,
                descriptionStarsUser = model.description,
                startDateStarsUser = model.startDate
            )
        }
    }
}
