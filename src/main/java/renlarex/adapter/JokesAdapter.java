/*
 * Binds joke items to list rows, showing each joke's HTML text and wiring row buttons for WhatsApp
 * sharing, general sharing and a bookmark toggle stored through JokesDatabaseHandler. getView
 * reads the bookmark table to pick the star icon, and the bookmark listener writes back to it, so
 * the icon follows the stored row. The list shown is the one handed to the superclass, and filter
 * rebuilds it in place from a copy taken at construction.
 */
package renlarex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dornenix.app.R;

import renlarex.favorite.JokesDatabaseHandler;
import renlarex.item.ItemJokes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JokesAdapter extends ArrayAdapter<ItemJokes> {

    private Activity activity;
    private int row;
    /**
     * Same list instance the superclass displays, so clearing or refilling it in filter changes
     * the rows shown.
     */
    private List<ItemJokes> itemsCategory;
    private ItemJokes objCategoryBean;
    JokesDatabaseHandler db;
    /**
     * Snapshot of the items at construction; filter always rebuilds from this copy, not from the
     * displayed list.
     */
    private ArrayList<ItemJokes> arraylist;


    public JokesAdapter(Activity act, int row, List<ItemJokes> objects) {
        super(act, row, objects);
        this.activity = act;
        this.row = row;
        this.itemsCategory = objects;

        db = new JokesDatabaseHandler(activity);
        this.arraylist = new ArrayList<ItemJokes>();
        this.arraylist.addAll(itemsCategory);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        ViewHolder holder;
        // Inflate only when there is no recycled row; a recycled row already carries its
        // ViewHolder as its tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(row, null);
            holder = new ViewHolder();

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // A position past the end of the current list skips binding, and the view is returned
        // unchanged.
        if (itemsCategory != null && (position + 1) <= itemsCategory.size()) {
            objCategoryBean = itemsCategory.get(position);

            holder.img_whats = (ImageView) view.findViewById(R.id.image_whatsapp);
            holder.img_share = (ImageView) view.findViewById(R.id.image_share);
            holder.img_fav = (ImageView) view.findViewById(R.id.image_fav);

            holder.web_des = (TextView) view.findViewById(R.id.webView_desc);

            // The id goes in the default tag and the text under a keyed tag; the bookmark listener
            // later reads the id back from the clicked view.
            holder.img_fav.setTag(objCategoryBean.getJokesId());
            holder.img_fav.setTag(R.id.webView_desc, objCategoryBean.getJokesDesc());



            final String idd = holder.img_fav.getTag().toString();
            final String jokeDesc = holder.img_fav.getTag(R.id.webView_desc).toString();

            holder.web_des.setText(Html.fromHtml(objCategoryBean.getJokesDesc().toString()));

            // An empty result means not bookmarked, and a first row with a matching id means
            // bookmarked; any other result leaves the icon as it was.
            List<ItemJokes> pojolist = db.getFavRow(idd);

            if (pojolist.size() == 0) {
                holder.img_fav.setImageResource(R.drawable.favorite);
            } else if (pojolist.get(0).getJokesId().equals(idd)) {
                holder.img_fav.setImageResource(R.drawable.favorite_active);
            }



            // ---send link in whats app---

            holder.img_whats.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The item is looked up again by position at click time, and
                    // Html.fromHtml(...).toString() reduces its HTML to plain text for the
                    // message.
                    objCategoryBean = itemsCategory.get(position);
                    String formattedString = Html.fromHtml(objCategoryBean.getJokesDesc().toString()).toString();
                    // The intent is pinned to the WhatsApp package, so it is sent only after that
                    // package is found; otherwise a toast is shown.
                    boolean installed = appInstalledOrNot("com.whatsapp");
                    if (installed) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.setPackage("com.whatsapp");
                        share.putExtra(android.content.Intent.EXTRA_TEXT, formattedString);
                        activity.startActivity(share);
                    } else {
                        Toast.makeText(activity, "WhatsApp is not Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            holder.img_share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    objCategoryBean = itemsCategory.get(position);
                    String formattedString = Html.fromHtml(objCategoryBean.getJokesDesc().toString()).toString();
                    // No package is set, so the system lets the user pick any app that accepts
                    // plain text.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, formattedString);
                    activity.startActivity(i);

                }
            });


            holder.img_fav.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The table is queried again on every click rather than relying on the icon:
                    // no row adds the bookmark, and a matching row removes it.
                    String jokeId = v.getTag().toString();
                    List<ItemJokes> pojolist = db.getFavRow(jokeId);

                    if (pojolist.size() == 0){
				/*  Check if image is already added into favorite. if no than below code execute. */
                        db.AddtoFavorite(new ItemJokes(jokeId, jokeDesc));
                        Toast.makeText(activity, "Added to Bookmark", Toast.LENGTH_SHORT).show();
                        holder.img_fav.setImageResource(R.drawable.favorite_active);
                    }else if (pojolist.get(0).getJokesId().equals(jokeId)){
				/*  If already added into favorite, then below code executes  */
                        db.RemoveFav(new ItemJokes(jokeId, jokeDesc));
                        Toast.makeText(activity, "Removed from Bookmark", Toast.LENGTH_SHORT).show();
                        holder.img_fav.setImageResource(R.drawable.favorite);
                    }

                }
            });

        }
        return view;
    }

    /**
     * NameNotFoundException is the only signal that the package is absent.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = activity.getPackageManager();
        boolean app_installed ;
        try {
            // The returned info is discarded; only whether the call throws matters.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }




    public void filter(String charText) {
        // Both the query and each text are lowercased with the default locale. For example, "CAT"
        // keeps "Funny cat" and drops "Dog". An empty query restores every item.
        charText = charText.toLowerCase(Locale.getDefault());
        itemsCategory.clear();
        if (charText.length() == 0) {
            itemsCategory.addAll(arraylist);
        }else{
            for (ItemJokes wp : arraylist) {
                if (wp.getJokesDesc().toLowerCase(Locale.getDefault()).contains(charText)) {
                    itemsCategory.add(wp);
                }
            }
        }
        // Without this, the list view keeps drawing the old rows after the backing list changed.
        notifyDataSetChanged();
    }

    /**
     * Set as the row's tag on first inflation; its view fields are looked up again on each bind.
     */
    public class ViewHolder {
        public ImageView img_whats,img_share, img_fav;
        TextView web_des;
    }

}
