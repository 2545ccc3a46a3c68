/*
 * Checks parts of the build that no screen flow reaches. The first test inflates each listed view
 * binding and fails on any instance field left null. The second opens the SBC database and looks
 * for its table. The third draws the home menu tab, the menu title and the header at fixed sizes
 * and looks for their text among what Screen.texts reports. The measured helper gives a view an
 * exact size and a layout before any drawing.
 */
package developers.nicotom.nt24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import developers.nicotom.nt24.databases.SbcDatabase;
import developers.nicotom.nt24.databases.SbcDatabase_Impl;
import developers.nicotom.nt24.databinding.AchievementToastBinding;
import developers.nicotom.nt24.databinding.AchievementsGridBinding;
import developers.nicotom.nt24.databinding.ActivityConsentBinding;
import developers.nicotom.nt24.databinding.ActivityCreateprofileBinding;
import developers.nicotom.nt24.databinding.ActivityDraftBinding;
import developers.nicotom.nt24.databinding.ActivityDraftFormationBinding;
import developers.nicotom.nt24.databinding.ActivityDraftFormationPortraitBinding;
import developers.nicotom.nt24.databinding.ActivityDraftPortraitBinding;
import developers.nicotom.nt24.databinding.ActivityHomePortraitBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BuildTest {
    /**
     * Each test gets a new instance, so this always holds the current Robolectric application.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyBindingInflatesWithAllFieldsSet() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        Object[] bindings = {
                AchievementToastBinding.inflate(inflater), AchievementsGridBinding.inflate(inflater),
                ActivityConsentBinding.inflate(inflater), ActivityCreateprofileBinding.inflate(inflater),
                ActivityDraftBinding.inflate(inflater), ActivityDraftFormationBinding.inflate(inflater),
                ActivityDraftFormationPortraitBinding.inflate(inflater),
                ActivityDraftPortraitBinding.inflate(inflater), ActivityHomePortraitBinding.inflate(inflater)};
        for (Object binding : bindings) {
            // Every non-static field of a binding is a view it resolved, so a null value names the
            // missing view in the failure message.
            for (Field field : binding.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void sbcDatabaseOpensWithItsTable() {
        // Main-thread queries are allowed because the test queries on the calling thread.
        SbcDatabase db = Room.databaseBuilder(context, SbcDatabase.class, "sbc").allowMainThreadQueries().build();
        // The builder must return the checked-in implementation, not a generated one.
        assertTrue(db instanceof SbcDatabase_Impl);
        assertNotNull(db.sbcDao());
        // Looks the table up by name in sqlite_master, which only holds it if the implementation
        // created it on open.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE name = 'SbcDatabase21'", null)) {
            assertEquals(1, cursor.getCount());
        }
        db.close();
    }

    @Test
    public void menuTabsTitleAndHeaderDrawHoweverBuilt() {
        // on also chooses the constructor: true uses the one-argument one, false the attribute one
        // with null attributes.
        for (boolean on : new boolean[]{true, false}) {
            // As built in code, then as inflated from XML.
            HomeMenuTab tab = on ? new HomeMenuTab(context) : new HomeMenuTab(context, null);
            tab.text = "DRAFT";
            tab.img = R.drawable.coin_small;
            tab.on = on;
            assertTrue(Screen.texts(measured(tab, 480, 160)).contains("DRAFT"));
        }
        MenuTitle title = new MenuTitle(context);
        title.text = "MENU";
        assertTrue(Screen.texts(measured(title, 480, 120)).contains("MENU"));
        assertTrue(Screen.texts(measured(new HeaderView(context), 1080, 160)).contains("NT 24 DEMO"));
    }

    static View measured(View view, int width, int height) {
        // Both dimensions are EXACTLY, so the view ends up exactly the requested size whatever it
        // would have asked for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Layout follows measure so the view has bounds before its text is collected.
        view.layout(0, 0, width, height);
        return view;
    }
}
