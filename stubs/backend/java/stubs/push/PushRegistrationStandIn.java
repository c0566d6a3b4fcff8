/*
 * Stand-in for the device's push registration (Firebase Cloud Messaging, which Google Play
 * services answers on a phone; neither is here): a Robolectric shadow of FirebaseMessaging that
 * gives the app's instance a registration token of its own when the app asks for it. The rest of
 * Firebase Messaging is the served package. A test turns it on with
 * @Config(shadows = [PushRegistrationStandIn::class]).
 */
package stubs.push;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseMessaging.class)
public class PushRegistrationStandIn {

    private final String token = "push-" + UUID.randomUUID();

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
