package astrology.astroproject.astroproject1;

/**
 * The YouTube API key that youtube_palyer initializes its player with.
 */
public class YouTubeConfig {

    private static final String API_KEY = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";

    public static String getApi() {
        return API_KEY;
    }
}
