/*
 * Robolectric tests of the jokes rows reached through the bookmarks screen. Each test bookmarks
 * jokes through JokesDatabaseHandler, opens the jokes tab, and exercises its first row or its
 * adapter. They check sharing, toggling the bookmark and filtering.
 */
package renlarex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dornenix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import renlarex.dornenix.app.FavMainActivity;
import renlarex.favorite.JokesDatabaseHandler;
import renlarex.item.ItemJokes;

@RunWith(RobolectricTestRunner.class)
public class JokesAdapterTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final JokesDatabaseHandler jokes = new JokesDatabaseHandler(app);

	/**
	 * Sets up the bookmarks activity and taps the jokes button. It then idles the main looper so
	 * the fragment swap and list layout finish before the list is read.
	 */
	private ListView jokesTab() {
		FavMainActivity activity = Robolectric.buildActivity(FavMainActivity.class).setup().get();
		activity.findViewById(R.id.btnjokes).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) activity.findViewById(R.id.lsv_wall);
	}

	@Test
	public void rowSharesItsPlainTextAndTogglesItsBookmark() {
		// The stored text carries markup, and shares must send it without the tags.
		jokes.AddtoFavorite(new ItemJokes("1", "<i>Knock</i> knock"));
		View row = jokesTab().getChildAt(0);

		// With no messaging package installed, the tap only toasts. Once that package is
		// registered with the shadow package manager, the same tap starts a send aimed at it.
		row.findViewById(R.id.image_whatsapp).performClick();
		assertEquals("WhatsApp is not Installed", ShadowToast.getTextOfLatestToast());
		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		shadowOf(app.getPackageManager()).installPackage(whatsapp);
		row.findViewById(R.id.image_whatsapp).performClick();
		assertSent(shadowOf(app).getNextStartedActivity(), "com.whatsapp");
		// The general share sends the same text with no target package.
		row.findViewById(R.id.image_share).performClick();
		assertSent(shadowOf(app).getNextStartedActivity(), null);

		ImageView fav = (ImageView) row.findViewById(R.id.image_fav);
		// The row starts bookmarked, so the first tap removes it and shows the plain icon. The
		// second tap adds it back with its original markup.
		fav.performClick();
		assertEquals("Removed from Bookmark", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.favorite, shadowOf(fav.getDrawable()).getCreatedFromResId());
		assertTrue(jokes.getFavRow("1").isEmpty());
		fav.performClick();
		assertEquals("Added to Bookmark", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.favorite_active, shadowOf(fav.getDrawable()).getCreatedFromResId());
		assertEquals("<i>Knock</i> knock", jokes.getFavRow("1").get(0).getJokesDesc());
	}

	private static void assertSent(Intent intent, String packageName) {
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertEquals(packageName, intent.getPackage());
		assertEquals("Knock knock", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void filterMatchesTextIgnoringCaseAndEmptyRestoresAll() {
		jokes.AddtoFavorite(new ItemJokes("1", "A Lion walks"));
		jokes.AddtoFavorite(new ItemJokes("2", "A fish swims"));
		JokesAdapter adapter = (JokesAdapter) jokesTab().getAdapter();

		// "LION" matches "A Lion walks" with case ignored, leaving only joke "1". An empty filter
		// brings both back.
		adapter.filter("LION");
		assertEquals(1, adapter.getCount());
		assertEquals("1", adapter.getItem(0).getJokesId());
		adapter.filter("");
		assertEquals(2, adapter.getCount());
	}
}
