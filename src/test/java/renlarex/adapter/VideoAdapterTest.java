/*
 * Robolectric tests of the video rows. Two videos are bookmarked, the video tab is opened, and its
 * thumbnails, share buttons, bookmark toggle and filter are tapped. Started intents are taken from
 * the shadow application. For the players, the activity is then built from the intent to check
 * what it plays.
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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.dornenix.app.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import renlarex.LocalImageHost;
import renlarex.dornenix.app.FavMainActivity;
import renlarex.favorite.VideosDatabaseHandler;
import renlarex.item.ItemVideos;
import renlarex.localplay.OpenYouTubePlayerActivity;
import renlarex.youtube.YoutubePlay;

@RunWith(RobolectricTestRunner.class)
public class VideoAdapterTest {

	/**
	 * Keeps the thumbnail loads of the rows on the local server.
	 */
	@Rule
	public LocalImageHost host = new LocalImageHost();

	private final Application app = RuntimeEnvironment.getApplication();
	private final VideosDatabaseHandler videos = new VideosDatabaseHandler(app);
	private ListView list;

	@Before
	public void openVideosTab() {
		// ItemVideos takes id, image, name, link, PId and type. The server video is added first,
		// so it is row 0 and the YouTube video is row 1.
		videos.AddtoFavoritevideo(new ItemVideos("1", "a.jpg", "Ndoa Server", "ndoa.mp4", "-", "server"));
		videos.AddtoFavoritevideo(new ItemVideos("2", "-", "Harusi Tube", "https://youtu.be/x", "M7lc1UVf-VE", "youtube"));
		FavMainActivity activity = Robolectric.buildActivity(FavMainActivity.class).setup().get();
		activity.findViewById(R.id.btnvideo).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		list = (ListView) activity.findViewById(R.id.lsv_wall);
	}

	/**
	 * Taps a row's thumbnail and returns the intent it started, removing that intent from the
	 * shadow's queue.
	 */
	private Intent tapThumbnail(int row) {
		list.getChildAt(row).findViewById(R.id.image_walllist).performClick();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void serverThumbnailPlaysItsAddressInTheServerPlayer() {
		Intent intent = tapThumbnail(0);
		assertEquals(OpenYouTubePlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("file://http://media-host.example/KenyaComedy/video/ndoa.mp4", intent.getDataString());

		// Building the player from that intent checks that it strips the prefix and calls start.
		OpenYouTubePlayerActivity player = Robolectric.buildActivity(OpenYouTubePlayerActivity.class, intent)
				.setup().get();
		VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://media-host.example/KenyaComedy/video/ndoa.mp4", shadowOf(video).getVideoURIString());
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
	}

	@Test
	public void youtubeThumbnailPlaysItsIdInTheEmbedPlayer() {
		// A YouTube video opens YoutubePlay with the PId, not the link, in the "id" extra.
		Intent intent = tapThumbnail(1);
		assertEquals(YoutubePlay.class.getName(), intent.getComponent().getClassName());
		assertEquals("M7lc1UVf-VE", intent.getStringExtra("id"));

		YoutubePlay player = Robolectric.buildActivity(YoutubePlay.class, intent).setup().get();
		WebView web = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://www.youtube.com/embed/M7lc1UVf-VE", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void rowSharesItsLinkAndTogglesItsBookmark() {
		// Share text is "Watch This Video" joined to the name with no space, then a newline and
		// the address. For a server row the address is the server path plus the stored link; for a
		// YouTube row it is the stored link unchanged.
		View row = list.getChildAt(0);
		row.findViewById(R.id.image_whatsappv).performClick();
		assertEquals("WhatsApp is not Installed", ShadowToast.getTextOfLatestToast());
		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		shadowOf(app.getPackageManager()).installPackage(whatsapp);
		row.findViewById(R.id.image_whatsappv).performClick();
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals("com.whatsapp", sent.getPackage());
		assertEquals("Watch This VideoNdoa Server\nhttp://media-host.example/KenyaComedy/video/ndoa.mp4",
				sent.getStringExtra(Intent.EXTRA_TEXT));

		list.getChildAt(1).findViewById(R.id.image_sharev).performClick();
		sent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("Watch This VideoHarusi Tube\nhttps://youtu.be/x", sent.getStringExtra(Intent.EXTRA_TEXT));
		// The general share also raises a "share" toast.
		assertEquals("share", ShadowToast.getTextOfLatestToast());

		// The first tap removes the bookmark and the second restores it. The restored row still
		// holds the bare link, not the full address.
		ImageView fav = (ImageView) row.findViewById(R.id.image_fav);
		fav.performClick();
		assertEquals("Removed from Bookmark", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.favorite, shadowOf(fav.getDrawable()).getCreatedFromResId());
		fav.performClick();
		assertEquals("Added to Bookmark", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.favorite_active, shadowOf(fav.getDrawable()).getCreatedFromResId());
		assertEquals("ndoa.mp4", videos.getFavRow("1").get(0).getVideoLink());
	}

	@Test
	public void filterMatchesNamesIgnoringCase() {
		VideoAdapter adapter = (VideoAdapter) list.getAdapter();
		// "harusi" matches "Harusi Tube" with case ignored, leaving only video "2".
		adapter.filter("harusi");
		assertEquals(1, adapter.getCount());
		assertEquals("2", adapter.getItem(0).getVideoId());
		adapter.filter("");
		assertEquals(2, adapter.getCount());
	}
}
