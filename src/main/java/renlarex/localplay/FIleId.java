package renlarex.localplay;

/**
 * Stores a file id.
 * 
 * @see VideoId
 * @see PlaylistId
 */
public class FIleId extends YouTubeId {
	/**
	 * Adds nothing to YouTubeId; the subclass only marks the kind of id.
	 */
	public FIleId(String pId) {
		super(pId);
	}

}
