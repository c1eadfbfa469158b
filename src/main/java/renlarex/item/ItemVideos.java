/*
 * Holds the six string fields of one video entry, filled by the six-argument constructor or by the
 * setters. The no-argument form leaves all of them null.
 */
package renlarex.item;

public class ItemVideos {
	private String VideoId, VideoName, VideoLink, VideoType, VideoPId, VideoImage;

	/**
	 * The argument order is id, image, name, link, pid, type, which differs from the field
	 * declaration order. A call such as new ItemVideos(a, b, c, d, e, f) gives getVideoImage() b
	 * and getVideoType() f.
	 */
	public ItemVideos(String vid, String vimg, String vname, String vlink, String vpid, String vtype) {
		this.VideoId = vid;
		this.VideoImage = vimg;
		this.VideoName = vname;
		this.VideoLink = vlink;
		this.VideoPId = vpid;
		this.VideoType = vtype;

	}

	public ItemVideos() {
	}

	public String getVideoId() {
		return VideoId;
	}

	public void setVideoId(String VideoId) {
		this.VideoId = VideoId;
	}

	public String getVideoName() {
		return VideoName;
	}

	public void setVideoName(String VideoName) {
		this.VideoName = VideoName;
	}

	public String getVideoLink() {
		return VideoLink;
	}

	public void setVideoLink(String VideoLink) {
		this.VideoLink = VideoLink;
	}

	public String getVideoType() {
		return VideoType;
	}

	public void setVideoType(String VideoType) {
		this.VideoType = VideoType;
	}

	public String getVideoPId() {
		return VideoPId;
	}

	public void setVideoPId(String VideoPId) {
		this.VideoPId = VideoPId;
	}

	public String getVideoImage() {
		return VideoImage;
	}

	public void setVideoImage(String VideoImage) {
		this.VideoImage = VideoImage;
	}

}
