package renlarex.localplay;

/**
 * This class represents a format used by YouTube.
 */

public class Format {

	protected int mId;

	/**
	 * Create a new Format with a given format string.
	 * 
	 * @param pFormatString
	 *            The format string (e.g. "37/1920x1080/9/0/115").
	 */
	public Format(String pFormatString) {
		// Only the text before the first slash is parsed; for "37/1920x1080/9/0/115" mId is 37. A
		// non-numeric prefix throws NumberFormatException.
		mId = Integer.parseInt(pFormatString.split("/")[0]);
	}

	/**
	 * Create a new Format with a given format Id.
	 * 
	 * @param pId
	 *            The format Id (e.g. 22).
	 */
	public Format(int pId) {
		mId = pId;
	}

	/**
	 * Get the id of this format.
	 * 
	 * @return The id of this format.
	 */
	public int getId() {
		return mId;
	}

	/**
	 * Compare this format to another format.
	 * 
	 * @param pObject
	 *            The object to compare to.
	 * @return true if the Ids match, false otherwise.
	 */
	@Override
	public boolean equals(Object pObject) {
		// A null argument fails instanceof, so the result is false.
		return pObject instanceof Format && ((Format) pObject).mId == mId;
	}

	/**
	 * Formats that are equal by id share a hash code.
	 */
	@Override
	public int hashCode() {
		return mId;
	}

}
