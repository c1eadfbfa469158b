/*
 * Holds one id string, set by the constructor and read through getId; subclasses share mId.
 */
package renlarex.localplay;

/**
 * Holds the id of something the player plays: a video, a playlist or a file address.
 * 
 * @see VideoId
 * @see PlaylistId
 * @see FIleId
 */
public class YouTubeId {

	protected String mId;

	public YouTubeId(String pId) {
		mId = pId;
	}

	public String getId() {
		return mId;
	}
}
