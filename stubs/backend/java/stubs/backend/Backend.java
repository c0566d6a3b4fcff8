/*
 * Stand-in for the app's brand REST backend (https://<brand dns>/api/v1/...), for the tests and the
 * README's start command; reached through BackendStandIn's proxy. It does the work on each request
 * against state held in memory and seeded from stubs/backend/seed.json: the app configuration at
 * the API root, accounts and sessions, profile and avatar, preferences, devices, languages and
 * their strings, countries, brands and legal contents, help/news/technical contents, e-bikes and
 * their error codes. Rides does the activities and routes. Answers use the JSON names of the app's
 * DTOs, inside its APIResponse envelope, and the error bodies and status codes its network classes
 * read (400 field errors, 401, 403, 404, 409 with a reason code, 451 with the pending legal
 * contents, 503 in maintenance).
 */
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import okhttp3.MultipartReader;
import okio.Buffer;
import stubs.backend.BackendStandIn.Request;
import stubs.backend.BackendStandIn.Response;

final class Backend {

    /** A failed request: its status, reason code and the error body's data list. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;
        final List<?> data;

        Fail(int status, String code, List<?> data) {
            super(code);
            this.status = status;
            this.code = code;
            this.data = data;
        }
    }

    /** One page of a longer list; total counts the whole list. */
    record Page(List<?> items, int total) {
    }

    /** One part of a multipart body. */
    record Part(String fileName, String contentType, byte[] bytes) {
        String text() {
            return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static final String API = "/api/v1/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final int MAX_FAILED_LOGINS = 5;
    private static final List<String> USER_FIELDS = List.of("id", "public_id", "firstname", "surname", "birthdate",
            "height", "weight", "email", "languages_id", "country_code", "phone_prefix", "phone_number", "gender",
            "accept_mail", "accept_mail_brands", "accept_share", "accept_health", "strava_linked");
    private static final List<String> PROFILE_UPDATES = List.of("firstname", "surname", "phone_prefix", "phone_number",
            "accept_mail", "accept_mail_brands", "accept_share", "accept_health", "languages_id", "country_code");
    private static final Map<String, List<String>> PREFERENCE_VALUES = Map.ofEntries(
            Map.entry("object_type", List.of("CONVENTIONAL", "COMPATIBLE")),
            Map.entry("unit_distance", List.of("KM", "MI")),
            Map.entry("unit_temperature", List.of("C", "F")),
            Map.entry("unit_height", List.of("CM", "IN")),
            Map.entry("unit_weight", List.of("KG", "LB")),
            Map.entry("unit_elevation", List.of("M", "FT")),
            Map.entry("map_style", List.of("AUTOMATIC", "NIGHT", "DAY", "OUTDOOR")),
            Map.entry("map_headingMode", List.of("NONE", "HISTORIC_POSITIONS", "ROTATE_HEADING", "ROTATING_MODE", "ROUTE")),
            Map.entry("health_sensitivity", List.of("LOW", "MEDIUM", "HIGH")),
            Map.entry("behavior_preferredOrientation", List.of("AUTOMATIC", "PORTRAIT", "LANDSCAPE")),
            Map.entry("activity_visibility", List.of("PRIVATE", "PUBLIC")),
            Map.entry("activity_autoUploadToStrava", List.of("AUTO", "MANUAL")));

    // Seeded and read-only
    private final List<String> hosts = new ArrayList<>();
    private final List<Map<String, Object>> configurations;
    private final List<Map<String, Object>> brands;
    private final List<Map<String, Object>> legalContents;
    private final List<Map<String, Object>> languages;
    private final Map<String, Object> strings;
    private final List<Map<String, Object>> countries;
    private final List<Map<String, Object>> helpContents;
    private final List<Map<String, Object>> technicalContents;
    private final List<Map<String, Object>> newsContents;
    private final List<Map<String, Object>> objectTypes;
    private final List<Map<String, Object>> objectModels;
    private final Map<String, Object> errorCatalogue;
    private final Map<String, Object> defaultPreferences;

    // Changed by the requests
    final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Map<String, Object>> objects = new LinkedHashMap<>();
    private final List<Map<String, Object>> objectErrors = new ArrayList<>();
    final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private final Map<String, Part> files = new HashMap<>();
    private final Rides rides;
    private int nextId = 1000;
    private boolean maintenance;

    // The request being answered
    Request request;
    private List<String> segments;
    private List<String> args;
    private final List<Map<String, Object>> problems = new ArrayList<>();

    Backend(String seedJson) {
        Map<String, Object> seed = asMap(parse(seedJson));
        configurations = maps(seed.get("configurations"));
        brands = maps(seed.get("brands"));
        legalContents = maps(seed.get("legal_contents"));
        languages = maps(seed.get("languages"));
        strings = asMap(seed.get("strings"));
        countries = maps(seed.get("countries"));
        helpContents = maps(seed.get("help_contents"));
        technicalContents = maps(seed.get("technical_contents"));
        newsContents = maps(seed.get("news_contents"));
        objectTypes = maps(seed.get("object_types"));
        objectModels = maps(seed.get("object_models"));
        errorCatalogue = asMap(seed.get("error_codes"));
        defaultPreferences = asMap(seed.get("default_preferences"));
        ((List<?>) seed.get("hosts")).forEach(host -> hosts.add(host.toString()));
        brands.forEach(brand -> hosts.add(str(brand, "dns")));
        for (Map<String, Object> user : maps(seed.get("users"))) {
            Map<String, Object> accepted = new HashMap<>();
            ((List<?>) user.remove("accepted_contents")).forEach(id -> accept(accepted, text(id)));
            user.put("accepted", accepted);
            user.put("id", integer(user, "id"));
            user.put("preferences", new LinkedHashMap<>(defaultPreferences));
            users.put(integer(user, "id"), user);
        }
        for (Map<String, Object> object : maps(seed.get("objects"))) {
            object.put("users", ((List<?>) object.get("users")).stream().map(id -> ((Number) id).intValue())
                    .collect(Collectors.toCollection(ArrayList::new)));
            objects.put(str(object, "serial"), object);
        }
        rides = new Rides(this);
        maps(seed.get("activities")).forEach(activity -> rides.create(users.get(integer(activity, "users_id")), asMap(activity.get("upload"))));
    }

    List<String> hosts() {
        return hosts;
    }

    synchronized void setMaintenance(boolean on) {
        maintenance = on;
    }

    synchronized void setForceUpdate(boolean on) {
        configurations.forEach(configuration -> configuration.put("force_update", on));
    }

    synchronized void requireLegalAcceptance(String email) {
        asMap(userByEmail(email).get("accepted")).clear();
    }

    synchronized void expireSessions() {
        sessions.clear();
    }

    synchronized Map<String, Object> account(String email) {
        return users.values().stream().filter(u -> email.equalsIgnoreCase(str(u, "email"))).findFirst().orElse(null);
    }

    synchronized Response answer(Request incoming) {
        request = incoming;
        problems.clear();
        try {
            String path = incoming.url().encodedPath();
            if (incoming.method().equals("GET") && path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                Part file = files.get(path.substring(7));
                return new Response(200, file.contentType(), file.bytes());
            }
            if (!(path + "/").startsWith(API)) throw notFound("Not found");
            if (maintenance) throw new Fail(503, "MAINTENANCE", List.of(message("The service is down for maintenance")));
            List<String> all = incoming.url().pathSegments();
            segments = all.subList(2, all.size()).stream().map(String::trim).filter(s -> !s.isEmpty()).toList();
            Object data = route();
            return data instanceof Response raw ? raw : ok(data);
        } catch (Fail fail) {
            return json(fail.status, map("status", fail.status, "code", fail.code, "success", false, "data", fail.data));
        } catch (RuntimeException malformed) {
            return json(400, map("status", 400, "code", "BAD_REQUEST", "success", false,
                    "data", List.of(message("Malformed request: " + malformed))));
        }
    }

    private Object route() {
        if (on("GET", "")) return configuration();
        // Accounts and sessions
        if (on("POST", "users/login")) return login();
        if (on("POST", "users/refresh")) return refresh();
        if (on("POST", "users/register")) return register();
        if (on("POST", "validate/password")) {
            Part password = multipart().get("password");
            checkPassword(password == null ? null : password.text(), "password");
            validated();
            return List.of();
        }
        if (on("POST", "users/activate")) {
            // No mailbox here: the activation mail's link is followed at once.
            registeredUser().put("verified", true);
            return Map.of();
        }
        if (on("POST", "users/reset")) {
            // No mailbox here: the reset mail is not sent; the lock-out after failed logins ends.
            registeredUser().put("failed_logins", 0);
            return Map.of();
        }
        if (on("POST", "users/resetaccount")) return changeUser();
        if (on("GET", "users/me")) return userDto(me());
        if (on("PATCH", "users/me")) return updateProfile();
        if (on("DELETE", "users/me")) return deleteAccount();
        if (on("DELETE", "users/me/logout")) {
            Map<String, Object> user = me();
            sessions.remove(token());
            return userDto(user);
        }
        if (on("PATCH", "users/me/password")) return changePassword();
        if (on("POST", "users/me/email")) return changeEmail();
        if (on("GET", "users/me/contents")) {
            Map<String, Object> accepted = asMap(me().get("accepted"));
            return localized(activeLegalContents()).stream()
                    .filter(content -> Objects.equals(accepted.get(str(content, "contents_id")), content.get("modified")))
                    .map(Backend::contentDto).toList();
        }
        if (on("PUT", "users/me/avatar")) return putAvatar();
        if (on("DELETE", "users/me/avatar")) {
            Map<String, Object> user = me();
            files.remove(str(user, "avatar_file"));
            user.remove("avatar_file");
            return userDto(user);
        }
        if (on("GET", "users/me/avatar")) {
            Part avatar = files.get(str(me(), "avatar_file"));
            if (avatar == null) throw notFound("No avatar");
            return new Response(200, avatar.contentType(), avatar.bytes());
        }
        if (on("GET", "users/auth/strava/callback")) {
            Map<String, Object> user = me();
            String code = request.url().queryParameter("code");
            expect(code != null && !code.isBlank(), "code", code, "The Strava authorization code is missing");
            validated();
            user.put("strava_linked", true);
            return userDto(user);
        }
        if (on("DELETE", "users/auth/strava")) {
            Map<String, Object> user = me();
            user.put("strava_linked", false);
            return userDto(user);
        }
        if (on("GET", "users/me/preferences")) return me().get("preferences");
        if (on("PATCH", "users/me/preferences")) return updatePreferences();
        if (on("POST", "devices")) return registerDevice();
        if (on("GET", "users/phonecodes")) return countries;
        if (on("GET", "places/countries")) {
            return countries.stream().map(country -> map("country_code", country.get("country_code"),
                    "country_name", country.get("country_name"))).toList();
        }
        // Languages and their strings
        if (on("GET", "languages")) return languages;
        if (on("GET", "languages/default")) return defaultLanguage();
        if (on("GET", "languages/*")) return language(args.get(0));
        if (on("GET", "languages/*/strings/*")) {
            // A key not yet translated into the language comes in the default language
            Object texts = asMap(strings.get(str(defaultLanguage(), "id"))).get(args.get(1));
            if (texts == null) throw notFound("No strings in category " + args.get(1));
            Map<String, Object> all = new LinkedHashMap<>(asMap(texts));
            Object own = asMap(strings.get(str(language(args.get(0)), "id"))).get(args.get(1));
            if (own != null) all.putAll(asMap(own));
            return all;
        }
        // Brands, legal and other contents
        if (on("GET", "brands/me")) {
            Set<Object> mine = myObjects(me()).stream().map(o -> model(o).get("brands_id")).collect(Collectors.toSet());
            return brands.stream().filter(brand -> mine.contains(brand.get("id"))).toList();
        }
        if (on("GET", "brands/active")) return activeBrand();
        if (on("GET", "brands/all")) return brands;
        if (on("GET", "brands/active/contents")) return localized(activeLegalContents()).stream().map(Backend::contentDto).toList();
        if (on("GET", "brands/*/resources")) {
            Map<String, Object> brand = brands.stream().filter(b -> args.get(0).equals(str(b, "id"))).findFirst()
                    .orElseThrow(() -> notFound("No such brand"));
            return brand.get("resources") == null ? List.of() : List.of(brand.get("resources"));
        }
        if (on("GET", "contents/help")) return localized(helpContents);
        if (on("GET", "contents/help/*")) return byContentId(localized(helpContents), args.get(0));
        if (on("GET", "contents/technical")) {
            String model = request.url().queryParameter("objects_models_id");
            return localized(technicalContents).stream().filter(content -> model == null
                    || content.get("objects_models_id") == null
                    || ((List<?>) content.get("objects_models_id")).stream().anyMatch(id -> model.equals(text(id)))).toList();
        }
        if (on("GET", "contents/news")) return news();
        if (on("GET", "contents/news/*")) return byContentId(localized(newsContents), args.get(0));
        // E-bikes and their error codes
        if (on("GET", "objects/me")) {
            return page(myObjects(me()).stream().map(this::objectDto).toList(), 5);
        }
        if (on("GET", "objects/me/*")) return objectDto(myObject(args.get(0)));
        if (on("PATCH", "objects/me/*")) return updateObject();
        if (on("GET", "objects/me/*/stats")) return rides.objectStats(myObject(args.get(0)));
        if (on("PATCH", "objects/lock/*")) {
            Map<String, Object> object = object(args.get(0));
            Map<String, Object> body = body();
            if (!users(object).contains(integer(me(), "id"))) throw notFound("No such e-bike among yours");
            if (!users(object).get(0).equals(integer(me(), "id"))) throw forbidden("Only the owner can lock or unlock this e-bike");
            expect(body.get("status") instanceof Boolean, "status", body.get("status"), "The lock status is required");
            validated();
            object.put("object_status", Boolean.TRUE.equals(body.get("status")) ? "LOCKED" : "SOLD");
            return objectDto(object);
        }
        if (on("DELETE", "objects/me/*/users/*")) return removeUserFromObject();
        if (on("GET", "errorcodes/me/object/*/active")) return activeErrors(myObject(args.get(0)));
        if (on("GET", "errorcodes/object/*")) {
            me();
            return activeErrors(object(args.get(0)));
        }
        if (on("GET", "errorcodes/me/object/*/*")) return activeError(myObject(args.get(0)), args.get(1));
        if (on("GET", "errorcodes/object/*/*")) {
            me();
            return activeError(object(args.get(0)), args.get(1));
        }
        if (on("POST", "errorcodes/me/object/*")) return reportErrors(myObject(args.get(0)));
        if (on("POST", "errorcodes/object/*")) {
            me();
            return reportErrors(object(args.get(0)));
        }
        Object ride = rides.route();
        if (ride != null) return ride;
        throw notFound("Not found");
    }

    // App configuration

    private Object configuration() {
        String platform = request.header("x-platform");
        String app = request.header("x-app");
        Map<String, Object> found = configurations.stream()
                .filter(c -> Objects.equals(c.get("platform"), platform) && Objects.equals(c.get("app"), app))
                .findFirst().orElseThrow(() -> notFound("No configuration for " + platform + " " + app));
        Map<String, Object> configuration = new LinkedHashMap<>(found);
        configuration.remove("platform");
        configuration.remove("app");
        String version = request.header("x-version");
        if (version != null && older(version, str(found, "android_minVersion"))) configuration.put("force_update", true);
        return configuration;
    }

    private static boolean older(String version, String minimum) {
        int[] a = Arrays.stream(version.split("\\D+")).filter(s -> !s.isEmpty()).mapToInt(Integer::parseInt).toArray();
        int[] b = Arrays.stream(minimum.split("\\D+")).filter(s -> !s.isEmpty()).mapToInt(Integer::parseInt).toArray();
        return Arrays.compare(a, b) < 0;
    }

    // Accounts and sessions

    private Object login() {
        Map<String, Object> body = body();
        String email = str(body, "email");
        String password = str(body, "password");
        expect(email != null && !email.isBlank(), "email", email, "The email is required");
        expect(password != null && !password.isEmpty(), "password", null, "The password is required");
        validated();
        Map<String, Object> user = users.values().stream().filter(u -> email.equalsIgnoreCase(str(u, "email")))
                .findFirst().orElse(null);
        if (user != null && integer(user, "failed_logins") != null && integer(user, "failed_logins") >= MAX_FAILED_LOGINS) {
            throw new Fail(409, "LOGIN_ATTEMPTS_EXCEEDED", List.of(message("Too many failed attempts: reset your password")));
        }
        if (user == null || !password.equals(user.get("password"))) {
            if (user != null) user.put("failed_logins", (integer(user, "failed_logins") == null ? 0 : integer(user, "failed_logins")) + 1);
            throw new Fail(401, "UNAUTHORIZED", List.of(message("Wrong email or password")));
        }
        if (!Boolean.TRUE.equals(user.get("verified"))) {
            throw new Fail(409, "PENDING_VERIFY", List.of(message("The account is waiting for its email address to be verified")));
        }
        user.put("failed_logins", 0);
        acceptLegalContents(user, body);
        return authenticated(user, newSession(user));
    }

    private Object refresh() {
        Map<String, Object> user = me();
        acceptLegalContents(user, body());
        // The session goes on under its token: the app keeps sending the one it holds
        return authenticated(user, token());
    }

    /** Records the legal contents the request accepts, then refuses with 451 while any is pending. */
    private void acceptLegalContents(Map<String, Object> user, Map<String, Object> body) {
        Map<String, Object> accepted = asMap(user.get("accepted"));
        if (body.get("contents_id") instanceof List<?> ids) ids.forEach(id -> accept(accepted, text(id)));
        List<Map<String, Object>> pending = localized(activeLegalContents()).stream()
                .filter(content -> !Objects.equals(accepted.get(str(content, "contents_id")), content.get("modified"))).toList();
        if (!pending.isEmpty()) {
            throw new Fail(451, "LEGAL_CONTENTS_PENDING", pending.stream().map(Backend::contentDto).toList());
        }
    }

    private void accept(Map<String, Object> accepted, String contentId) {
        legalContents.stream().filter(content -> contentId.equals(str(content, "contents_id"))).findFirst()
                .ifPresent(content -> accepted.put(contentId, content.get("modified")));
    }

    private Object register() {
        Map<String, Object> body = body();
        String email = str(body, "email");
        expect(email != null && EMAIL.matcher(email).matches(), "email", email, "The email is not valid");
        expect(email == null || users.values().stream().noneMatch(u -> email.equalsIgnoreCase(str(u, "email"))),
                "email", email, "An account with this email already exists");
        checkPassword(str(body, "password"), "password");
        expect(Objects.equals(body.get("password"), body.get("repeat_password")), "repeat_password", null,
                "The passwords do not match");
        expect(Boolean.TRUE.equals(body.get("accept_conditions")), "accept_conditions", body.get("accept_conditions"),
                "The terms and conditions must be accepted");
        checkGender(body.get("gender"));
        validated();
        int id = nextId++;
        Map<String, Object> user = map("id", id, "public_id", UUID.randomUUID().toString(), "email", email,
                "password", body.get("password"), "firstname", body.get("firstname"), "surname", body.get("surname"),
                "birthdate", date(body.get("birthdate")), "weight", number(body.get("weight")),
                "height", number(body.get("height")), "gender", body.get("gender"),
                "phone_prefix", body.get("phone_prefix"), "phone_number", body.get("phone_number"),
                "languages_id", body.get("languages_id") == null ? languageId() : body.get("languages_id"),
                "country_code", body.get("country_code"), "accept_mail", Boolean.TRUE.equals(body.get("accept_mail")),
                "accept_mail_brands", Boolean.TRUE.equals(body.get("accept_mail_brands")),
                "accept_share", Boolean.TRUE.equals(body.get("accept_share")), "accept_health", false,
                "strava_linked", false, "verified", false, "failed_logins", 0, "accepted", new HashMap<String, Object>(),
                "profiles", List.of(map("id", id, "alias", "user", "description", "App user", "profile_name", "USER")),
                "preferences", new LinkedHashMap<>(defaultPreferences));
        localized(activeLegalContents()).forEach(content -> accept(asMap(user.get("accepted")), str(content, "contents_id")));
        users.put(id, user);
        return userDto(user);
    }

    private Object changeUser() {
        Map<String, Object> root = me();
        boolean isRoot = maps(root.get("profiles")).stream().anyMatch(p -> "ROOT".equalsIgnoreCase(str(p, "profile_name")));
        if (!isRoot) throw forbidden("Only a root profile can change to another account");
        Map<String, Object> target = users.get(integer(body(), "userId"));
        if (target == null) throw notFound("No such user");
        return authenticated(target, newSession(target));
    }

    private Object updateProfile() {
        Map<String, Object> user = me();
        Map<String, Object> body = body();
        checkGender(body.get("gender"));
        for (String key : List.of("weight", "height")) {
            expect(body.get(key) == null || number(body.get(key)) != null, key, body.get(key), "Not a number");
        }
        expect(body.get("birthdate") == null || date(body.get("birthdate")) != null, "birthdate", body.get("birthdate"), "Not a date");
        expect(body.get("languages_id") == null || languages.stream().anyMatch(l -> body.get("languages_id").equals(l.get("id"))),
                "languages_id", body.get("languages_id"), "No such language");
        validated();
        PROFILE_UPDATES.stream().filter(body::containsKey).forEach(key -> user.put(key, body.get(key)));
        if (body.get("gender") != null) user.put("gender", body.get("gender"));
        if (body.get("weight") != null) user.put("weight", number(body.get("weight")));
        if (body.get("height") != null) user.put("height", number(body.get("height")));
        if (body.get("birthdate") != null) user.put("birthdate", date(body.get("birthdate")));
        return userDto(user);
    }

    private Object deleteAccount() {
        Map<String, Object> user = me();
        Map<String, Object> body = body();
        expect(Objects.equals(body.get("password"), user.get("password")), "password", null, "The password is not correct");
        validated();
        Integer id = integer(user, "id");
        users.remove(id);
        sessions.values().removeIf(id::equals);
        objects.values().forEach(object -> users(object).remove(id));
        rides.forget(id);
        return userDto(user);
    }

    private Object changePassword() {
        Map<String, Object> user = me();
        Map<String, Object> body = body();
        expect(Objects.equals(body.get("old_password"), user.get("password")), "old_password", null, "The current password is not correct");
        checkPassword(str(body, "password"), "password");
        expect(Objects.equals(body.get("password"), body.get("repeat_password")), "repeat_password", null, "The passwords do not match");
        validated();
        user.put("password", body.get("password"));
        return userDto(user);
    }

    private Object changeEmail() {
        Map<String, Object> user = me();
        Map<String, Object> body = body();
        String email = str(body, "email");
        expect(Objects.equals(body.get("password"), user.get("password")), "password", null, "The password is not correct");
        expect(email != null && EMAIL.matcher(email).matches(), "email", email, "The email is not valid");
        expect(email == null || users.values().stream().noneMatch(u -> u != user && email.equalsIgnoreCase(str(u, "email"))),
                "email", email, "An account with this email already exists");
        validated();
        user.put("email", email);
        return userDto(user);
    }

    private Object putAvatar() {
        Map<String, Object> user = me();
        Part photo = multipart().get("photo");
        expect(photo != null && photo.bytes().length > 0, "photo", null, "The image is missing");
        validated();
        files.remove(str(user, "avatar_file"));
        String name = "avatar-" + user.get("public_id") + "-" + (nextId++) + extension(photo.fileName());
        files.put(name, photo);
        user.put("avatar_file", name);
        return userDto(user);
    }

    private Object updatePreferences() {
        Map<String, Object> preferences = asMap(me().get("preferences"));
        Map<String, Object> body = body();
        body.forEach((key, value) -> expect(value == null || !PREFERENCE_VALUES.containsKey(key)
                || PREFERENCE_VALUES.get(key).contains(value), key, value, "Not an allowed value"));
        validated();
        body.forEach((key, value) -> {
            if (value != null && preferences.containsKey(key)) preferences.put(key, value);
        });
        return preferences;
    }

    private Object registerDevice() {
        Map<String, Object> user = me();
        Map<String, Object> body = body();
        String uuid = str(body, "uuid");
        expect(uuid != null && !uuid.isBlank(), "uuid", uuid, "The device uuid is required");
        validated();
        Map<String, Object> device = devices.computeIfAbsent(uuid, key -> map("id", nextId++, "uuid", key));
        device.put("users_id", user.get("id"));
        device.put("device_os", request.header("x-platform"));
        device.put("user_agent", request.header("user-agent"));
        for (String key : List.of("push_id", "model", "brand", "carrier")) device.put(key, body.get(key));
        Map<String, Object> dto = new LinkedHashMap<>(device);
        dto.remove("users_id");
        return dto;
    }

    Map<String, Object> me() {
        Integer id = sessions.get(token());
        if (id == null || !users.containsKey(id)) throw new Fail(401, "SESSION_EXPIRED", List.of(message("The session has expired")));
        return users.get(id);
    }

    /** The user the request's token belongs to, or null without a valid one. */
    Map<String, Object> caller() {
        Integer id = sessions.get(token());
        return id == null ? null : users.get(id);
    }

    private String token() {
        String header = request.header("authorization");
        return header == null ? "" : header.replaceFirst("^Bearer ", "");
    }

    private String newSession(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, integer(user, "id"));
        return token;
    }

    private Map<String, Object> registeredUser() {
        Map<String, Object> body = body();
        String email = str(body, "email");
        Map<String, Object> user = email == null ? null : users.values().stream()
                .filter(u -> email.equalsIgnoreCase(str(u, "email"))).findFirst().orElse(null);
        expect(user != null, "email", email, "No account has this email");
        validated();
        return user;
    }

    private Map<String, Object> userByEmail(String email) {
        return users.values().stream().filter(u -> email.equalsIgnoreCase(str(u, "email"))).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No seeded user " + email));
    }

    private void checkPassword(String password, String param) {
        expect(password != null && password.length() >= 8 && password.chars().anyMatch(Character::isLetter)
                && password.chars().anyMatch(Character::isDigit), param, null,
                "The password needs at least 8 characters, with letters and digits");
    }

    private void checkGender(Object gender) {
        expect(gender == null || List.of("MALE", "FEMALE", "OTHER").contains(gender), "gender", gender, "Not a gender");
    }

    Map<String, Object> userDto(Map<String, Object> user) {
        Map<String, Object> dto = new LinkedHashMap<>();
        USER_FIELDS.forEach(key -> dto.put(key, user.get(key)));
        dto.put("country_name", countries.stream().filter(c -> Objects.equals(c.get("country_code"), user.get("country_code")))
                .map(c -> c.get("country_name")).findFirst().orElse(null));
        dto.put("avatar", user.get("avatar_file") == null ? "" : "https://" + request.url().host() + "/files/" + user.get("avatar_file"));
        return dto;
    }

    private Map<String, Object> authenticated(Map<String, Object> user, String token) {
        Map<String, Object> dto = userDto(user);
        dto.put("token", token);
        dto.put("profiles", user.get("profiles"));
        dto.put("preferences", user.get("preferences"));
        return dto;
    }

    // Languages, brands and contents

    private String languageHeader() {
        String header = request.header("accept-language");
        return header == null ? "" : header.split("[,;]")[0].trim().replace('-', '_');
    }

    private Map<String, Object> defaultLanguage() {
        return languages.stream().filter(l -> Boolean.TRUE.equals(l.get("is_default"))).findFirst().orElse(languages.get(0));
    }

    /** The request's language where it is served, else one of the same tongue, else the default one. */
    private String languageId() {
        String wanted = languageHeader();
        return languages.stream().map(l -> str(l, "id")).filter(wanted::equals).findFirst()
                .or(() -> languages.stream().map(l -> str(l, "id")).filter(id -> id.split("_")[0].equals(wanted.split("_")[0])).findFirst())
                .orElse(str(defaultLanguage(), "id"));
    }

    /** The language with this id, else one of the same tongue ("en_GB" gives "en_US"). */
    private Map<String, Object> language(String id) {
        String tongue = id.split("_")[0];
        return languages.stream().filter(l -> id.equals(l.get("id"))).findFirst()
                .or(() -> languages.stream().filter(l -> str(l, "id").split("_")[0].equals(tongue)).findFirst())
                .orElseThrow(() -> notFound("No such language: " + id));
    }

    /** One entry per content id, in the request's language, else in the default language. */
    private List<Map<String, Object>> localized(List<Map<String, Object>> contents) {
        String wanted = languageId();
        Map<String, Map<String, Object>> chosen = new LinkedHashMap<>();
        for (Map<String, Object> content : contents) {
            String id = str(content, "contents_id");
            Map<String, Object> current = chosen.get(id);
            if (current == null || (!wanted.equals(current.get("languages_id")) && (wanted.equals(content.get("languages_id"))
                    || defaultLanguage().get("id").equals(content.get("languages_id"))))) {
                chosen.put(id, content);
            }
        }
        return new ArrayList<>(chosen.values());
    }

    private static Object byContentId(List<Map<String, Object>> contents, String id) {
        return contents.stream().filter(c -> id.equals(str(c, "contents_id"))).findFirst()
                .orElseThrow(() -> notFound("No such content"));
    }

    /** The brand whose DNS the request was sent to, else the default brand. */
    Map<String, Object> activeBrand() {
        return brands.stream().filter(b -> request.url().host().equals(b.get("dns"))).findFirst()
                .or(() -> brands.stream().filter(b -> Boolean.TRUE.equals(b.get("is_default"))).findFirst())
                .orElse(brands.get(0));
    }

    private List<Map<String, Object>> activeLegalContents() {
        Object brand = activeBrand().get("id");
        return legalContents.stream().filter(c -> brand.equals(c.get("brands_id"))).toList();
    }

    private static Map<String, Object> contentDto(Map<String, Object> content) {
        return map("contents_id", content.get("contents_id"), "languages_id", content.get("languages_id"),
                "title", content.get("title"), "description", content.get("description"),
                "semantic_path", content.get("semantic_path"), "modified", content.get("modified"));
    }

    private Object news() {
        Stream<Map<String, Object>> news = localized(newsContents).stream();
        if ("true".equals(request.url().queryParameter("my_ebike_view"))) {
            Map<String, Object> user = caller();
            Set<Object> mine = user == null ? new HashSet<>()
                    : myObjects(user).stream().map(o -> model(o).get("brands_id")).collect(Collectors.toSet());
            news = news.filter(item -> mine.contains(item.get("brands_id")));
        }
        return page(news.sorted((a, b) -> str(b, "created_at").compareTo(str(a, "created_at"))).map(item -> {
            Map<String, Object> dto = new LinkedHashMap<>(item);
            dto.remove("brands_id");
            return dto;
        }).toList(), 20);
    }

    // E-bikes and error codes

    Map<String, Object> object(String serial) {
        Map<String, Object> object = objects.get(serial);
        if (object == null) throw notFound("No e-bike with serial " + serial);
        return object;
    }

    /** The e-bike with this serial, or null. */
    Map<String, Object> knownObject(String serial) {
        return serial == null ? null : objects.get(serial);
    }

    private Map<String, Object> myObject(String serial) {
        Map<String, Object> object = object(serial);
        if (!users(object).contains(integer(me(), "id"))) throw notFound("No such e-bike among yours");
        return object;
    }

    private List<Map<String, Object>> myObjects(Map<String, Object> user) {
        return objects.values().stream().filter(o -> users(o).contains(integer(user, "id"))).toList();
    }

    @SuppressWarnings("unchecked")
    static List<Integer> users(Map<String, Object> object) {
        return (List<Integer>) object.get("users");
    }

    Map<String, Object> model(Map<String, Object> object) {
        return objectModels.stream().filter(m -> Objects.equals(m.get("id"), object.get("models_id"))).findFirst().orElse(Map.of());
    }

    /** The object's model as the app reads it, with its brand and type; presets only when asked. */
    Map<String, Object> modelDto(Map<String, Object> object, boolean presets) {
        Map<String, Object> dto = new LinkedHashMap<>(model(object));
        Object brand = dto.remove("brands_id");
        Object type = dto.remove("object_types_id");
        brands.stream().filter(b -> b.get("id").equals(brand)).findFirst().ifPresent(b -> dto.put("brand", b));
        objectTypes.stream().filter(t -> t.get("id").equals(type)).findFirst().ifPresent(t -> dto.put("object_type", t));
        if (!presets) dto.remove("presets_v2");
        return dto;
    }

    private Map<String, Object> objectDto(Map<String, Object> object) {
        Map<String, Object> dto = new LinkedHashMap<>(object);
        dto.remove("users");
        dto.remove("models_id");
        dto.put("active_error_count", objectErrors.stream()
                .filter(e -> e.get("objects_id").equals(object.get("id")) && "ACTIVE".equals(e.get("error_status"))).count());
        dto.put("object_model", modelDto(object, true));
        dto.put("object_tree", maps(object.getOrDefault("object_tree", List.of())).stream().map(child -> {
            Map<String, Object> part = new LinkedHashMap<>(child);
            Object alias = part.remove("object_type_alias");
            objectTypes.stream().filter(t -> t.get("alias").equals(alias)).findFirst().ifPresent(type ->
                    part.put("object_model", map("id", type.get("id"), "model_name", type.get("object_type_name"), "object_type", type)));
            return part;
        }).toList());
        return dto;
    }

    private Object updateObject() {
        Map<String, Object> user = me();
        Map<String, Object> object = object(args.get(0));
        List<Integer> objectUsers = users(object);
        if (!objectUsers.contains(integer(user, "id"))) {
            if (!objectUsers.isEmpty()) throw forbidden("This e-bike belongs to another user");
            objectUsers.add(integer(user, "id"));
            object.put("object_status", "SOLD");
        }
        Map<String, Object> body = body();
        if (body.get("alias") != null) object.put("alias", "".equals(body.get("alias")) ? null : body.get("alias"));
        if (!"false".equals(request.url().queryParameter("root_values"))) {
            for (String key : List.of("mac_address", "latitude", "longitude", "last_position_date", "odometry")) {
                if (body.get(key) != null) object.put(key, body.get(key));
            }
        }
        if ("true".equals(request.url().queryParameter("activated")) && object.get("activation_date") == null) {
            object.put("activation_date", DATE.format(Instant.now()));
        }
        if (body.get("object_tree") instanceof List<?> tree) {
            List<Map<String, Object>> parts = new ArrayList<>(maps(object.getOrDefault("object_tree", List.of())));
            for (Map<String, Object> reported : maps(tree)) {
                Object alias = reported.get("object_type_alias");
                if (objectTypes.stream().noneMatch(t -> t.get("alias").equals(alias))) continue;
                Map<String, Object> part = parts.stream().filter(p -> p.get("object_type_alias").equals(alias)).findFirst()
                        .orElseGet(() -> {
                            Map<String, Object> added = map("id", nextId++, "object_type_alias", alias);
                            parts.add(added);
                            return added;
                        });
                reported.forEach((key, value) -> {
                    if (value != null && !key.equals("object_type_alias")) part.put(key, value);
                });
                if ("battery".equals(alias)) {
                    for (String key : List.of("range", "remaining_capacity", "nominal_capacity", "charging_cycles")) {
                        if (part.get(key) != null) object.put(key, part.get(key));
                    }
                    Double remaining = number(part.get("remaining_capacity"));
                    Double nominal = number(part.get("nominal_capacity"));
                    if (remaining != null && nominal != null && nominal > 0) object.put("state_of_charge", 100 * remaining / nominal);
                }
            }
            object.put("object_tree", parts);
            object.put("diagnosed", true);
            object.put("diagnosed_at", DATE.format(Instant.now()));
        }
        return objectDto(object);
    }

    private Object removeUserFromObject() {
        Integer caller = integer(me(), "id");
        Map<String, Object> object = myObject(args.get(0));
        Integer removed = Integer.valueOf(args.get(1));
        List<Integer> objectUsers = users(object);
        if (!objectUsers.contains(removed) || !users.containsKey(removed)) throw notFound("That user does not use this e-bike");
        if (!caller.equals(removed) && !objectUsers.get(0).equals(caller)) throw forbidden("Only the owner can remove other users");
        objectUsers.remove(removed);
        return userDto(users.get(removed));
    }

    private List<Map<String, Object>> activeErrors(Map<String, Object> object) {
        return objectErrors.stream().filter(e -> e.get("objects_id").equals(object.get("id"))
                && "ACTIVE".equals(e.get("error_status"))).toList();
    }

    private Object activeError(Map<String, Object> object, String code) {
        return activeErrors(object).stream().filter(e -> code.equals(e.get("error_code"))).findFirst()
                .orElseThrow(() -> notFound("Error " + code + " is not active on this e-bike"));
    }

    /** The codes sent are the e-bike's active errors now: new ones open, the others are solved. */
    private Object reportErrors(Map<String, Object> object) {
        Map<String, Object> body = body();
        expect(body.get("error_code") instanceof List<?>, "error_code", body.get("error_code"), "The error codes are required");
        validated();
        // Code 0 is the bike's status with no error
        List<String> codes = ((List<?>) body.get("error_code")).stream().map(Backend::text).filter(code -> !code.equals("0")).toList();
        for (Map<String, Object> error : activeErrors(object)) {
            if (!codes.contains(str(error, "error_code"))) error.put("error_status", "SOLVED");
        }
        for (String code : codes) {
            if (activeErrors(object).stream().anyMatch(e -> code.equals(e.get("error_code")))) continue;
            Map<String, Object> known = asMap(errorCatalogue.getOrDefault(code, Map.of()));
            objectErrors.add(map("id", nextId++, "alias", known.getOrDefault("alias", "E" + code),
                    "title", known.getOrDefault("title", "Error " + code), "description", known.get("description"),
                    "error_code", code, "error_date", DATE.format(Instant.now()), "error_status", "ACTIVE",
                    "latitude", body.get("latitude"), "longitude", body.get("longitude"), "objects_id", object.get("id")));
        }
        return activeErrors(object);
    }

    // Requests, answers and checks, shared with Rides

    /** Matches the method and the path after /api/v1/; "*" takes one segment into args. */
    boolean on(String method, String pattern) {
        if (!request.method().equals(method)) return false;
        String[] parts = pattern.isEmpty() ? new String[0] : pattern.split("/");
        if (parts.length != segments.size()) return false;
        List<String> taken = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals("*")) taken.add(segments.get(i));
            else if (!parts[i].equals(segments.get(i))) return false;
        }
        args = taken;
        return true;
    }

    String arg(int index) {
        return args.get(index);
    }

    Map<String, Object> body() {
        if (request.body().length == 0) return new LinkedHashMap<>();
        Object parsed = parse(new String(request.body(), java.nio.charset.StandardCharsets.UTF_8));
        if (!(parsed instanceof Map)) throw new Fail(400, "BAD_REQUEST", List.of(message("A JSON object is expected")));
        return asMap(parsed);
    }

    Map<String, Part> multipart() {
        String type = request.header("content-type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!boundary.find()) throw new Fail(400, "BAD_REQUEST", List.of(message("A multipart body is expected")));
        Map<String, Part> parts = new LinkedHashMap<>();
        try (MultipartReader reader = new MultipartReader(new Buffer().write(request.body()), boundary.group(1))) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(disposition);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                if (name.find()) {
                    parts.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                            String.valueOf(part.headers().get("Content-Type")), part.body().readByteArray()));
                }
            }
        } catch (IOException e) {
            throw new Fail(400, "BAD_REQUEST", List.of(message("The multipart body cannot be read")));
        }
        return parts;
    }

    /** Adds a field error; validated() then answers 400 with all of them. */
    void expect(boolean ok, String param, Object value, String msg) {
        if (!ok) problems.add(map("location", "body", "param", param, "value", value, "msg", msg));
    }

    void validated() {
        if (!problems.isEmpty()) {
            List<Map<String, Object>> found = new ArrayList<>(problems);
            problems.clear();
            throw new Fail(400, "VALIDATION_ERROR", found);
        }
    }

    /** The list's page from the offset and limit query parameters. */
    Page page(List<?> all, Integer defaultLimit) {
        String offset = request.url().queryParameter("offset");
        String limit = request.url().queryParameter("limit");
        int from = Math.min(all.size(), offset == null ? 0 : Integer.parseInt(offset));
        int size = limit == null ? (defaultLimit == null ? all.size() : defaultLimit) : Integer.parseInt(limit);
        return new Page(all.subList(from, Math.min(all.size(), from + size)), all.size());
    }

    int newId() {
        return nextId++;
    }

    static Fail notFound(String msg) {
        return new Fail(404, "NOT_FOUND", List.of(message(msg)));
    }

    static Fail forbidden(String msg) {
        return new Fail(403, "FORBIDDEN", List.of(message(msg)));
    }

    private static Map<String, Object> message(String msg) {
        return map("msg", msg);
    }

    private static Response ok(Object data) {
        int total = data instanceof Page page ? page.total() : data instanceof List<?> list ? list.size() : 1;
        return json(200, map("status", 200, "code", "OK", "success", true,
                "data", data instanceof Page page ? page.items() : data, "total", total));
    }

    private static Response json(int status, Object body) {
        return new Response(status, "application/json; charset=utf-8", BackendStandIn.utf8(toJson(body)));
    }

    static String toJson(Object value) {
        return JSON.toJson(clean(value));
    }

    private static Object parse(String json) {
        try {
            return JSON.fromJson(json);
        } catch (IOException e) {
            throw new Fail(400, "BAD_REQUEST", List.of(message("The body is not JSON")));
        }
    }

    /** Whole numbers are written without a fraction, as the app's Int fields expect. */
    private static Object clean(Object value) {
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            map.forEach((key, item) -> copy.put(key.toString(), clean(item)));
            return copy;
        }
        if (value instanceof List<?> list) return list.stream().map(Backend::clean).collect(Collectors.toList());
        if (value instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return d.longValue();
        return value;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object value) {
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    /** A JSON value as text: 384.0 becomes "384". */
    static String text(Object value) {
        if (value instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return value == null ? null : value.toString();
    }

    static String str(Map<String, Object> map, String key) {
        return text(map.get(key));
    }

    static Double number(Object value) {
        if (value instanceof Number n) return n.doubleValue();
        try {
            return value == null ? null : Double.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Integer integer(Map<String, Object> map, String key) {
        Double value = number(map.get(key));
        return value == null ? null : (int) Math.round(value);
    }

    /** A date or time the app sent, in any usual form, as the API writes dates. */
    static String date(Object value) {
        Instant instant = instant(value);
        return instant == null ? null : DATE.format(instant);
    }

    static String format(Instant instant) {
        return DATE.format(instant);
    }

    static Instant instant(Object value) {
        if (value == null) return null;
        if (value instanceof Number n) return Instant.ofEpochMilli(n.longValue());
        String digits = value.toString().replaceAll("\\D", "");
        if (value.toString().matches("\\d{10,13}")) {
            return Instant.ofEpochMilli(Long.parseLong(digits) * (digits.length() == 10 ? 1000 : 1));
        }
        if (digits.length() < 8) return null;
        if (digits.length() < 14) digits = (digits + "000000").substring(0, 14);
        LocalDateTime time = LocalDateTime.parse(digits.substring(0, 14), DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        String millis = digits.length() > 14 ? (digits.substring(14) + "00").substring(0, 3) : "0";
        return time.toInstant(ZoneOffset.UTC).plusMillis(Long.parseLong(millis));
    }

    private static String extension(String fileName) {
        return fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
    }
}
