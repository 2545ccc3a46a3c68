/*
 * Covers the splash and home screens: the splash logos' timing and hand-off, the header, the
 * countdown, the draft button, the rate-us prompt and TinyDB's saved id lists. Activities are
 * built with Robolectric's ActivityController so tests can step the lifecycle themselves. Time
 * moves only through Screen.idle. Values the screens read from TinyDB are stored before the
 * activity is built.
 */
package developers.nicotom.nt24.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import developers.nicotom.nt24.R;
import developers.nicotom.nt24.Screen;
import developers.nicotom.nt24.data.TinyDB;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeActivityTest {
    TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());

    /**
     * A Random that always draws the prompt's number.
     */
    static final Random ALWAYS_ZERO = new Random() {
        @Override
        public int nextInt(int bound) { return 0; }
    };

    @Test
    public void splashShowsItsLogosInTurnThenOpensHome() {
        // Animation frames then run only as the clock is moved on, so each step is timed exactly.
        ShadowChoreographer.setPaused(true);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        View top = splash.findViewById(R.id.logo_top), bot = splash.findViewById(R.id.logo_bot), mid = splash.findViewById(R.id.logo_mid);
        // Each step gives the milliseconds to idle, then the visibility of top, bot and mid, where
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. Summed up, top appears between 50 and 150 ms,
        // bot between 950 and 1050 ms, and mid between 2050 and 2150 ms.
        int[][] steps = {{50, 4, 4, 4}, {100, 0, 4, 4}, {800, 0, 4, 4}, {100, 0, 0, 4}, {1000, 0, 0, 4}, {100, 0, 0, 0}};
        for (int[] step : steps) {
            Screen.idle(step[0]);
            assertEquals(List.of(step[1], step[2], step[3]), List.of(top.getVisibility(), bot.getVisibility(), mid.getVisibility()));
        }
        Screen.idle(200);
        // By 2350 ms nothing has started yet; home must open by 2450 ms.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Screen.idle(100);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void headerShowsTitleCoinsAndPointsFromStorage() {
        tinyDB.addCoins(12345);
        tinyDB.putInt("points", 678);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<String> texts = Screen.texts(home.headerView);
        // Coins are shown grouped by thousands, as coinString formats them.
        assertTrue(texts.containsAll(List.of("NT 24 DEMO", "12,345", "678")));
    }

    @Test
    public void countdownSplitsTheTimeLeftAndStopsAtZero() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // With no target set, all parts read zero: days unpadded and the rest as two digits.
        assertEquals(List.of("0", "00", "00", "00"), parts(home.timer));
        // 40 days, an hour, a minute and 30 seconds ahead; by the next tick a few seconds less.
        home.targetDate = Calendar.getInstance();
        // 86,400,000 ms is one day, and 3,660,000 ms is one hour and one minute.
        home.targetDate.setTimeInMillis(home.targetDate.getTimeInMillis() + 40L * 86400000 + 3660000 + 30000);
        Screen.idle(1000);
        assertEquals(List.of("40", "01", "01"), parts(home.timer).subList(0, 3));
        int seconds = Integer.parseInt(home.timer.seconds);
        // The seconds may read a little under 30 because real time passes before the tick; the
        // assertion message shows the value read.
        assertTrue(home.timer.seconds, seconds > 20 && seconds <= 30);
        assertTrue(Screen.texts(home.timer).containsAll(List.of("40", "  DAYS", "  SECONDS")));
        // The title fits the box, and the rows end left of the icon in its right half.
        Map<String, Float> ends = Screen.textEnds(home.timer::draw);
        assertTrue(ends.get("FULL GAME RELEASES IN:") <= home.timer.getWidth());
        for (String row : List.of("  DAYS", "  HOURS", "  MINUTES", "  SECONDS")) assertTrue(row, ends.get(row) < home.timer.getWidth() / 2f);
        // The ticks end with the screen.
        controller.pause().stop().destroy();
        // After destroy, no tick may stay queued on the handler.
        assertFalse(home.handler.hasCallbacks(home.runnable));
    }

    static List<String> parts(HomeActivity.CountdownView timer) {
        return List.of(timer.days, timer.hours, timer.minutes, timer.seconds);
    }

    @Test
    public void draftButtonOpensFormationsOnReleaseOnly() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View draft = home.findViewById(R.id.draft);
        Screen.touch(home, draft, MotionEvent.ACTION_DOWN, 20, 20);
        // A cancelled press must not open anything; only the release in tap does.
        Screen.touch(home, draft, MotionEvent.ACTION_CANCEL, 20, 20);
        assertNull(shadowOf(home).getNextStartedActivity());
        Screen.tap(home, draft, 20, 20);
        assertEquals(DraftFormationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingPromptShowsFromTheSixthVisitUntilRated() {
        // The test counts one visit per resume. With 4 stored, the first resume is the fifth visit
        // and the prompt stays hidden; the next resume is the sixth and shows it.
        tinyDB.putInt("visitedMenu", 4);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        HomeActivity home = controller.get();
        // This is set between create and start, so the draws made from the first resume on use it.
        home.random = ALWAYS_ZERO;
        View rateus = home.findViewById(R.id.rateus);
        controller.start().resume();
        assertEquals("fifth visit", View.INVISIBLE, rateus.getVisibility());
        controller.pause().resume();
        assertEquals(View.VISIBLE, rateus.getVisibility());
        // exit_11 and exit_22 each hide the prompt. The rated flag is checked only after
        // follow_button.
        home.findViewById(R.id.exit_11).performClick();
        assertEquals(View.INVISIBLE, rateus.getVisibility());
        controller.pause().resume();
        home.findViewById(R.id.exit_22).performClick();
        assertEquals(View.INVISIBLE, rateus.getVisibility());
        controller.pause().resume();
        // follow_button records the rating and opens a VIEW intent whose link ends with this app's
        // package as its id.
        home.findViewById(R.id.follow_button).performClick();
        assertTrue(tinyDB.hasRated());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("id=developers.nicotom.nt24"));
        controller.pause().resume();
        assertEquals("rated", View.INVISIBLE, rateus.getVisibility());
    }

    @Test
    public void savedIdListsPersistApart() {
        tinyDB.putSavedBadge(7);
        tinyDB.putSavedBadge(12);
        tinyDB.putSavedLeague(3);
        tinyDB.putSavedImage(101);
        TinyDB later = new TinyDB(RuntimeEnvironment.getApplication());
        // Each list comes back separately, in the order it was added, when read by a new TinyDB
        // instance.
        assertEquals(List.of(7, 12), later.getSavedBadges());
        assertEquals(List.of(3), later.getSavedLeagues());
        assertEquals(List.of(101), later.getSavedImages());
    }
}
