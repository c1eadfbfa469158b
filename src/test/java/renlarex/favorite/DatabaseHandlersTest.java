/*
 * Robolectric tests of the three bookmark handlers' add, list, look-up and remove calls, and of
 * the shared DatabaseManager's open and close guards.
 */
package renlarex.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renlarex.item.ItemJokes;
import renlarex.item.ItemVideos;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlersTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void wallpapersAreAddedListedLookedUpAndRemovedWithTheirDuplicates() {
		DatabaseHandler db = new DatabaseHandler(app);
		db.AddtoFavorite(new Pojo("1", "a.jpg"));
		db.AddtoFavorite(new Pojo("2", "b.jpg"));
		// Adding the same bookmark twice stores two rows, so three are listed.
		db.AddtoFavorite(new Pojo("2", "b.jpg"));
		assertEquals(3, db.getAllData().size());
		assertEquals("a.jpg", db.getFavRow("1").get(0).getwallimg());
		assertTrue(db.getFavRow("9").isEmpty());

		// Removal needs only the id and drops every row with it: both copies of "2" go, leaving
		// "1".
		db.RemoveFav(new Pojo("2"));
		assertEquals(1, db.getAllData().size());
		assertEquals("1", db.getAllData().get(0).getwallid());
	}

	@Test
	public void jokesAreAddedLookedUpAndRemoved() {
		JokesDatabaseHandler db = new JokesDatabaseHandler(app);
		db.AddtoFavorite(new ItemJokes("5", "text"));
		assertEquals("text", db.getFavRow("5").get(0).getJokesDesc());
		assertEquals(1, db.getAllData().size());
		db.RemoveFav(new ItemJokes("5"));
		assertTrue(db.getAllData().isEmpty());
	}

	@Test
	public void videosKeepEveryFieldInItsPlace() {
		VideosDatabaseHandler db = new VideosDatabaseHandler(app);
		db.AddtoFavoritevideo(new ItemVideos("1", "img", "name", "link", "pid", "server"));
		ItemVideos video = db.getFavRow("1").get(0);
		// Joining the five fields shows that each is read back from the place it was written to.
		assertEquals("img name link pid server", video.getVideoImage() + " " + video.getVideoName() + " "
				+ video.getVideoLink() + " " + video.getVideoPId() + " " + video.getVideoType());
		assertEquals(1, db.getAllData().size());
		db.RemoveFav(video);
		assertTrue(db.getFavRow("1").isEmpty());
	}

	@Test
	public void managerOpensOnceAndClosesOnce() {
		// The manager is one shared instance, so the test closes it first to start from a known
		// state.
		DatabaseHandler.DatabaseManager manager = DatabaseHandler.DatabaseManager.INSTANCE;
		manager.closeDatabase();
		assertTrue(manager.isDatabaseClosed());
		// A second init leaves it open, and a second close leaves it closed without failing.
		manager.init(app);
		manager.init(app);
		assertFalse(manager.isDatabaseClosed());
		manager.closeDatabase();
		manager.closeDatabase();
		assertTrue(manager.isDatabaseClosed());
	}
}
