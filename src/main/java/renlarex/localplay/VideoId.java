package renlarex.localplay;

/**
 * Stores the video id of a YouTube video.
 * 
 * @see FIleId
 * @see PlaylistId
 */
public class VideoId extends YouTubeId {
	/**
	 * Adds nothing to YouTubeId; the subclass only marks the kind of id.
	 */
	public VideoId(String pId) {
		super(pId);
	}
}
