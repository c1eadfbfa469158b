/*
 * Checks the about screen: its toolbar title, the HTML given to its WebView, and that the home
 * item finishes the activity.
 */
package renlarex.dornenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.webkit.WebView;

import com.dornenix.app.R;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void showsTheAboutTextUnderItsToolbarAndUpGoesBack() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("About", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
		// A WebView reads loadData's data as URL syntax unless it is base64, which would end the
		// page at the '#' of the style's colour.
		ShadowWebView.LoadData data = shadowOf((WebView) activity.findViewById(R.id.textView1)).getLastLoadData();
		assertEquals("base64", data.encoding);
		// Decodes the base64 data as UTF-8 so the test can look for the style rule and the body
		// text.
		String html = new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8);
		assertTrue(html.contains("body{color: #656565;"));
		assertTrue(html.contains("<body>Dornenix App"));

		// Clicking the home menu item goes through the activity's menu handling, which must finish
		// it.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
