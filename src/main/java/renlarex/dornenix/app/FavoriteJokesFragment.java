/*
 * Lists bookmarked jokes read from JokesDatabaseHandler in a ListView through JokesAdapter. The
 * list is loaded in onCreateView and loaded again in onResume, so changes made on other screens
 * show when the user comes back. The shared DatabaseManager is closed in onPause and
 * onDestroyView, and onResume reopens it with init if it is closed, so it is shut whenever the
 * fragment is paused.
 */
package renlarex.dornenix.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dornenix.app.R;

import renlarex.adapter.JokesAdapter;
import renlarex.favorite.JokesDatabaseHandler;
import renlarex.item.ItemJokes;
import renlarex.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoriteJokesFragment extends Fragment {

	ListView grid_fav;
	List<ItemJokes> allData;

	JokesDatabaseHandler db;
	private JokesDatabaseHandler.DatabaseManager dbManager;
	String[] allArrayId, allArrayDesc;
	ArrayList<String> allListId, allListDesc;
	JokesAdapter adapter;
	JsonUtils util;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.wallpapaer_fragment,
				container, false);

		setHasOptionsMenu(true);

		grid_fav = (ListView) rootView.findViewById(R.id.lsv_wall);

		db = new JokesDatabaseHandler(getActivity());

		dbManager = JokesDatabaseHandler.DatabaseManager.INSTANCE;
		dbManager.init(getActivity());

		util = new JsonUtils(getActivity());

		allData = db.getAllData();

		// The adapter needs the host activity as its context, so it is set only while the fragment
		// is attached.
		if (getActivity() != null) {
			adapter = new JokesAdapter(getActivity(), R.layout.item_jokes,
					allData);
			grid_fav.setAdapter(adapter);
		}

		grid_fav.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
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

		allData = db.getAllData();
		adapter = new JokesAdapter(getActivity(), R.layout.item_jokes, allData);
		grid_fav.setAdapter(adapter);
		allListDesc = new ArrayList<String>();
		allListId = new ArrayList<String>();
		allArrayDesc = new String[allListDesc.size()];
		allArrayId = new String[allListId.size()];
		// Each pass, toArray copies the growing list into a new array. After the loop both arrays
		// hold every description and id in list order. For three saved jokes each array ends with
		// length three, and for none they stay empty.
		for (int j = 0; j < allData.size(); j++) {
			ItemJokes objAllBean = allData.get(j);
			allListDesc.add(objAllBean.getJokesDesc());
			allArrayDesc = allListDesc.toArray(allArrayDesc);

			allListId.add(objAllBean.getJokesId());
			allArrayId = allListId.toArray(allArrayId);
		}

		// Re open database if user back from previous screen
		if (dbManager == null) {
			dbManager = JokesDatabaseHandler.DatabaseManager.INSTANCE;
			dbManager.init(getActivity());
		} else if (dbManager.isDatabaseClosed()) {
			dbManager.init(getActivity());
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// All the time tries to close current database
		if (!dbManager.isDatabaseClosed()) {
			dbManager.closeDatabase();
		}
	}
}
