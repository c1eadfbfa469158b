/*
 * Robolectric tests of the bookmarks activity. Switching tabs swaps the fragment in its container
 * and restyles the three buttons, and the up arrow finishes the activity. Each tab lists what the
 * database handlers hold. The image host rule keeps loads local and records the addresses the
 * wallpaper and video lists ask for.
 */
package renlarex.dornenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dornenix.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import renlarex.LocalImageHost;
import renlarex.favorite.DatabaseHandler;
import renlarex.favorite.JokesDatabaseHandler;
import renlarex.favorite.Pojo;
import renlarex.favorite.VideosDatabaseHandler;
import renlarex.item.ItemJokes;
import renlarex.item.ItemVideos;

@RunWith(RobolectricTestRunner.class)
public class FavMainActivityTest {

	@Rule
	public LocalImageHost host = new LocalImageHost();

	/**
	 * There is one controller per test, so a test can pause and resume the same activity it set
	 * up.
	 */
	private final ActivityController<FavMainActivity> controller =
			Robolectric.buildActivity(FavMainActivity.class);

	@Test
	public void tabsShowTheirListAndMarkTheChosenButton() {
		FavMainActivity activity = controller.setup().get();
		assertEquals("Bookmarks", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
		// The wallpaper tab is shown first. The chosen button gets the selected background and
		// white text; the other two get the normal background and black text.
		assertShows(activity, FavoriteWallFragment.class, R.id.btnwall, R.id.btnjokes, R.id.btnvideo);

		tap(activity, R.id.btnjokes);
		assertShows(activity, FavoriteJokesFragment.class, R.id.btnjokes, R.id.btnwall, R.id.btnvideo);
		tap(activity, R.id.btnvideo);
		assertShows(activity, FavoriteVideosFragment.class, R.id.btnvideo, R.id.btnwall, R.id.btnjokes);
		tap(activity, R.id.btnwall);
		assertShows(activity, FavoriteWallFragment.class, R.id.btnwall, R.id.btnjokes, R.id.btnvideo);
	}

	@Test
	public void upArrowActsAsBack() {
		FavMainActivity activity = controller.setup().get();
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		// The toolbar's navigation button is its ImageButton child, and clicking it must finish
		// the activity as back does.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void wallpapersListLoadsEachBookmarkedImageFromTheServer() throws Exception {
		// The wallpaper is bookmarked before setup, so the list's first resume already finds it.
		new DatabaseHandler(RuntimeEnvironment.getApplication()).AddtoFavorite(new Pojo("7", "sunset.jpg"));
		FavMainActivity activity = controller.setup().get();

		assertEquals(1, list(activity).getChildCount());
		// Images load off the main thread, so the test waits until the host records the server
		// image path followed by the file name.
		assertTrue(LocalImageHost.await(() -> host.requests
				.contains("http://comedy-api.example/KenyaComedy/wallpaper/sunset.jpg")));
	}

	@Test
	public void jokesListRendersBookmarkedJokesAndReloadsOnResume() {
		JokesDatabaseHandler jokes = new JokesDatabaseHandler(RuntimeEnvironment.getApplication());
		jokes.AddtoFavorite(new ItemJokes("1", "<b>Knock</b> knock"));
		FavMainActivity activity = controller.setup().get();
		tap(activity, R.id.btnjokes);
		assertEquals("Knock knock", text(list(activity).getChildAt(0), R.id.webView_desc));

		// This joke is added after the list is shown. Pausing and resuming reloads the list
		// through onResume, and idling lets it settle, so the count goes from one to two.
		jokes.AddtoFavorite(new ItemJokes("2", "Second"));
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, list(activity).getAdapter().getCount());
	}

	@Test
	public void videosListShowsNamesAndReportsAFailedThumbnail() throws Exception {
		// The thumbnail name holds a space, which the request carries as "%20".
		new VideosDatabaseHandler(RuntimeEnvironment.getApplication())
				.AddtoFavoritevideo(new ItemVideos("3", "my clip.jpg", "Ndoa", "ndoa.mp4", "-", "server"));
		FavMainActivity activity = controller.setup().get();
		tap(activity, R.id.btnvideo);
		ListView list = list(activity);
		assertEquals("Ndoa", text(list.getChildAt(0), R.id.webView_descv));

		// The host answers 404, so the load fails. The adapter then toasts "Input/Output error"
		// and hides the row's loading view.
		assertTrue(LocalImageHost.await(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals("Input/Output error", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.loading).getVisibility());
		assertTrue(host.requests.contains("http://media-host.example/KenyaComedy/video/image/my%20clip.jpg"));
	}

	/**
	 * Idling after the click lets the fragment swap complete before the views are read.
	 */
	private static void tap(FavMainActivity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView list(FavMainActivity activity) {
		return (ListView) activity.findViewById(R.id.lsv_wall);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void assertShows(FavMainActivity activity, Class<?> fragment, int chosen, int... others) {
		assertEquals(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.fragment1).getClass());
		assertButton(activity, chosen, R.drawable.selected_btn, R.color.white);
		for (int other : others) {
			assertButton(activity, other, R.drawable.normal_btn, R.color.black);
		}
	}

	/**
	 * Compares the drawable resource the background was built from and the resolved text colour.
	 */
	private static void assertButton(FavMainActivity activity, int id, int background, int color) {
		Button button = (Button) activity.findViewById(id);
		assertEquals(background, shadowOf(button.getBackground()).getCreatedFromResId());
		assertEquals(activity.getResources().getColor(color), button.getCurrentTextColor());
	}
}
