package renlarex.localplay;

/**
 * Stores the Id of a YouTube playlist.
 * 
 * @see FIleId
 * @see VideoId
 */
public class PlaylistId extends YouTubeId {
	/**
	 * Adds nothing to YouTubeId; the subclass only marks the kind of id.
	 */
	public PlaylistId(String pId) {
		super(pId);
	}
}
