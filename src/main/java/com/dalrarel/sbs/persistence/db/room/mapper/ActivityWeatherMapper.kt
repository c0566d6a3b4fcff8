/*
 * Converts activity weather snapshots between Room entities and the ActivityWeather model,
 * rebuilding each nested part: the conditions list, the temperature and humidity block, and the
 * wind block. The single-object functions do the field copying, and the list overloads apply them
 * to each element in order. Temperature fields change names across the boundary (temp becomes
 * tempInDegrees, tempMax becomes tempInDegreesMax), while their values are copied unchanged.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.sbs.models.activity.ActivityWeather
import com.dalrarel.sbs.models.activity.ConditionsInfo
import com.dalrarel.sbs.models.activity.MainInfo
import com.dalrarel.sbs.models.activity.WindInfo
import com.dalrarel.sbs.persistence.db.room.entity.ActivityWeatherRoom
import com.dalrarel.sbs.persistence.db.room.entity.ConditionItemRoom
import com.dalrarel.sbs.persistence.db.room.entity.MainInfoRoom
import com.dalrarel.sbs.persistence.db.room.entity.WindInfoRoom

class ActivityWeatherMapper {
    companion object {
        fun roomToModel(model: ActivityWeatherRoom): ActivityWeather {
            // A null conditions list stays null and an empty one stays empty, while main and wind
            // are always rebuilt as new objects from the entity's parts.
            return ActivityWeather(
                conditions = model.conditions?.map { condition ->
                    ConditionsInfo(
                        id = condition.id,
                        icon = condition.icon
                    )
                },
                main = MainInfo(
                    tempInDegrees = model.main.temp,
                    humidity = model.main.humidity,
                    tempInDegreesMax = model.main.tempMax,
                    tempInDegreesMin = model.main.tempMin
                ),
                wind = WindInfo(
                    speed = model.wind.speed,
                    deg = model.wind.deg
                )
            )
        }

        /**
         * This overload is chosen by argument type. The trailing toList makes a second copy of the
         * list that map already created.
         */
        fun roomToModel(modelList: List<ActivityWeatherRoom>): List<ActivityWeather> {
            return modelList.map { roomToModel(it) }.toList()
        }

        /**
         * Mirror of roomToModel: it maps tempInDegrees back to temp and keeps conditions null when
         * the model has none.
         */
        fun modelToRoom(model: ActivityWeather): ActivityWeatherRoom {
            return ActivityWeatherRoom(
                conditions = model.conditions?.map { condition ->
                    ConditionItemRoom(
                        id = condition.id,
                        icon = condition.icon
                    )
                },
                main = MainInfoRoom(
                    temp = model.main.tempInDegrees,
                    humidity = model.main.humidity,
                    tempMax = model.main.tempInDegreesMax,
                    tempMin = model.main.tempInDegreesMin
                ),
                wind = WindInfoRoom(
                    speed = model.wind.speed,
                    deg = model.wind.deg
                )
            )
        }

        fun modelToRoom(modelList: List<ActivityWeather>): List<ActivityWeatherRoom> {
            return modelList.map { modelToRoom(it) }.toList()
        }
    }
}
