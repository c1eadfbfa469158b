/*
 * Shows the bookmarked videos in a list, built on each resume from a fresh query through a
 * VideosDatabaseHandler and handed to a new VideoAdapter. Alongside the query handler, it drives
 * the shared DatabaseManager singleton. The manager is opened when the view is made, closed on
 * pause and on view destruction, and reopened on resume if it is closed.
 */
package renlarex.dornenix.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dornenix.app.R;

import renlarex.adapter.VideoAdapter;
import renlarex.favorite.VideosDatabaseHandler;
import renlarex.item.ItemVideos;

import java.util.List;

/**
 * Lists bookmarked videos from the local database and reloads them each time the fragment
 * resumes.
 */
public class FavoriteVideosFragment extends Fragment {

	ListView grid_fav;
	List<ItemVideos> allData;

	VideosDatabaseHandler db;
	private VideosDatabaseHandler.DatabaseManager dbManager;
	VideoAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.wallpapaer_fragment,
				container, false);

		grid_fav = (ListView) rootView.findViewById(R.id.lsv_wall);

		db = new VideosDatabaseHandler(getActivity());

		// The manager is one shared instance, and each open and close is guarded by
		// isDatabaseClosed. A pause followed by view destruction therefore closes it only once.
		dbManager = VideosDatabaseHandler.DatabaseManager.INSTANCE;
		dbManager.init(getActivity());
		return rootView;
	}

	@Override
	public void onDestroyView() {
		if (!dbManager.isDatabaseClosed()) {
			dbManager.closeDatabase();
		}
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloaded on every resume so bookmark changes made elsewhere show.
		allData = db.getAllData();
		adapter = new VideoAdapter(getActivity(), R.layout.item_videos, allData);
		grid_fav.setAdapter(adapter);

		if (dbManager.isDatabaseClosed()) {
			dbManager.init(getActivity());
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (!dbManager.isDatabaseClosed()) {
			dbManager.closeDatabase();
		}
	}
}
