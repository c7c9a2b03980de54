package uv.app.config;

/**
 * App-wide state: the user's profile, the launcher badge count and the lottery games shown as
 * tabs on the main screen.
 */
public class AppConfig {
    public static final String KEY_FNAME = "fname";
    public static final String KEY_LNAME = "lname";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_VERIFIED = "verified";

    public static int badge_count = 0;
    /** 1 once the profile form has been filled in. */
    public static int VERIFIED = 0;
    public static String FNAME, LNAME, EMAIL, COUNTRY;
    public static int FLAGUS = 0;
    public static int UID = 0;
    /** The push registration id; nothing registers one yet, so it stays null. */
    public static String REGID;

    /** One tab per game; its draws are under the same name in res/raw/draws.json. */
    public static final String[] GAMES = {"Pick 5", "Classic 6", "Power 5+1", "Star 5+2"};
    /** White-ball and red-ball counts of each game in GAMES. */
    public static final int[] COUNT_WT = {5, 6, 5, 5};
    public static final int[] COUNT_RD = {0, 0, 1, 2};
}
