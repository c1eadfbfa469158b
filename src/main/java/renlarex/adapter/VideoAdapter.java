/*
 * Binds video items to list rows: a plain-text title, a thumbnail loaded with Universal Image
 * Loader, and buttons for playing, WhatsApp sharing, general sharing and a bookmark toggle stored
 * through VideosDatabaseHandler. A video type of "server" makes the thumbnail, playback and shared
 * link use the fixed media host path. Any other type is handled as a YouTube video keyed by its
 * PId. getView reads the bookmark table to choose the star icon, and the bookmark listener writes
 * to it, so the icon follows the stored row. The shown list is the one passed to the superclass,
 * and filter rebuilds it in place from a copy taken at construction.
 */
package renlarex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dornenix.app.R;

import renlarex.favorite.VideosDatabaseHandler;
import renlarex.item.ItemVideos;
import renlarex.localplay.OpenYouTubePlayerActivity;
import renlarex.youtube.YoutubePlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoAdapter extends ArrayAdapter<ItemVideos> {

    /**
     * Rebuilt on every getView call and passed to that row's displayImage request.
     */
    DisplayImageOptions options;
    private Activity activity;
    private int row;
    /**
     * Same instance the superclass displays, so filter's clear and refill change the rows shown.
     */
    private List<ItemVideos> itemsCategory;
    private ItemVideos objCategoryBean;
    VideosDatabaseHandler db;
    /**
     * Snapshot taken at construction; filter always rebuilds the displayed list from this copy.
     */
    private ArrayList<ItemVideos> arraylist;



    public VideoAdapter(Activity act, int row, List<ItemVideos> objects) {
        super(act, row, objects);
        this.activity = act;
        this.row = row;
        this.itemsCategory = objects;

        // One handler per adapter, used both to choose icons while binding and by every row's
        // bookmark listener.
        db = new VideosDatabaseHandler(activity);
        this.arraylist = new ArrayList<ItemVideos>();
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

        // Shows the app icon for an empty URI or a failed load. Clears the view before loading so
        // a recycled row does not keep its old picture. Caches downloads on disk and scales to
        // exactly fill the target. Decodes as RGB_565, which uses two bytes per pixel where
        // ARGB_8888 uses four. Fades the image in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.app_icon)
                .showImageOnFail(R.drawable.app_icon)
                .resetViewBeforeLoading(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();



        // A position past the end of the current list skips binding, and the view is returned
        // unchanged.
        if (itemsCategory != null && (position + 1) <= itemsCategory.size()) {
            objCategoryBean = itemsCategory.get(position);

            holder.img_wall = (ImageView) view.findViewById(R.id.image_walllist);

            // Final so the image-loading callbacks below can show and hide it.
            final ProgressBar spinner = (ProgressBar) view.findViewById(R.id.loading);


            holder.img_whats = (ImageView) view.findViewById(R.id.image_whatsappv);
            holder.img_share = (ImageView) view.findViewById(R.id.image_sharev);
            holder.img_fav = (ImageView) view.findViewById(R.id.image_fav);

            holder.web_des = (TextView) view.findViewById(R.id.webView_descv);

            // Html.fromHtml(...).toString() strips markup so the title appears as plain text.
            String formattedtit = Html.fromHtml(objCategoryBean.getVideoName().toString()).toString();
            holder.web_des.setText(formattedtit);

            // All six fields needed to rebuild the bookmark record are stored on the favorite icon
            // as tags. The id goes in the default tag, and the rest use resource IDs purely as
            // unique keys. They are read back below into final strings that the bookmark listener
            // captures.
            holder.img_fav.setTag(objCategoryBean.getVideoId());
            holder.img_fav.setTag(R.id.image_walllist, objCategoryBean.getVideoImage());
            holder.img_fav.setTag(R.id.webView_desc, objCategoryBean.getVideoName());

            holder.img_fav.setTag(R.id.image_whatsappv, objCategoryBean.getVideoLink());
            holder.img_fav.setTag(R.id.image_fav, objCategoryBean.getVideoPId());
            holder.img_fav.setTag(R.id.image_sharev, objCategoryBean.getVideoType());



            final String idd = holder.img_fav.getTag().toString();

            final String vimg = holder.img_fav.getTag(R.id.image_walllist).toString();
            final String vname = holder.img_fav.getTag(R.id.webView_desc).toString();
            final String vlink = holder.img_fav.getTag(R.id.image_whatsappv).toString();
            final String vpid = holder.img_fav.getTag(R.id.image_fav).toString();
            final String vtype = holder.img_fav.getTag(R.id.image_sharev).toString();



            // An empty result means not bookmarked, and a first row with a matching id means
            // bookmarked; any other result leaves the icon as it was.
            List<ItemVideos> pojolist = db.getFavRow(idd);

            if (pojolist.size() == 0) {
                holder.img_fav.setImageResource(R.drawable.favorite);
            } else if (pojolist.get(0).getVideoId().equals(idd)) {
                holder.img_fav.setImageResource(R.drawable.favorite_active);
            }


            holder.img_wall.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The item is looked up again by position at click time, so it reflects the
                    // current list.
                    objCategoryBean = itemsCategory.get(position);

                    if(objCategoryBean.getVideoType().toString().equals("server")){

                        Intent lVideoIntent = new Intent(null, Uri.parse("file://"+"http://media-host.example/KenyaComedy/video/"+objCategoryBean.getVideoLink().toString()), activity, OpenYouTubePlayerActivity.class);
                        activity.startActivity(lVideoIntent);

                    } else {

                        Intent i = new Intent(activity, YoutubePlay.class);
                        i.putExtra("id", objCategoryBean.getVideoPId().toString());
                        activity.startActivity(i);

                    }



                }
            });


            // ---send link in whats app---

            holder.img_whats.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    objCategoryBean = itemsCategory.get(position);
                    String formattedStringname = Html.fromHtml(objCategoryBean.getVideoName().toString()).toString();
                    // The intent is pinned to the WhatsApp package, so it is sent only after that
                    // package is found; otherwise a toast is shown.
                    boolean installed = appInstalledOrNot("com.whatsapp");
                    if (installed) {

                        // The text is "Watch This Video", then the decoded title with nothing in
                        // between, then a newline and the link; server links get the media host
                        // path in front. For example, title "Goal" with server link "a.mp4" gives
                        // "Watch This VideoGoal", then a line ending in a.mp4.
                        if(objCategoryBean.getVideoType().toString().equals("server")){

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.setPackage("com.whatsapp");
                            share.putExtra(android.content.Intent.EXTRA_TEXT, "Watch This Video" + formattedStringname +"\n"+ "http://media-host.example/KenyaComedy/video/" + objCategoryBean.getVideoLink().toString());
                            activity.startActivity(share);

                        } else {

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.setPackage("com.whatsapp");
                            share.putExtra(android.content.Intent.EXTRA_TEXT, "Watch This Video" + formattedStringname + "\n" + objCategoryBean.getVideoLink().toString());
                            activity.startActivity(share);
                        }

                    } else {

                        Toast.makeText(activity, "WhatsApp is not Installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            holder.img_share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    objCategoryBean = itemsCategory.get(position);
                    String formattedStringname = Html.fromHtml(objCategoryBean.getVideoName().toString()).toString();

                    // Builds the same text as the WhatsApp branch, but with no package set, so the
                    // system offers any app that accepts plain text.
                    if(objCategoryBean.getVideoType().equals("server")) {

                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_TEXT, "Watch This Video" + formattedStringname +"\n"+ "http://media-host.example/KenyaComedy/video/" + objCategoryBean.getVideoLink().toString());
                        activity.startActivity(i);

                    }else{
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_TEXT, "Watch This Video" + formattedStringname + "\n" + objCategoryBean.getVideoLink().toString());
                        activity.startActivity(i);
                    }

                    // Shown once startActivity returns, whichever branch ran.
                    Toast.makeText(activity, "share", Toast.LENGTH_SHORT).show();

                }
            });


            holder.img_fav.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // The table is queried again on every click: no row adds the bookmark, and a
                    // row with a matching id removes it.
                    String videoId = v.getTag().toString();
                    List<ItemVideos> pojolist = db.getFavRow(videoId);

                    if (pojolist.size() == 0){
				/*  Check if image is already added into favorite. if no than below code execute. */

                        db.AddtoFavoritevideo(new ItemVideos(videoId, vimg, vname, vlink, vpid, vtype));
                        Toast.makeText(activity, "Added to Bookmark", Toast.LENGTH_SHORT).show();
                        holder.img_fav.setImageResource(R.drawable.favorite_active);

                    }else if (pojolist.get(0).getVideoId().equals(videoId)){
				/*  If already added into favorite, then below code executes  */

                        db.RemoveFav(new ItemVideos(videoId, vimg, vname, vlink, vpid, vtype));
                        Toast.makeText(activity, "Removed from Bookmark", Toast.LENGTH_SHORT).show();
                        holder.img_fav.setImageResource(R.drawable.favorite);
                    }

                }
            });

            // "server" thumbnails come from the media host image folder; any other type uses the
            // YouTube thumbnail for its PId.
            if(objCategoryBean.getVideoType().equals("server")) {

                // displayImage needs the singleton to be configured, so init with the default
                // configuration runs right before each load.
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
                ImageLoader.getInstance()
                        .displayImage("http://media-host.example/KenyaComedy/video/image/" + objCategoryBean.getVideoImage().toString().replace(" ", "%20"), holder.img_wall, options, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                // The spinner is visible while the download runs; the failure and
                                // completion callbacks both hide it again.
                                spinner.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                String message = null;
                                // Maps the loader's failure type to a short message shown in a
                                // toast before the spinner is hidden.
                                switch (failReason.getType()) {
                                    case IO_ERROR:
                                        message = "Input/Output error";
                                        break;
                                    case DECODING_ERROR:
                                        message = "Image can't be decoded";
                                        break;
                                    case NETWORK_DENIED:
                                        message = "Downloads are denied";
                                        break;
                                    case OUT_OF_MEMORY:
                                        message = "Out Of Memory error";
                                        break;
                                    case UNKNOWN:
                                        message = "Unknown error";
                                        break;
                                }
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

                                spinner.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                spinner.setVisibility(View.GONE);
                            }
                        });
            }else{
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
                ImageLoader.getInstance()
                        .displayImage("http://img.youtube.com/vi/" + objCategoryBean.getVideoPId().toString() + "/hqdefault.jpg", holder.img_wall, options, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                spinner.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                String message = null;
                                switch (failReason.getType()) {
                                    case IO_ERROR:
                                        message = "Input/Output error";
                                        break;
                                    case DECODING_ERROR:
                                        message = "Image can't be decoded";
                                        break;
                                    case NETWORK_DENIED:
                                        message = "Downloads are denied";
                                        break;
                                    case OUT_OF_MEMORY:
                                        message = "Out Of Memory error";
                                        break;
                                    case UNKNOWN:
                                        message = "Unknown error";
                                        break;
                                }
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

                                spinner.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                spinner.setVisibility(View.GONE);
                            }
                        });
            }
        }
        return view;
    }

    /**
     * Only NameNotFoundException marks the package as not installed.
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
        // Only video names are searched, with both sides lowercased in the default locale. For
        // example, "GOAL" keeps "Best goal ever". An empty query restores every item from the
        // snapshot.
        charText = charText.toLowerCase(Locale.getDefault());
        itemsCategory.clear();
        if (charText.length() == 0) {
            itemsCategory.addAll(arraylist);
        }else{
            for (ItemVideos wp : arraylist) {
                if (wp.getVideoName().toLowerCase(Locale.getDefault()).contains(charText)) {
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
        public ImageView img_wall,img_whats,img_share, img_fav;
        TextView web_des;
    }
}
