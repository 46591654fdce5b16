package astrology.astroproject.astroproject1;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session, kept in the app's SharedPreferences.
 */
public class SessionMaintance {

    SharedPreferences sharedPreferences;

    public SessionMaintance(Context context) {
        sharedPreferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    // the user's mail, "" when none is kept
    public String get_usermail_id() {
        return sharedPreferences.getString("usermail_id", "");
    }
}
