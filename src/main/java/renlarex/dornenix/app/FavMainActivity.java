/*
 * Hosts the bookmarks screen: a toolbar with an up arrow, a banner ad, and three tab buttons that
 * swap favorites fragments into the R.id.fragment1 container. The wallpaper fragment is shown
 * first. Each click replaces the container's fragment and restyles the buttons, so the chosen one
 * uses selected_btn with white text and the other two use normal_btn with black text. The buttons
 * and fragmentManager are fields because the click listeners read them after onCreate returns.
 */
package renlarex.dornenix.app;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dornenix.app.R;

public class FavMainActivity extends ActionBarActivity {

	Button btnwall, btnjokes, btnvideo;

	private FragmentManager fragmentManager;
	private AdView mAdView;
Toolbar toolbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Bookmarks");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// * Ad integration *//
		mAdView = (AdView) findViewById(R.id.adView);
		// The ad request is built with default options and starts loading as soon as the screen is
		// created.
		mAdView.loadAd(new AdRequest.Builder().build());

		// * initialization *//
		fragmentManager = getSupportFragmentManager();

		// Shows the wallpaper favorites by default, and the styling a few lines below must match
		// this choice, since nothing else marks which tab is active.
		FavoriteWallFragment currentCategory = new FavoriteWallFragment();
		fragmentManager.beginTransaction()
				.replace(R.id.fragment1, currentCategory).commit();
		btnwall = (Button) findViewById(R.id.btnwall);
		btnjokes = (Button) findViewById(R.id.btnjokes);
		btnvideo = (Button) findViewById(R.id.btnvideo);

		btnwall.setBackgroundResource(R.drawable.selected_btn);
		btnwall.setTextColor(getResources().getColor(R.color.white));
		// Every listener restyles all three buttons, so exactly one looks selected after any
		// click. A new tab needs its own listener and a reset line in each of the others.
		btnwall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				FavoriteWallFragment currentCategory = new FavoriteWallFragment();
				fragmentManager.beginTransaction()
						.replace(R.id.fragment1, currentCategory).commit();
				btnwall.setBackgroundResource(R.drawable.selected_btn);
				btnwall.setTextColor(getResources().getColor(R.color.white));
				btnjokes.setBackgroundResource(R.drawable.normal_btn);
				btnjokes.setTextColor(getResources().getColor(R.color.black));
				btnvideo.setBackgroundResource(R.drawable.normal_btn);
				btnvideo.setTextColor(getResources().getColor(R.color.black));

			}
		});
		btnjokes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				FavoriteJokesFragment currentCategory = new FavoriteJokesFragment();
				fragmentManager.beginTransaction()
						.replace(R.id.fragment1, currentCategory).commit();
				btnjokes.setBackgroundResource(R.drawable.selected_btn);
				btnjokes.setTextColor(getResources().getColor(R.color.white));
				btnwall.setBackgroundResource(R.drawable.normal_btn);
				btnwall.setTextColor(getResources().getColor(R.color.black));
				btnvideo.setBackgroundResource(R.drawable.normal_btn);
				btnvideo.setTextColor(getResources().getColor(R.color.black));

			}
		});
		btnvideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				FavoriteVideosFragment currentCategory = new FavoriteVideosFragment();
				fragmentManager.beginTransaction()
						.replace(R.id.fragment1, currentCategory).commit();
				btnvideo.setBackgroundResource(R.drawable.selected_btn);
				btnvideo.setTextColor(getResources().getColor(R.color.white));
				btnwall.setBackgroundResource(R.drawable.normal_btn);
				btnwall.setTextColor(getResources().getColor(R.color.black));
				btnjokes.setBackgroundResource(R.drawable.normal_btn);
				btnjokes.setTextColor(getResources().getColor(R.color.black));

			}
		});
	}

	@Override
public boolean onOptionsItemSelected(MenuItem item) {
switch(item.getItemId())
{
// The toolbar's up arrow arrives as android.R.id.home and is handled like the back button; any
// other item goes to the superclass.
case	android.R.id.home: 
onBackPressed();
return true;
default: return
		super.onOptionsItemSelected(item);
}
	}
}
