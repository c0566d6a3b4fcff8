/*
 * Stand-in for the app's brand REST backend, its rides part (activities and routes), for the tests
 * and the README's start command; Backend hands it the requests it does not answer itself. An
 * uploaded activity is worked out from its locations (distances, times, speeds, elevation, heart
 * rate, cadence, assist levels, calories); lists take the filters the app sends and the MAP list
 * mode; a GPX import or an activity saved as a route becomes a route with its altimetry and GeoJSON.
 */
package stubs.backend;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Keeps activities, routes and each user's favourite set in memory, keyed by ids from
 * Backend.newId, and route() tests the current request against each method and path pattern in
 * turn, returning null when none matches. Handlers read the caller, body and query through the
 * shared Backend, and every write first runs its checks through expect and then validated. An
 * upload is summed over consecutive location pairs, and only steps that move and are not marked
 * PAUSE count toward ride distance, ride time and the per-assist-level totals that objectStats
 * later adds up per bike. Single reads go through mine or visible, so another user's private
 * activity answers as not found, and the activity and route lists run through filter, newest
 * first, before Backend.page.
 */
final class Rides {

    private static final List<String> DIFFICULTIES = List.of("LOW", "MEDIUM", "HIGH");
    private static final List<String> TERRAINS = List.of("HIGH_QUALITY_ROAD", "POOR_QUALITY_ROAD",
            "HIGH_QUALITY_TRAIL", "POOR_QUALITY_TRAIL", "MOUNTAIN_TRAIL");
    private static final List<String> VISIBILITIES = List.of("PRIVATE", "PUBLIC");
    private static final List<String> ROUTE_TYPES = List.of("URBAN", "ROAD", "GRAVEL", "MTB", "STRAVA");
    private static final List<String> TOTALS = List.of("ride_time", "ride_distance", "elevation_gain", "elevation_loss", "calories");
    /** An e-bike ride's energy use, in kcal per kg of body weight and hour. */
    private static final double MET = 4.0;
    /** Speed used for a route's time when its track has no times, in km/h. */
    private static final double ROUTE_SPEED = 15.0;

    private final Backend backend;
    private final Map<Integer, Map<String, Object>> activities = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> routes = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();

    Rides(Backend backend) {
        this.backend = backend;
    }

    Object route() {
        Backend b = backend;
        if (b.on("POST", "activities/me")) return dto(create(b.me(), b.body()));
        if (b.on("GET", "activities/me")) return list(mine());
        if (b.on("GET", "activities/me/count")) return count();
        if (b.on("GET", "activities/me/stats")) return stats();
        if (b.on("GET", "activities/me/favourites")) {
            Set<Integer> liked = liked(b.me());
            return list(activities.values().stream().filter(a -> liked.contains(id(a))).toList());
        }
        if (b.on("GET", "activities/me/*")) return dto(mine(b.arg(0)));
        if (b.on("PATCH", "activities/me/*")) return update(mine(b.arg(0)));
        if (b.on("DELETE", "activities/me/*")) {
            Map<String, Object> activity = mine(b.arg(0));
            Map<String, Object> dto = dto(activity);
            activities.remove(id(activity));
            favourites.values().forEach(liked -> liked.remove(id(activity)));
            return dto;
        }
        if (b.on("GET", "activities/me/*/locations")) return mine(b.arg(0)).get("locations");
        if (b.on("POST", "activities/me/*/favourites")) {
            Map<String, Object> activity = visible(b.arg(0));
            liked(b.me()).add(id(activity));
            return dto(activity);
        }
        if (b.on("DELETE", "activities/me/*/favourites")) {
            Map<String, Object> activity = visible(b.arg(0));
            liked(b.me()).remove(id(activity));
            return dto(activity);
        }
        if (b.on("GET", "activities")) {
            Integer me = Backend.integer(b.me(), "id");
            return list(activities.values().stream()
                    .filter(a -> !me.equals(a.get("users_id")) && "PUBLIC".equals(a.get("activity_visibility"))).toList());
        }
        if (b.on("GET", "activities/*")) return dto(visible(b.arg(0)));
        if (b.on("GET", "activities/*/locations")) return visible(b.arg(0)).get("locations");
        if (b.on("POST", "activities/*/save-route")) return saveRoute(visible(b.arg(0)));
        if (b.on("GET", "routes/me")) {
            Integer me = Backend.integer(b.me(), "id");
            return b.page(filter(routes.values().stream().filter(r -> me.equals(r.get("users_id"))).toList(),
                    "created_at", "name").stream().map(Rides::routeSummary).toList(), null);
        }
        if (b.on("GET", "routes/me/*")) {
            Map<String, Object> route = routes.get(number(b.arg(0)));
            if (route == null || !route.get("users_id").equals(Backend.integer(b.me(), "id"))) throw Backend.notFound("No such route");
            return route;
        }
        if (b.on("POST", "routes/me/import")) return importGpx();
        return null;
    }

    // Activities

    /** Works out an uploaded activity (the app's UploadActivityDTO) and stores it. */
    Map<String, Object> create(Map<String, Object> user, Map<String, Object> upload) {
        Backend b = backend;
        List<Map<String, Object>> locations = Backend.maps(upload.get("locations"));
        Instant start = Backend.instant(upload.get("start_date"));
        Instant stop = Backend.instant(upload.get("stop_date"));
        b.expect(start != null, "start_date", upload.get("start_date"), "The start date is required");
        b.expect(stop != null, "stop_date", upload.get("stop_date"), "The stop date is required");
        b.expect(!locations.isEmpty(), "locations", null, "The activity has no locations");
        checkChoices(upload);
        b.validated();
        Integer owner = Backend.integer(user, "id");
        String startDate = Backend.format(start);
        if (activities.values().stream().anyMatch(a -> owner.equals(a.get("users_id")) && startDate.equals(a.get("start_date")))) {
            throw new Backend.Fail(409, "ACTIVITY_ALREADY_EXISTS", List.of(Backend.map("msg", "This activity was already uploaded")));
        }
        double weight = Objects.requireNonNullElse(Backend.number(user.get("weight")), 75.0);
        double total = 0;
        double ride = 0;
        double rideTime = 0;
        double gain = 0;
        double loss = 0;
        double maxSpeed = 0;
        Double maxSpeedDistance = null;
        Object maxSpeedElevation = null;
        double[][] levels = new double[6][4];
        for (int i = 1; i < locations.size(); i++) {
            Map<String, Object> from = locations.get(i - 1);
            Map<String, Object> to = locations.get(i);
            double distance = distance(from, to);
            Instant t0 = Backend.instant(from.get("ts"));
            Instant t1 = Backend.instant(to.get("ts"));
            double seconds = t0 == null || t1 == null ? 0 : Math.max(0, Duration.between(t0, t1).toMillis() / 1000.0);
            Double e0 = Backend.number(from.get("ge"));
            Double e1 = Backend.number(to.get("ge"));
            double up = e0 == null || e1 == null ? 0 : Math.max(0, e1 - e0);
            double down = e0 == null || e1 == null ? 0 : Math.max(0, e0 - e1);
            total += distance;
            gain += up;
            loss += down;
            if (distance > 0 && !"PAUSE".equals(from.get("aw"))) {
                ride += distance;
                rideTime += seconds;
                double[] level = levels[Math.max(0, Math.min(5, Objects.requireNonNullElse(Backend.integer(from, "al"), 0)))];
                level[0] += distance;
                level[1] += seconds;
                level[2] += up;
                level[3] += down;
            }
            Double speed = Backend.number(to.get("sp"));
            if (speed != null && speed > maxSpeed) {
                maxSpeed = speed;
                maxSpeedDistance = total;
                maxSpeedElevation = to.get("ge");
            }
        }
        Map<String, Object> levelTotals = new LinkedHashMap<>();
        for (int i = 0; i < levels.length; i++) {
            if (levels[i][1] > 0) {
                levelTotals.put("level_" + i, Backend.map("ride_distance", levels[i][0], "ride_time", Math.round(levels[i][1]),
                        "elevation_gain", levels[i][2], "elevation_loss", levels[i][3], "calories", MET * weight * levels[i][1] / 3600));
            }
        }
        Map<String, Object> first = locations.get(0);
        Map<String, Object> last = locations.get(locations.size() - 1);
        Map<String, Object> star = Backend.asMap(upload.get("star"));
        List<Map<String, Object>> batteries = Backend.maps(upload.get("batteries"));
        final double hours = rideTime / 3600;
        final double meters = ride;
        Map<String, Object> activity = Backend.map(
                "id", b.newId(), "public_id", UUID.randomUUID().toString(), "device_uuid", upload.get("device_uuid"),
                "activity_name", upload.get("activity_name"), "description", upload.get("description"),
                "activity_type", distance(first, last) < 200 ? "CIRCULAR" : "LINEAR",
                "activity_difficulty", upload.get("activity_difficulty"),
                "activity_visibility", upload.get("activity_visibility") != null ? upload.get("activity_visibility")
                        : Backend.asMap(user.get("preferences")).get("activity_visibility"),
                "terrain_type", upload.get("terrain_type"),
                "start_date", startDate, "stop_date", Backend.format(stop),
                "total_time", Duration.between(start, stop).getSeconds(), "ride_time", Math.round(rideTime),
                "total_distance", Math.round(total), "ride_distance", Math.round(ride),
                "avg_speed", rideTime > 0 ? ride / rideTime * 3.6 : 0.0, "max_speed", maxSpeed,
                "max_speed_distance", maxSpeedDistance == null ? null : Math.round(maxSpeedDistance),
                "max_speed_elevation", maxSpeedElevation, "calories", MET * weight * hours,
                "start_elevation", first.get("ge"), "min_elevation", extreme(locations, "ge", false),
                "max_elevation", extreme(locations, "ge", true),
                "avg_pace_km", upload.get("avg_pace_km"), "best_pace_km", upload.get("best_pace_km"),
                "avg_pace_mi", upload.get("avg_pace_mi"), "best_pace_mi", upload.get("best_pace_mi"),
                "elevation_gain", gain, "elevation_loss", loss, "cumulated_elevation", gain + loss,
                "start_lat", first.get("la"), "start_lon", first.get("lo"), "stop_lat", last.get("la"), "stop_lon", last.get("lo"),
                "avg_cadence", average(locations, "cp") == null ? null : Math.round(average(locations, "cp")), "max_cadence", extreme(locations, "cp", true),
                "avg_heart_rate", average(locations, "hr"), "max_heart_rate", extreme(locations, "hr", true),
                "min_heart_rate", extreme(locations, "hr", false), "levels", levelTotals,
                "max_motor", upload.get("max_motor"), "max_torque", upload.get("max_torque"),
                "total_consumption", Math.round(batteries.stream().mapToDouble(x ->
                        Objects.requireNonNullElse(Backend.number(x.get("consumed_capacity")), 0.0)).sum()),
                "batteries", batteries.stream().map(battery -> {
                    Map<String, Object> used = new LinkedHashMap<>(battery);
                    Double wh = Backend.number(battery.get("consumed_capacity"));
                    if (wh != null && hours > 0) used.put("avg_consumption_h", wh / hours);
                    if (wh != null && meters > 0) used.put("avg_consumption_m", wh / meters);
                    return used;
                }).toList(),
                "stars", star == null ? null : star.get("stars"), "stars_count", star == null ? 0 : 1,
                "star", star == null ? null : Backend.map("stars", star.get("stars"), "description", star.get("description"),
                        "start_date", startDate),
                "weather", upload.get("weather"),
                "users_id", owner, "object_serial", upload.get("object_serial"), "locations", locations);
        activities.put(id(activity), activity);
        if (Boolean.TRUE.equals(upload.get("favourite"))) liked(user).add(id(activity));
        return activity;
    }

    private Map<String, Object> dto(Map<String, Object> activity) {
        Map<String, Object> dto = new LinkedHashMap<>(activity);
        dto.remove("users_id");
        dto.remove("object_serial");
        dto.remove("locations");
        Map<String, Object> owner = backend.users.get((Integer) activity.get("users_id"));
        if (owner != null) dto.put("user", backend.userDto(owner));
        Map<String, Object> viewer = backend.caller();
        dto.put("favourite", viewer != null && liked(viewer).contains(id(activity)));
        Map<String, Object> bike = backend.knownObject(Backend.str(activity, "object_serial"));
        if (bike != null) dto.put("object_model", backend.modelDto(bike, false));
        Map<String, Object> device = backend.devices.get(Backend.str(activity, "device_uuid"));
        if (device != null) {
            dto.put("device", Backend.map("id", device.get("id"), "device_os", device.get("device_os"),
                    "model", device.get("model"), "brand", device.get("brand"), "carrier", device.get("carrier")));
        }
        return dto;
    }

    private Object list(Collection<Map<String, Object>> all) {
        List<Map<String, Object>> found = filter(all, "start_date", "activity_name");
        if ("MAP".equals(backend.request.url().queryParameter("list_mode"))) {
            return backend.page(found.stream().filter(a -> a.get("start_lat") != null).map(a -> Arrays.asList(
                    a.get("id"), a.get("start_lat"), a.get("start_lon"), a.get("activity_name"), a.get("users_id"))).toList(), null);
        }
        return backend.page(found.stream().map(this::dto).toList(), null);
    }

    /** The query's filters, newest first. */
    private List<Map<String, Object>> filter(Collection<Map<String, Object>> items, String dateKey, String nameKey) {
        okhttp3.HttpUrl url = backend.request.url();
        Stream<Map<String, Object>> found = items.stream();
        String criteria = url.queryParameter("criteria");
        if (criteria != null) {
            found = found.filter(item -> String.valueOf(item.get(nameKey)).toLowerCase().contains(criteria.toLowerCase()));
        }
        for (String key : List.of("activity_type", "activity_difficulty", "terrain_type")) {
            String wanted = url.queryParameter(key);
            if (wanted != null) found = found.filter(item -> wanted.equals(item.get(key)));
        }
        String day = url.queryParameter("start_date");
        String from = url.queryParameter("start_mindate");
        String to = url.queryParameter("start_maxdate");
        String year = url.queryParameter("year");
        String month = url.queryParameter("month");
        if (day != null) found = found.filter(item -> day(item, dateKey).equals(day.substring(0, 10)));
        if (from != null) found = found.filter(item -> day(item, dateKey).compareTo(from.substring(0, 10)) >= 0);
        if (to != null) found = found.filter(item -> day(item, dateKey).compareTo(to.substring(0, 10)) <= 0);
        if (year != null) found = found.filter(item -> Integer.parseInt(day(item, dateKey).substring(0, 4)) == Integer.parseInt(year));
        if (month != null) found = found.filter(item -> Integer.parseInt(day(item, dateKey).substring(5, 7)) == Integer.parseInt(month));
        Double lat = Backend.number(url.queryParameter("latitude"));
        Double lon = Backend.number(url.queryParameter("longitude"));
        Double radius = Backend.number(url.queryParameter("radius"));
        if (lat != null && lon != null && radius != null) {
            found = found.filter(item -> item.get("start_lat") != null && haversine(Backend.number(item.get("start_lat")),
                    Backend.number(item.get("start_lon")), lat, lon) <= radius * 1000);
        }
        return found.sorted((a, c) -> Backend.str(c, dateKey).compareTo(Backend.str(a, dateKey))).toList();
    }

    private Object count() {
        okhttp3.HttpUrl url = backend.request.url();
        Double month = Backend.number(url.queryParameter("month"));
        Double year = Backend.number(url.queryParameter("year"));
        backend.expect(month != null, "month", url.queryParameter("month"), "The month is required");
        backend.expect(year != null, "year", url.queryParameter("year"), "The year is required");
        backend.validated();
        Map<Integer, Integer> perDay = new TreeMap<>();
        for (Map<String, Object> activity : mine()) {
            String day = day(activity, "start_date");
            if (Integer.parseInt(day.substring(0, 4)) == year.intValue() && Integer.parseInt(day.substring(5, 7)) == month.intValue()) {
                perDay.merge(Integer.parseInt(day.substring(8, 10)), 1, Integer::sum);
            }
        }
        return perDay.entrySet().stream().map(e -> Backend.map("total", e.getValue(), "day", e.getKey())).toList();
    }

    /** Sums per day of the user's activities since start_mindate (dataset "dates"). */
    private Object stats() {
        okhttp3.HttpUrl url = backend.request.url();
        String from = url.queryParameter("start_mindate");
        backend.expect(from != null && from.length() >= 10, "start_mindate", from, "The start date is required");
        backend.validated();
        Map<String, List<Map<String, Object>>> days = new TreeMap<>();
        mine().stream().filter(a -> day(a, "start_date").compareTo(from.substring(0, 10)) >= 0)
                .forEach(a -> days.computeIfAbsent(day(a, "start_date"), d -> new ArrayList<>()).add(a));
        Map<String, Object> result = new LinkedHashMap<>();
        if (url.queryParameterValues("dataset").contains("dates")) {
            result.put("dates", days.entrySet().stream().map(e -> {
                Map<String, Object> sums = sums(e.getValue());
                sums.put("total", e.getValue().size());
                sums.put("date", e.getKey());
                return sums;
            }).toList());
        }
        return result;
    }

    /** The e-bike's totals and per-assist-level totals, from the activities ridden on it. */
    Object objectStats(Map<String, Object> bike) {
        List<Map<String, Object>> rides = activities.values().stream()
                .filter(a -> Objects.equals(a.get("object_serial"), bike.get("serial"))).toList();
        List<String> datasets = backend.request.url().queryParameterValues("dataset");
        Map<String, Object> stats = Backend.map("serial", bike.get("serial"));
        if (datasets.isEmpty() || datasets.contains("totals")) stats.put("totals", sums(rides));
        if (datasets.isEmpty() || datasets.contains("levels")) {
            Map<String, Object> levels = new LinkedHashMap<>();
            for (int i = 0; i <= 5; i++) {
                String key = "level_" + i;
                List<Map<String, Object>> atLevel = rides.stream().map(a -> Backend.asMap(Backend.asMap(a.get("levels")).get(key)))
                        .filter(Objects::nonNull).toList();
                if (!atLevel.isEmpty()) levels.put(key, sums(atLevel));
            }
            stats.put("levels", levels);
        }
        return stats;
    }

    private static Map<String, Object> sums(List<Map<String, Object>> items) {
        Map<String, Object> sums = new LinkedHashMap<>();
        TOTALS.forEach(key -> sums.put(key, items.stream()
                .mapToDouble(item -> Objects.requireNonNullElse(Backend.number(item.get(key)), 0.0)).sum()));
        return sums;
    }

    private Object update(Map<String, Object> activity) {
        Map<String, Object> body = backend.body();
        checkChoices(body);
        backend.validated();
        for (String key : List.of("strava_id", "activity_name", "description", "activity_difficulty",
                "activity_visibility", "terrain_type", "start_address", "stop_address")) {
            if (body.get(key) != null) activity.put(key, body.get(key));
        }
        return dto(activity);
    }

    private void checkChoices(Map<String, Object> body) {
        backend.expect(body.get("activity_difficulty") == null || DIFFICULTIES.contains(body.get("activity_difficulty")),
                "activity_difficulty", body.get("activity_difficulty"), "Not a difficulty");
        backend.expect(body.get("terrain_type") == null || TERRAINS.contains(body.get("terrain_type")),
                "terrain_type", body.get("terrain_type"), "Not a terrain type");
        backend.expect(body.get("activity_visibility") == null || VISIBILITIES.contains(body.get("activity_visibility")),
                "activity_visibility", body.get("activity_visibility"), "Not a visibility");
    }

    private List<Map<String, Object>> mine() {
        Integer me = Backend.integer(backend.me(), "id");
        return activities.values().stream().filter(a -> me.equals(a.get("users_id"))).toList();
    }

    private Map<String, Object> mine(String id) {
        Map<String, Object> activity = activities.get(number(id));
        if (activity == null || !activity.get("users_id").equals(Backend.integer(backend.me(), "id"))) {
            throw Backend.notFound("No such activity among yours");
        }
        return activity;
    }

    private Map<String, Object> visible(String id) {
        Map<String, Object> activity = activities.get(number(id));
        if (activity == null || !(activity.get("users_id").equals(Backend.integer(backend.me(), "id"))
                || "PUBLIC".equals(activity.get("activity_visibility")))) {
            throw Backend.notFound("No such activity");
        }
        return activity;
    }

    private Set<Integer> liked(Map<String, Object> user) {
        return favourites.computeIfAbsent(Backend.integer(user, "id"), id -> new HashSet<>());
    }

    /** Drops a deleted account's activities, routes and favourites. */
    void forget(Integer user) {
        activities.values().removeIf(a -> user.equals(a.get("users_id")));
        routes.values().removeIf(r -> user.equals(r.get("users_id")));
        favourites.remove(user);
        favourites.values().forEach(liked -> liked.retainAll(activities.keySet()));
    }

    // Routes

    private Object saveRoute(Map<String, Object> activity) {
        Map<String, Object> body = backend.body();
        String name = Backend.str(body, "name");
        String type = Backend.str(body, "type");
        backend.expect(name != null && !name.isBlank(), "name", name, "The route needs a name");
        backend.expect(ROUTE_TYPES.contains(type), "type", type, "Not a route type");
        backend.validated();
        List<Map<String, Object>> locations = Backend.maps(activity.get("locations"));
        return newRoute(name, type, locations.stream().map(l -> new Object[] {l.get("la"), l.get("lo"), l.get("ge"),
                Backend.instant(l.get("ts"))}).toList());
    }

    private Object importGpx() {
        Map<String, Backend.Part> parts = backend.multipart();
        String name = parts.containsKey("name") ? parts.get("name").text() : null;
        String type = parts.containsKey("type") ? parts.get("type").text() : null;
        backend.expect(name != null && !name.isBlank(), "name", name, "The route needs a name");
        backend.expect(ROUTE_TYPES.contains(type), "type", type, "Not a route type");
        List<Object[]> points = new ArrayList<>();
        try {
            var document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(parts.get("file").bytes()));
            for (String tag : List.of("trkpt", "rtept", "wpt")) {
                NodeList nodes = document.getElementsByTagName(tag);
                for (int i = 0; i < nodes.getLength(); i++) {
                    Element point = (Element) nodes.item(i);
                    points.add(new Object[] {Double.valueOf(point.getAttribute("lat")), Double.valueOf(point.getAttribute("lon")),
                            child(point, "ele") == null ? null : Double.valueOf(child(point, "ele")),
                            Backend.instant(child(point, "time"))});
                }
                if (!points.isEmpty()) break;
            }
        } catch (Exception notGpx) {
            points.clear();
        }
        backend.expect(points.size() >= 2, "file", parts.containsKey("file") ? parts.get("file").fileName() : null,
                "The file is not a GPX track");
        backend.validated();
        return newRoute(name, type, points);
    }

    /** A route from its points: {latitude, longitude, elevation or null, time or null}. */
    private Map<String, Object> newRoute(String name, String type, List<Object[]> points) {
        double distance = 0;
        double gain = 0;
        double loss = 0;
        List<Object> altimetry = new ArrayList<>();
        List<Object> coordinates = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            Object[] point = points.get(i);
            Double elevation = Backend.number(point[2]);
            if (i > 0) {
                Object[] before = points.get(i - 1);
                distance += haversine(Backend.number(before[0]), Backend.number(before[1]), Backend.number(point[0]), Backend.number(point[1]));
                Double previous = Backend.number(before[2]);
                if (previous != null && elevation != null) {
                    gain += Math.max(0, elevation - previous);
                    loss += Math.max(0, previous - elevation);
                }
            }
            altimetry.add(Backend.map("x", distance, "y", elevation == null ? 0.0 : elevation));
            coordinates.add(elevation == null ? List.of(point[1], point[0]) : List.of(point[1], point[0], elevation));
        }
        Instant begin = (Instant) points.get(0)[3];
        Instant end = (Instant) points.get(points.size() - 1)[3];
        double seconds = begin != null && end != null && end.isAfter(begin) ? Duration.between(begin, end).getSeconds()
                : distance / (ROUTE_SPEED / 3.6);
        String now = Backend.format(Instant.now());
        List<Map<String, Object>> withElevation = points.stream().filter(p -> p[2] != null)
                .map(p -> Backend.map("ge", p[2])).toList();
        Map<String, Object> route = Backend.map("id", backend.newId(), "users_id", Backend.integer(backend.me(), "id"),
                "name", name, "type", type, "public_id", UUID.randomUUID().toString(),
                "total_time", Math.round(seconds), "total_distance", Math.round(distance),
                "avg_pace", distance > 0 ? seconds / (distance / 1000) : 0.0,
                "start_elevation", points.get(0)[2], "min_elevation", extreme(withElevation, "ge", false),
                "max_elevation", extreme(withElevation, "ge", true), "elevation_gain", gain, "elevation_loss", loss,
                "created_at", now, "updated_at", now, "altimetry", Backend.map("values", altimetry),
                "geojson", Backend.map("type", "FeatureCollection", "features", List.of(Backend.map("type", "Feature",
                        "geometry", Backend.map("type", "LineString", "coordinates", coordinates)))),
                "resource", "", "dark_resource", "", "banner", "", "dark_banner", "");
        routes.put(id(route), route);
        return route;
    }

    private static Map<String, Object> routeSummary(Map<String, Object> route) {
        Map<String, Object> summary = new LinkedHashMap<>(route);
        for (String key : List.of("public_id", "updated_at", "altimetry", "geojson")) summary.remove(key);
        return summary;
    }

    private static String child(Element element, String tag) {
        NodeList nodes = element.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    // Numbers and places

    private static Integer id(Map<String, Object> item) {
        return (Integer) item.get("id");
    }

    private static Integer number(String id) {
        try {
            return Integer.valueOf(id);
        } catch (NumberFormatException e) {
            throw Backend.notFound("No such item: " + id);
        }
    }

    private static String day(Map<String, Object> item, String dateKey) {
        return Backend.str(item, dateKey).substring(0, 10);
    }

    private static Double extreme(List<Map<String, Object>> items, String key, boolean max) {
        return items.stream().map(item -> Backend.number(item.get(key))).filter(Objects::nonNull)
                .reduce(max ? Math::max : Math::min).orElse(null);
    }

    private static Double average(List<Map<String, Object>> items, String key) {
        var stats = items.stream().map(item -> Backend.number(item.get(key))).filter(v -> v != null && v > 0)
                .mapToDouble(Double::doubleValue).summaryStatistics();
        return stats.getCount() == 0 ? null : stats.getAverage();
    }

    private static double distance(Map<String, Object> from, Map<String, Object> to) {
        return haversine(Backend.number(from.get("la")), Backend.number(from.get("lo")),
                Backend.number(to.get("la")), Backend.number(to.get("lo")));
    }

    /** Metres between two points on the Earth. */
    private static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
