/*
 * Builds a WebView as the whole screen and loads the embed address with the intent's "id" extra
 * appended.
 */
package renlarex.youtube;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays the YouTube video whose id comes in the extra "id", in YouTube's embed player.
 */
public class YoutubePlay extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// The embed player needs JavaScript.
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		// A missing extra is null, which concatenation turns into the text "null".
		webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("id"));
	}
}
