/*
 * Runs as a single Robolectric test. It optionally seeds bookmarks, finds the wanted activity
 * among the package's registered activities, sets it up and prints it. Then, for each tap, it
 * clicks the view, idles the main looper and reports what followed. The print walks the view tree
 * depth first, indenting two spaces per level. Each line adds what its view shows and marks views
 * that are not shown.
 */
package renlarex.dornenix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import renlarex.favorite.DatabaseHandler;
import renlarex.favorite.JokesDatabaseHandler;
import renlarex.favorite.Pojo;
import renlarex.favorite.VideosDatabaseHandler;
import renlarex.item.ItemJokes;
import renlarex.item.ItemVideos;

/**
 * The start command, not a test: {@code mvn -q test -Dtest=Launch} sets up the launcher activity
 * in Robolectric as Android would and prints its views (class, id name, text, whether shown).
 * {@code -Dactivity=<class name>} sets up that registered activity instead.
 * {@code -Dbookmarks=true} first bookmarks a wallpaper, a joke, a server video and a YouTube video
 * through the database handlers. {@code -Dtap=<id name or description>[:<n>],...} taps the n-th
 * shown view so named, one after another, and prints after each the toast it raised, the activity
 * it started (which then takes the screen) and the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Boolean.getBoolean is true only when the property reads "true", with case ignored.
		if (Boolean.getBoolean("bookmarks")) {
			new DatabaseHandler(app).AddtoFavorite(new Pojo("1", "sunset.jpg"));
			new JokesDatabaseHandler(app).AddtoFavorite(new ItemJokes("1", "<b>Bookmarked</b> joke"));
			VideosDatabaseHandler videos = new VideosDatabaseHandler(app);
			videos.AddtoFavoritevideo(new ItemVideos("1", "clip.jpg", "Server video", "clip.mp4", "-", "server"));
			// Bookmarks are added before the activity is built, so its lists find them on first
			// load.
			videos.AddtoFavoritevideo(new ItemVideos("2", "-", "YouTube video", "-", "M7lc1UVf-VE", "youtube"));
		}
		String wanted = System.getProperty("activity", FavMainActivity.class.getName());
		Activity activity = null;
		// Every registered activity is checked against the full name or against the part after a
		// dot. With several matches, the last one built is kept.
		for (ActivityInfo info : app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
			if (info.name.equals(wanted) || info.name.endsWith("." + wanted)) {
				activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class))
						.setup().get();
			}
		}
		if (activity == null) {
			throw new IllegalArgumentException("no registered activity " + wanted);
		}
		print(activity);
		// With no property set, the split yields one empty entry, which is skipped. For
		// "btnjokes:2,btnvideo", the run taps the second shown view named btnjokes, then the first
		// named btnvideo.
		for (String tap : System.getProperty("tap", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			String[] name = tap.split(":");
			// The count goes in a one-element array so each recursive call of find lowers the same
			// counter.
			View view = find(activity.getWindow().getDecorView(), name[0],
					new int[] {name.length > 1 ? Integer.parseInt(name[1]) : 1});
			if (view == null) {
				throw new IllegalArgumentException("no shown view " + tap);
			}
			// The toast count is taken before the tap, so a toast is printed only if this tap
			// raised a new one.
			int toasts = ShadowToast.shownToastCount();
			System.out.println("\n> tap " + tap);
			view.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			// Taking the intent off the shadow's queue means each start is reported once.
			Intent started = shadowOf(app).getNextStartedActivity();
			if (started != null) {
				System.out.println("started: " + started.getComponent() + " action " + started.getAction()
						+ " data " + started.getDataString() + " extras " + started.getExtras());
				// Only intents naming a component are built into the next screen. An implicit one,
				// such as a share, is only printed.
				if (started.getComponent() != null) {
					activity = Robolectric.buildActivity(
							Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
							started).setup().get();
				}
			}
			// A finished activity ends the run without printing again.
			if (activity.isFinishing()) {
				System.out.println(activity.getClass().getSimpleName() + " finished");
				return;
			}
			print(activity);
		}
	}

	private static void print(Activity activity) {
		// Idles first so that posted work, such as adapter updates, shows in the print.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("[" + activity.getClass().getName() + "]");
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID && view.getId() > 0) {
			line.append(" #").append(idName(view));
		}
		if (view instanceof TextView) {
			line.append(" \"").append(((TextView) view).getText()).append('"');
		} else if (view instanceof ImageView) {
			ImageView image = (ImageView) view;
			// Only drawables built from a resource have a positive id to name.
			if (image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() > 0) {
				line.append(" @drawable/").append(view.getResources()
						.getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()));
			}
			// This is shown only while the loader has a load registered for the view. The trailing
			// size is cut off, so a key ending in "_100x200" prints as the bare address.
			if (ImageLoader.getInstance().isInited() && ImageLoader.getInstance().getLoadingUriForView(image) != null) {
				// The loader keys a view's load by its address and the view's size: "<address>_WxH".
				line.append(" loading ").append(ImageLoader.getInstance().getLoadingUriForView(image)
						.replaceFirst("_\\d+x\\d+$", ""));
			}
		} else if (view instanceof WebView) {
			WebView web = (WebView) view;
			line.append(shadowOf(web).getLastLoadedUrl() != null ? " url " + shadowOf(web).getLastLoadedUrl()
					: shadowOf(web).getLastLoadData() != null ? " html " + html(shadowOf(web).getLastLoadData())
					: "");
		} else if (view instanceof VideoView) {
			line.append(" video ").append(shadowOf((VideoView) view).getVideoURIString());
		}
		if (view.getContentDescription() != null) {
			line.append(" (").append(view.getContentDescription()).append(')');
		}
		System.out.println(line.append(view.isShown() ? "" : " [hidden]"));
		// A WebView is a ViewGroup, but its internal children are left out.
		if (view instanceof ViewGroup && !(view instanceof WebView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}

	/** The page as a WebView reads loadData's data: base64 decoded, else as URL syntax. */
	private static String html(ShadowWebView.LoadData data) {
		// Data that is not base64 is cut at the first '#' and then percent-decoded, so "a%20b#c"
		// gives "a b".
		return "base64".equals(data.encoding)
				? new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8)
				: Uri.decode(data.data.split("#", 2)[0]);
	}

	private static String idName(View view) {
		// Ids outside the app's resources make the lookup throw, and the bare number is printed
		// instead.
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return String.valueOf(view.getId());
		}
	}

	/** The n-th shown view, in tree order, whose id name or description is name; n counts down. */
	private static View find(View view, String name, int[] n) {
		// Each shown view whose positive id name or content description equals the name lowers the
		// counter. The view that brings it to zero is returned, so with n of 2 the first match is
		// passed over. Children are searched in order after their parent.
		if (view.isShown() && (view.getId() > 0 && idName(view).equals(name)
				|| name.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription()))
				&& --n[0] == 0) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), name, n);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
