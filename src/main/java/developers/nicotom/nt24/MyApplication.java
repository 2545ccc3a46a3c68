/*
 * Sets up process-wide state when the application starts: a weak reference to the application
 * context and a Room database prefilled from an asset. Its static image helpers each check a
 * TinyDB set of saved ids. A saved image is decoded from a PNG in the app's files directory;
 * otherwise a silhouette placeholder is returned at once and a Picasso download is posted to the
 * main thread. When a download arrives, the bitmap is written to that PNG, its id is recorded so
 * later calls read the file, and the given view is updated. The helpers need onCreate to have run,
 * since the context reference and the database are set there.
 */
package developers.nicotom.nt24;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import developers.nicotom.nt24.data.TinyDB;
import developers.nicotom.nt24.databases.PlayerDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class MyApplication extends Application {

    /**
     * get() on this returns null once the context has been collected.
     */
    private static WeakReference<Context> mContext;
    /**
     * Built once in onCreate; get23PlayersDb returns null before that.
     */
    private static PlayerDatabase players23Db;
    /**
     * Picasso holds a Target only weakly, so each one is kept here until its download ends.
     */
    private static final Set<Target> loading = new HashSet<>();

    public MyApplication() { }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = new WeakReference<>(getApplicationContext());
        buildDatabases(this);
    }

    public static Context getContext() {
        return mContext.get();
    }

    private static void buildDatabases(Context context) {
        // On first creation Room copies the prepackaged file from assets. A version change with no
        // migration drops and recreates the data instead of failing. Main-thread queries are
        // allowed, so callers such as HeaderView's constructor can query on the UI thread.
        players23Db =
                Room.databaseBuilder(context, PlayerDatabase.class, "playerDatabase23")
                        .fallbackToDestructiveMigration()
                        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                        .createFromAsset("databases/playerDatabase23.db")
                        .allowMainThreadQueries()
                        .build();
    }

    public static PlayerDatabase get23PlayersDb() { return players23Db; }

    /**
     * Returns a drawable right away and, when view is an ImageView, also sets it there; view may
     * be null.
     */
    public static Drawable getBadgeImg(int badge, View view) {
        Context context = getContext();

        TinyDB tinyDB = new TinyDB(context);
        boolean saved = tinyDB.getSavedBadges().contains(badge);
        if (!saved){
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The target leaves the set once the download ends either way, so the set
                    // holds only pending loads.
                    loading.remove(this);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        // The file is stored before the null check, so a badge is saved even when
                        // no view was passed.
                        storeBadgeImage(bitmap, context, badge);
                        if (view == null){ return; }
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        }
                        // Redraws the view; a later request for this badge reads the saved file,
                        // provided storing succeeded.
                        view.invalidate();
                    });
                }
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) { loading.remove(this); }
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) { }
            };

            String url = "https://cdn.example/badges/badge_" + badge + ".png";
            // Adding before the post means the target is already held when Picasso receives it.
            loading.add(target);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // NO_CACHE skips Picasso's memory cache lookup, so the image is fetched rather
                // than served from memory.
                Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);
            });

            // Until the file is stored, every call returns this placeholder and starts another
            // download.
            Drawable icon = ContextCompat.getDrawable(context, R.drawable.logo_silhouette);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(icon);
            }
            return icon;
        }else{
            // This is the same file name that storeBadgeImage writes.
            final File pic = new File(context.getFilesDir(), "badge_" + badge + ".png");
            Drawable drawable = Drawable.createFromPath(pic.toString());
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            }
            // The file is decoded a second time, so the returned drawable is a separate object
            // from the one set on the ImageView; either is null if decoding fails.
            return Drawable.createFromPath(pic.toString());
        }
    }

    /**
     * Works like getBadgeImg with league ids and file names. The difference is that views other
     * than ImageView are invalidated both when the placeholder is returned and when the image
     * arrives.
     */
    public static Drawable getLeagueImg(int league, View view) {
        Context context = getContext();

        TinyDB tinyDB = new TinyDB(context);
        boolean saved = tinyDB.getSavedLeagues().contains(league);
        if (!saved){
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    loading.remove(this);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        storeLeagueImage(bitmap, context, league);
                        if (view == null){ return; }
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        } else {
                            view.invalidate();
                        }
                    });
                }
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) { loading.remove(this); }
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) { }
            };

            String url = "https://cdn.example/badges/league_" + league + ".png";
            loading.add(target);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);
            });

            Drawable icon = ContextCompat.getDrawable(context, R.drawable.logo_silhouette);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(icon);
            }else if (view != null){ view.invalidate(); }
            return icon;
        }else{
            final File pic = new File(context.getFilesDir(), "league_" + league + ".png");
            Drawable drawable = Drawable.createFromPath(pic.toString());
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            }
            return Drawable.createFromPath(pic.toString());
        }
    }

    public static Drawable getFaceImg(Player p, View view) {
        Context context = getContext();

        TinyDB tinyDB = new TinyDB(context);
        // Saved faces are tracked by id alone, so the check and the file name ignore the player's
        // year.
        boolean saved = tinyDB.getSavedImages().contains(p.id);
        if (!saved){
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    loading.remove(this);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        // Only year 23 faces are stored, so faces for other years are downloaded
                        // on each call.
                        if (p.year == 23) { storeFaceImage(bitmap, context, p.id); }
                        if (view == null){ return; }
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        }
                        view.invalidate();
                    });
                }
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) { loading.remove(this); }
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) { }
            };

            String url = "https://cdn.example/players21/player_" + p.id + ".png";
            // The year picks the folder: 21, 22 and 23 have fixed ones, and any other year is
            // appended to "20", so year 20 gives players/2020.
            if (p.year == 23) { url = "https://cdn.example/players23/player_" + p.id + ".png"; }
            else if (p.year == 22) { url = "https://cdn.example/players22/player_" + p.id + ".png"; }
            else if (p.year == 21) { url = "https://cdn.example/players21/player_" + p.id + ".png"; }
            else { url = "https://cdn.example/players/20" + p.year + "/player_" + p.id + ".png"; }

            Player.clearImageDiskCache();
            String finalUrl = url;
            loading.add(target);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // Besides skipping the memory cache, NO_CACHE and NO_STORE make the request bypass
                // the HTTP disk cache for both reading and writing.
                Picasso.get().load(finalUrl)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        .into(target);
            });

            Drawable icon = ContextCompat.getDrawable(context, R.drawable.player_silhouette);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(icon);
            }
            return icon;
        }else{
            final File pic = new File(context.getFilesDir(), "player_" + p.id + ".png");
            Drawable drawable = Drawable.createFromPath(pic.toString());
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            }
            // Unlike the badge and league helpers, this returns the same drawable that was set on
            // the view.
            return drawable;
        }
    }

    static void storeBadgeImage(Bitmap image, Context context, int badge) {
        TinyDB tinyDB = new TinyDB(getContext());
        final File pic = new File(context.getFilesDir(), "badge_" + badge + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(pic);
            // PNG is lossless, so the quality value 90 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            // The id is recorded only after the file has been written and closed without an
            // exception; on failure nothing is recorded and a later call downloads again.
            tinyDB.putSavedBadge(badge);
        } catch (FileNotFoundException e) {
            // Write failures are only printed to standard output.
            System.out.println("FIND ME NUMBER 1");
        } catch (IOException e) {
            System.out.println("FIND ME NUMBER 2");
        }
    }

    /**
     * Same steps as storeBadgeImage, for league files and the saved-league set.
     */
    static void storeLeagueImage(Bitmap image, Context context, int league) {
        TinyDB tinyDB = new TinyDB(getContext());
        final File pic = new File(context.getFilesDir(), "league_" + league + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(pic);
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            tinyDB.putSavedLeague(league);
        } catch (FileNotFoundException e) {
            System.out.println("FIND ME NUMBER 1");
        } catch (IOException e) {
            System.out.println("FIND ME NUMBER 2");
        }
    }

    /**
     * Same steps as storeBadgeImage, for player faces keyed by player id.
     */
    static void storeFaceImage(Bitmap image, Context context, int id) {
        TinyDB tinyDB = new TinyDB(getContext());
        final File pic = new File(context.getFilesDir(), "player_" + id + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(pic);
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            tinyDB.putSavedImage(id);
        } catch (FileNotFoundException e) {
            System.out.println("FIND ME NUMBER 1");
        } catch (IOException e) {
            System.out.println("FIND ME NUMBER 2");
        }
    }
}
