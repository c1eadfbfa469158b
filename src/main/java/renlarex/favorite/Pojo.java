/*
 * Holds the two strings DatabaseHandler stores per favorite row: getwallid maps to the fid column
 * and getwallimg to fimg, and unset fields stay null.
 */
package renlarex.favorite;

public class Pojo {
	
	private String wallid;
	private String wallimg;	

	public Pojo(String idd, String imgg){		
		this.wallid = idd;
		this.wallimg = imgg;		
	}

	public Pojo() {
	}

	public Pojo(String id) {		
		this.wallid = id;
	}

	public String getwallid() {
		return this.wallid;
	}
	
	public void setwallid(String id) {		
		this.wallid = id;
	}
	
	public String getwallimg() {
		return this.wallimg;
	}	
	
	public void setwallimg(String image) {		
		this.wallimg = image;
	}
	
}
