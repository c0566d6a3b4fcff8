/*
 * Converts stored route weather to the model and back, rebuilding the nested conditions, main and
 * wind parts in each direction. Each single converter has a list overload with the same name, and
 * Kotlin chooses between them by the argument type.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.sbs.models.route.ConditionsInfo
import com.dalrarel.sbs.models.route.MainInfo
import com.dalrarel.sbs.models.route.RouteWeather
import com.dalrarel.sbs.models.route.WindInfo
import com.dalrarel.sbs.persistence.db.room.entity.ConditionItemRoom
import com.dalrarel.sbs.persistence.db.room.entity.MainInfoRoom
import com.dalrarel.sbs.persistence.db.room.entity.RouteWeatherRoom
import com.dalrarel.sbs.persistence.db.room.entity.WindInfoRoom

class RouteWeatherMapper {
    companion object {
        /**
         * A null conditions list stays null and an empty one stays empty, with order kept because
         * map walks the list in order. main and wind are read without null checks, so every stored
         * weather must hold both.
         */
        fun roomToModel(model: RouteWeatherRoom): RouteWeather {
            return RouteWeather(
                conditions = model.conditions?.map { condition ->
                    ConditionsInfo(id = condition.id, icon = condition.icon)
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
         * Returns one model per stored item in the same order; an empty input gives an empty list.
         */
        fun roomToModel(modelList: List<RouteWeatherRoom>): List<RouteWeather> {
            return modelList.map { roomToModel(it) }.toList()
        }

        /**
         * Stores the model's tempInDegrees, tempInDegreesMax and tempInDegreesMin as temp, tempMax
         * and tempMin. roomToModel reads those values back into the same model fields.
         */
        fun modelToRoom(model: RouteWeather): RouteWeatherRoom {
            return RouteWeatherRoom(
                conditions = model.conditions?.map { condition ->
                    ConditionItemRoom(id = condition.id, icon = condition.icon)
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

        /**
         * Mirrors the list overload of roomToModel: one row per model, order kept, empty input
         * giving an empty list.
         */
        fun modelToRoom(modelList: List<RouteWeather>): List<RouteWeatherRoom> {
            return modelList.map { modelToRoom(it) }.toList()
        }
    }
}
