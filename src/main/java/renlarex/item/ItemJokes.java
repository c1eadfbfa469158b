/*
 * Holds one joke as an id string and a description string, set by a constructor or by the setters.
 */
package renlarex.item;

public class ItemJokes {

	private String JokesId;

	private String JokesDesc;

	public ItemJokes(String joke_id, String joke_desc) {
		this.JokesId = joke_id;
		this.JokesDesc = joke_desc;
	}

	/**
	 * Leaves the description null, so getJokesDesc returns null until setJokesDesc is called.
	 */
	public ItemJokes(String joke_id) {
		this.JokesId = joke_id;
	}

	public ItemJokes() {
	}

	public String getJokesId() {
		return JokesId;
	}

	public void setJokesId(String JokesId) {
		this.JokesId = JokesId;
	}

	public String getJokesDesc() {
		return JokesDesc;
	}

	public void setJokesDesc(String JokesDesc) {
		this.JokesDesc = JokesDesc;
	}
}
