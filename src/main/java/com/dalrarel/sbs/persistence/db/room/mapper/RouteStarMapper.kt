/*
 * Copies a route's star rating between the RouteStar model and the RouteStarRoom entity, renaming
 * stars, description and startDate to starsUser, descriptionStarsUser and startDateStarsUser and
 * back, so the two converters are exact inverses of each other.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.sbs.models.route.RouteStar
import com.dalrarel.sbs.persistence.db.room.entity.RouteStarRoom

class RouteStarMapper {
    companion object {
        fun roomToModel(model: RouteStarRoom): RouteStar {
            return RouteStar(
                stars = model.starsUser,
                description = model.descriptionStarsUser,
                startDate = model.startDateStarsUser
            )
        }

        fun modelToRoom(model: RouteStar): RouteStarRoom {
            return RouteStarRoom(
                starsUser = model.stars,
                descriptionStarsUser = model.description,
                startDateStarsUser = model.startDate
            )
        }
    }
}
