/*
 * Drives the formation picker, which shows rows of five formations, a SquadView preview, a label
 * and an enter bar at the bottom. Touching or dragging onto a row previews that formation.
 * Releasing on the bar starts DraftActivity with that formation and finishes the screen. Each test
 * gets a freshly built, laid-out activity on a 360 by 640 dp screen, which row() relies on.
 */
package developers.nicotom.nt24.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import developers.nicotom.nt24.R;
import developers.nicotom.nt24.Screen;
import developers.nicotom.nt24.data.ListsAndArrays;
import developers.nicotom.nt24.squadviews.SquadView;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DraftFormationActivityTest {

    DraftFormationActivity activity = Robolectric.buildActivity(DraftFormationActivity.class).setup().get();
    DraftFormationActivity.DraftFormationView view = activity.findViewById(R.id.draftFormationView);
    SquadView squad = activity.findViewById(R.id.squad);
    TextView label = activity.findViewById(R.id.formationText);

    /**
     * The middle of row i, in the view's pixels.
     */
    float row(int i) {
        // Row centres are 6/40 of the height apart, starting at 7/40, so row 0 sits at 7/40 and
        // row 4 at 31/40. The enter bar, tested at 37/40, lies below them.
        return view.getHeight() * (7 + 6 * i) / 40f;
    }

    @Test
    public void showsFiveDistinctFormationsAndPreviewsTheFirst() {
        // The five ids must all differ, so five different formations are offered.
        assertEquals(5, Arrays.stream(view.formations).distinct().count());
        assertEquals(0, view.formationOn);
        assertEquals(view.formations[0], squad.formation);
        assertEquals("FORMATION: " + ListsAndArrays.formations_short[view.formations[0]], label.getText().toString());
        List<String> texts = Screen.texts(view);
        for (int f : view.formations) assertTrue(texts.contains(ListsAndArrays.formationNames[f]));
        List<String> pitch = Screen.texts(squad);
        // The preview draws exactly its slot positions, in slot order, and no other text.
        assertEquals(Arrays.asList(ListsAndArrays.chem1List[view.formations[0]]), pitch);
    }

    @Test
    public void touchingOrDraggingOntoARowPreviewsIt() {
        Screen.tap(activity, view, 50, row(3));
        assertEquals(3, view.formationOn);
        assertEquals(view.formations[3], squad.formation);
        assertEquals("FORMATION: " + ListsAndArrays.formations_short[view.formations[3]], label.getText().toString());
        Screen.touch(activity, view, MotionEvent.ACTION_DOWN, 50, row(3));
        // Moving with the finger still down already changes the preview.
        Screen.touch(activity, view, MotionEvent.ACTION_MOVE, 50, row(1));
        assertEquals(view.formations[1], squad.formation);
        assertEquals(Arrays.asList(ListsAndArrays.chem1List[view.formations[1]]), Screen.texts(squad));
        Screen.touch(activity, view, MotionEvent.ACTION_UP, 50, row(1));
        // Releasing on a row starts nothing; only a release on the bar starts the draft.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void releasingOnTheEnterBarStartsTheDraftWithThatFormation() {
        float bar = view.getHeight() * 37 / 40f;
        // Pressing on the bar and then releasing on a row starts nothing. The drag still selects
        // row 4, which the later tap on the bar enters.
        Screen.touch(activity, view, MotionEvent.ACTION_DOWN, 50, bar);
        Screen.touch(activity, view, MotionEvent.ACTION_MOVE, 50, row(4));
        Screen.touch(activity, view, MotionEvent.ACTION_UP, 50, row(4));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        Screen.tap(activity, view, 50, bar);
        Intent draft = shadowOf(activity).getNextStartedActivity();
        assertEquals(DraftActivity.class.getName(), draft.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check.
        assertEquals(view.formations[4], draft.getIntExtra("formation", -1));
        assertTrue(activity.isFinishing());
    }
}
