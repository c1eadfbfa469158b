/*
 * Collects the server URLs, the download folder and the JSON key names used to fetch and parse
 * jokes, wallpapers and videos.
 */
package renlarex.util;

import java.io.Serializable;

public class Constant implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String TEXT_URL = "http://comedy-api.example/KenyaComedy/api.php?jokes";
	public static final String WALLPAPER_URL = "http://comedy-api.example/KenyaComedy/api.php?wallpaper";

	public static final String SERVER_URL = "http://comedy-api.example/KenyaComedy/";
	/**
	 * Derived from SERVER_URL, as are the video paths, so changing the server moves them all
	 * together.
	 */
	public static final String SERVER_IMAGE_PATH = SERVER_URL + "wallpaper/";

	public static final String DOWNLOAD_SDCARD_PATH_WALLPAPER = "/AppFunApp";
	/**
	 * TEXT_ID, WALL_ID and VIDEO_ID all equal "id", so items of each kind read their id from the
	 * same key.
	 */
	public static final String TEXT_ID = "id";
	public static final String TEXT_DESC = "joks";

	public static final String WALL_ID = "id";
	public static final String WALL_IMAGE = "name";
//VIDEOS

	public static final String VIDEO_URL = "http://comedy-api.example/KenyaComedy/api.php?video";

	public static final String VIDEO_PATH = SERVER_URL + "video/";
	public static final String VIDEO_IMAGE_PATH = SERVER_URL + "video/image/";

	public static final String YOUTUBE_IMAGE_FRONT = "http://img.youtube.com/vi/";
	public static final String YOUTUBE_IMAGE_BACK = "/hqdefault.jpg";

	public static final String YOUTUBE_SMALL_IMAGE_BACK = "/default.jpg";

	/**
	 * ARRAY_NAME, ARRAY_VIDEO and ARRAY_NAMETEXT all hold "fun_app", so each kind of response is
	 * looked up under the same array key.
	 */
	public static final String ARRAY_NAME = "fun_app";

	public static final String ARRAY_VIDEO = "fun_app";

	public static final String VIDEO_ID = "id";
	public static final String VIDEO_NAME = "name";
	public static final String VIDEO_LINK = "link";
	public static final String VIDEO_TYPE = "type";
	public static final String VIDEO_PID = "video_id";
	public static final String VIDEO_IMAGE = "image";

	public static final String ARRAY_NAMETEXT = "fun_app";

}
