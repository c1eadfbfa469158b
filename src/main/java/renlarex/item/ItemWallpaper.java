/*
 * Holds one wallpaper's id and image string, and both stay null until their setters are called.
 */
package renlarex.item;

public class ItemWallpaper {

	private String WallId;

	private String WallImage;

	public String getWallId() {
		return WallId;
	}

	public void setWallId(String WallId) {
		this.WallId = WallId;
	}

	public String getWallImage() {
		return WallImage;
	}

	public void setWallImage(String WallImage) {
		this.WallImage = WallImage;
	}
}
