/*
 * Translucent overlay with a centred panel showing the submitted squad's rating and chemistry.
 * show stores the squad and rewards view and makes the overlay visible. A tap then hides it and
 * hands the squad to the rewards view.
 */
package developers.nicotom.nt24;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import developers.nicotom.nt24.squadviews.SquadView;

/**
 * Shown once the squad is submitted: its final rating and chemistry. A press on it leads on to
 * the rewards.
 */
public class DraftSummaryView extends BasicView {
    SquadView squad;
    DraftRewardsView rewardsView;

    public DraftSummaryView(Context context) { super(context); }
    public DraftSummaryView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Must run before the first tap, because the tap handler uses rewardsView.
     */
    public void show(SquadView squad, DraftRewardsView rewardsView) {
        this.squad = squad;
        this.rewardsView = rewardsView;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(black);
        // Alpha is set after the colour because setColor overwrites it. The black then dims the
        // screen beneath instead of hiding it.
        paint.setAlpha(180);
        canvas.drawRect(0, 0, mwidth, mheight, paint);
        paint.setAlpha(255);
        paint.setColor(gray2);
        // The panel covers the middle 80% of the width and 30% to 70% of the height. With a height
        // of 800 that is y 240 to 560, and the text baselines at 320, 400, 460 and 520 all fall
        // inside it.
        canvas.drawRect(mwidth / 10f, mheight * 3 / 10f, mwidth * 9 / 10f, mheight * 7 / 10f, paint);
        paint.setColor(white);
        paint.setTextSize(mheight / 22f);
        drawCentred(canvas, "SQUAD SUBMITTED", mheight * 2 / 5f);
        if (squad != null) {
            drawCentred(canvas, mcontext.getString(R.string.rating) + "  " + squad.rating, mheight / 2f);
            // Chemistry is shown out of 33, three points for each of the 11 pitch slots.
            drawCentred(canvas, "CHEMISTRY  " + squad.chemistry + "/33", mheight * 23 / 40f);
        }
        paint.setTextSize(mheight / 40f);
        drawCentred(canvas, "TAP TO SEE YOUR REWARDS", mheight * 13 / 20f);
        drawOutline(canvas, green24);
    }

    private void drawCentred(Canvas canvas, String line, float y) {
        // Centres the text horizontally by half its measured width at the current text size. y is
        // the baseline.
        canvas.drawText(line, mwidth / 2f - paint.measureText(line) / 2, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished tap on the visible overlay moves on.
        if (event.getAction() == MotionEvent.ACTION_UP && getVisibility() == VISIBLE) {
            setVisibility(GONE);
            rewardsView.setVisibility(VISIBLE);
            rewardsView.setValues(squad);
        }
        // Always true, so the whole gesture is consumed and nothing beneath the overlay receives
        // it.
        return true;
    }
}
