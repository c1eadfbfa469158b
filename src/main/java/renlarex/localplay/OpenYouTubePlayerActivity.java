/*
 * Sets up a title-less full-screen window whose only content is a VideoView, then starts playing
 * the address taken from the intent data.
 */
package renlarex.localplay;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

/**
 * Plays a server video full screen. It is started with the data "file://" followed by the video's
 * http address, and keeps that address in a FIleId.
 */
public class OpenYouTubePlayerActivity extends Activity {

	protected VideoView mVideoView;
	protected YouTubeId mVideoId;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mVideoView = new VideoView(this);
		setContentView(mVideoView);

		mVideoId = new FIleId(getIntent().getData().toString().substring("file://".length()));
		mVideoView.setVideoURI(Uri.parse(mVideoId.getId()));
		mVideoView.start();
	}
}
