/*
 * Checks MyApplication's image loading. A badge, league logo or player face is fetched through
 * Picasso, written to the app's files folder and its id listed in TinyDB, and later loads read
 * that file instead. ImageServerHandler answers Picasso's requests, and its static reachable flag
 * turns it off. Loads end on Picasso's threads and reach views through the main looper, so tests
 * wait with waitFor. The last test checks that picks dealt in DraftActivity show their images and
 * that those not chosen stop loading.
 */
package developers.nicotom.nt24;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import developers.nicotom.nt24.activities.DraftActivity;
import developers.nicotom.nt24.data.TinyDB;

import imageserver.ImageServerHandler;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * NATIVE graphics gives the bitmaps real pixels for isFile to compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ImagesTest {
    Context context = RuntimeEnvironment.getApplication();
    TinyDB tinyDB = new TinyDB(context);

    {
        // This runs for every test instance, but install acts only once per process.
        ImageServerHandler.install(context);
    }

    @After
    public void serverBack() {
        // reachable is static, so it is reset after each test to keep one test's outage from
        // carrying into the next.
        ImageServerHandler.reachable = true;
    }

    /**
     * Lets Picasso's threads and the main looper run until the condition holds, five seconds at
     * most.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 10 ms so Picasso's threads get real time, then idles the looper 50 ms
        // so their results are delivered. 100 rounds make the five seconds of looper time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            Screen.idle(50);
        }
        return condition.getAsBoolean();
    }

    /**
     * Whether the drawable shows the image stored in that file.
     */
    boolean isFile(Drawable drawable, String name) {
        Drawable stored = Drawable.createFromPath(new File(context.getFilesDir(), name).getPath());
        // Pixels are compared because the shown drawable and the one decoded here are separate
        // objects.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().sameAs(((BitmapDrawable) stored).getBitmap());
    }

    static Player player(int id, int year) {
        Player p = new Player();
        p.id = id;
        p.year = year;
        return p;
    }

    @Test
    public void aBadgeIsDownloadedOnceThenReadFromItsFile() throws Exception {
        ImageView view = new ImageView(context);
        // The returned drawable is put on the view at once; the assertNotSame below shows that the
        // download later replaced it.
        Drawable first = MyApplication.getBadgeImg(5, view);
        assertSame(first, view.getDrawable());
        assertTrue(waitFor(() -> tinyDB.getSavedBadges().contains(5)));
        assertTrue(new File(context.getFilesDir(), "badge_5.png").exists());
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertNotSame(first, view.getDrawable());

        // With the server off, the second load can only come from badge_5.png, and it is expected
        // at once, with no waiting.
        ImageServerHandler.reachable = false;
        ImageView again = new ImageView(context);
        assertTrue(isFile(MyApplication.getBadgeImg(5, again), "badge_5.png"));
        assertTrue(isFile(again.getDrawable(), "badge_5.png"));
    }

    @Test
    public void aLeagueLogoIsStoredUnderItsOwnName() throws Exception {
        ImageView view = new ImageView(context);
        MyApplication.getLeagueImg(3, view);
        assertTrue(waitFor(() -> tinyDB.getSavedLeagues().contains(3)));
        assertTrue(new File(context.getFilesDir(), "league_3.png").exists());
        // League ids are kept in their own list, so league 3 must not mark badge 3 as saved.
        assertFalse(tinyDB.getSavedBadges().contains(3));
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void onlyYear23FacesAreStored() throws Exception {
        ImageView face23 = new ImageView(context), face22 = new ImageView(context);
        Drawable silhouette = MyApplication.getFaceImg(player(40, 23), face23);
        MyApplication.getFaceImg(player(41, 22), face22);
        // Waiting on face22's bitmap shows that year-22 faces still load and display; they are
        // only kept off the disk.
        assertTrue(waitFor(() -> face22.getDrawable() instanceof BitmapDrawable && tinyDB.getSavedImages().contains(40)));
        assertTrue(new File(context.getFilesDir(), "player_40.png").exists());
        assertNotSame(silhouette, face23.getDrawable());
        assertFalse(new File(context.getFilesDir(), "player_41.png").exists());
        assertFalse(tinyDB.getSavedImages().contains(41));
        // A null view is accepted, and the drawable returned for a stored face is read from its
        // file.
        assertTrue(isFile(MyApplication.getFaceImg(player(40, 23), null), "player_40.png"));
    }

    @Test
    public void downloadsStillLandWhenMemoryIsCollectedMeanwhile() throws Exception {
        ImageView badge = new ImageView(context), league = new ImageView(context), face = new ImageView(context);
        MyApplication.getBadgeImg(6, badge);
        MyApplication.getLeagueImg(4, league);
        MyApplication.getFaceImg(player(42, 23), face);
        // The loads are handed to Picasso, then the collector runs before any of them ends.
        Screen.idle(1);
        // Picasso holds its targets through weak references, so this collection would drop any
        // target that nothing else keeps. All three files and ids must still arrive.
        System.gc();
        assertTrue(waitFor(() -> tinyDB.getSavedBadges().contains(6) && tinyDB.getSavedLeagues().contains(4) && tinyDB.getSavedImages().contains(42)));
        for (ImageView view : new ImageView[]{badge, league, face}) assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aFailedDownloadLeavesTheIdUnsaved() throws Exception {
        ImageServerHandler.reachable = false;
        ImageView view = new ImageView(context);
        Drawable silhouette = MyApplication.getBadgeImg(9, view);
        // A fixed wait is used rather than waitFor, because the expected outcome is that nothing
        // changes.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            Screen.idle(50);
        }
        assertSame(silhouette, view.getDrawable());
        assertFalse(tinyDB.getSavedBadges().contains(9));
        assertFalse(new File(context.getFilesDir(), "badge_9.png").exists());
    }

    @Test
    public void dealtPicksShowTheirFacesAndTheOnesNotChosenStopLoading() throws Exception {
        DraftActivity activity = Robolectric.buildActivity(DraftActivity.class,
                new Intent(context, DraftActivity.class).putExtra("formation", 0)).setup().get();
        DraftPicksView picks = activity.findViewById(R.id.draftPicks);
        Screen.idle(2000);
        Screen.texts(picks);
        // The array is cloned so the five dealt players stay at hand after the tap, whatever
        // draftPicks holds then.
        Player[] dealt = picks.draftPicks.clone();
        assertTrue(waitFor(() -> {
            for (Player p : dealt) {
                if (!(p.faceView.getDrawable() instanceof BitmapDrawable)) return false;
                if (!(p.badgeView.getDrawable() instanceof BitmapDrawable)) return false;
            }
            return true;
        }));
        // Choosing the first pick must cancel the face loads of the other four.
        Screen.tap(activity, picks, picks.draftRects[0].centerX(), picks.draftRects[0].centerY());
        assertFalse(dealt[0].faceCancelled);
        for (int i = 1; i < 5; i++) {
            assertTrue(dealt[i].faceCancelled);
            Drawable shown = dealt[i].faceView.getDrawable();
            // Setting a drawable directly imitates a late download arriving; a cancelled face view
            // is expected to keep what it already shows.
            dealt[i].faceView.setImageDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            assertSame("a face arriving after the cancel is not taken", shown, dealt[i].faceView.getDrawable());
        }
    }
}
