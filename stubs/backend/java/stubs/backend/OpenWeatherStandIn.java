/*
 * Stand-in for OpenWeather's current-weather call (GET http://api.openweathermap.org/data/2.5/weather
 * ?lat=..&lon=..&appid=..[&units=..]), for the tests and the README's start command; reached through
 * BackendStandIn's proxy. The weather is a fixed function of the coordinates sent, answered with the
 * fields the app reads (weather[].id/icon, main.temp/humidity/temp_min/temp_max, wind.speed/deg).
 */
package stubs.backend;

import java.util.List;
import java.util.Map;
import stubs.backend.BackendStandIn.Request;
import stubs.backend.BackendStandIn.Response;

final class OpenWeatherStandIn {

    static final String HOST = "api.openweathermap.org";

    /** Condition ids and icons, picked by the coordinates. */
    private static final List<Object[]> CONDITIONS = List.of(
            new Object[] {800, "01d"}, new Object[] {801, "02d"}, new Object[] {803, "04d"},
            new Object[] {500, "10d"}, new Object[] {701, "50d"});

    private OpenWeatherStandIn() {
    }

    static Response answer(Request request) {
        String path = request.url().encodedPath();
        if (!request.method().equals("GET") || !path.equals("/data/2.5/weather")) {
            return reply(404, Map.of("cod", "404", "message", "Internal error"));
        }
        if (request.url().queryParameter("appid") == null) {
            return reply(401, Map.of("cod", 401, "message", "Invalid API key."));
        }
        Double lat = number(request.url().queryParameter("lat"));
        Double lon = number(request.url().queryParameter("lon"));
        if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            return reply(400, Map.of("cod", "400", "message", "wrong latitude or longitude"));
        }
        double celsius = 30 - 0.45 * Math.abs(lat) + 4 * Math.sin(Math.toRadians(lon));
        int humidity = 35 + (int) Math.floorMod(Math.round(Math.abs(lat * 7 + lon * 3)), 60L);
        double wind = 1 + Math.floorMod(Math.round(Math.abs(lat + lon) * 10), 90L) / 10.0;
        int degrees = (int) Math.floorMod(Math.round(lat * 13 + lon * 7), 360L);
        Object[] condition = CONDITIONS.get((int) Math.floorMod(Math.round(lat + lon), (long) CONDITIONS.size()));
        String units = request.url().queryParameter("units");
        // The answer carries only coord, weather, main, wind and cod, and each weather entry only
        // id and icon, unlike OpenWeather's current-weather answer, which also gives fields such
        // as name, sys, dt and clouds, and a main and description in each weather entry.
        return reply(200, Map.of(
                "coord", Map.of("lat", lat, "lon", lon),
                "weather", List.of(Map.of("id", condition[0], "icon", condition[1])),
                "main", Map.of("temp", temperature(celsius, units), "humidity", humidity,
                        "temp_min", temperature(celsius - 2, units), "temp_max", temperature(celsius + 2, units)),
                "wind", Map.of("speed", "imperial".equals(units) ? round(wind * 2.23694) : wind, "deg", degrees),
                "cod", 200));
    }

    /** OpenWeather gives Kelvin unless units=metric (Celsius) or units=imperial (Fahrenheit). */
    private static double temperature(double celsius, String units) {
        if ("metric".equals(units)) return round(celsius);
        if ("imperial".equals(units)) return round(celsius * 9 / 5 + 32);
        return round(celsius + 273.15);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static Double number(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Response reply(int code, Object body) {
        return new Response(code, "application/json; charset=utf-8", BackendStandIn.utf8(Backend.toJson(body)));
    }
}
