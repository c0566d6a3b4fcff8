/*
 * Stand-in for Strava's OAuth sign-in page (https://www.strava.com/oauth/mobile/authorize), a
 * sign-in service that is not rebuilt here, for the tests: the rider signs in there and allows the
 * app, and the page sends the browser on to the app's redirect URI with a new authorization code
 * and the request's state, as the OAuth 2.0 code flow does. A request that asks for no code, or
 * names no client, is sent back with an error instead.
 */
package stubs.backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import okhttp3.HttpUrl;

public final class StravaSignInStandIn {

    private StravaSignInStandIn() {
    }

    /** The address the browser goes on to once the rider allows the app's authorization request. */
    public static String allow(String authorizationRequest) {
        HttpUrl request = HttpUrl.parse(authorizationRequest);
        String redirect = request.queryParameter("redirect_uri");
        boolean valid = "code".equals(request.queryParameter("response_type")) && request.queryParameter("client_id") != null;
        String answer = valid ? "code=" + UUID.randomUUID() : "error=invalid_request";
        String state = request.queryParameter("state");
        return redirect + (redirect.contains("?") ? "&" : "?") + answer
                + (state == null ? "" : "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8));
    }
}
