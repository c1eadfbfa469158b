/*
 * Checks that Format takes its id from the text before the first slash, compares by id alone, and
 * refuses a non-numeric id.
 */
package renlarex.localplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class FormatTest {

	@Test
	public void formatStringGivesTheIdBeforeTheFirstSlashAndEqualsGoesById() {
		Format hd = new Format("37/1920x1080/9/0/115");
		assertEquals(37, hd.getId());
		// Equal although the size fields are absent, as only id 37 is compared.
		assertEquals(new Format(37), hd);
		assertNotEquals(new Format(22), hd);
		assertNotEquals(hd, null);
	}

	@Test(expected = NumberFormatException.class)
	public void formatStringWithoutANumberIsRefused() {
		new Format("hd/1920x1080");
	}
}
