/*
 * Shows bookmarked wallpapers as a list of images. onCreateView sets up the DatabaseHandler, opens
 * the shared DatabaseManager and initialises the global ImageLoader. Each onResume queries all
 * rows and installs an adapter whose rows ask that loader for the server image. Pause and view
 * destruction close the manager when it is open, and resume reopens it.
 */
package renlarex.dornenix.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.dornenix.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import renlarex.favorite.DatabaseHandler;
import renlarex.favorite.Pojo;
import renlarex.util.Constant;

import java.util.List;

/**
 * Lists bookmarked wallpapers from the local database, each row showing its image from the
 * server, and reloads them each time the fragment resumes.
 */
public class FavoriteWallFragment extends Fragment {

	ListView grid_fav;
	List<Pojo> allData;

	DatabaseHandler db;
	private DatabaseHandler.DatabaseManager dbManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.wallpapaer_fragment,
				container, false);

		grid_fav = (ListView) rootView.findViewById(R.id.lsv_wall);

		db = new DatabaseHandler(getActivity());

		dbManager = DatabaseHandler.DatabaseManager.INSTANCE;
		dbManager.init(getActivity());

		// Later init calls keep the first configuration.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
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
		// The adapter is rebuilt from the new list on every resume. It relies on the loader
		// initialised in onCreateView, which always runs before the first resume.
		grid_fav.setAdapter(new ArrayAdapter<Pojo>(getActivity(), R.layout.item_wall, allData) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row is reused as is. Either way the row layout's root must be an
				// ImageView, since the view is cast to one.
				ImageView image = (ImageView) (convertView != null ? convertView
						: LayoutInflater.from(getContext()).inflate(R.layout.item_wall, parent, false));
				// The address is the constant server image path with the bookmark's file name
				// appended, so a row saved as "sunset.jpg" asks for that name under the path.
				ImageLoader.getInstance().displayImage(
						Constant.SERVER_IMAGE_PATH + getItem(position).getwallimg(), image);
				return image;
			}
		});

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
