/*
 * Panel that shows the selected squad player and drives a separate PlayerViewBig. setPlayer pushes
 * the player and card side to that view and redraws both. The lower third is a flip control: a
 * press that starts and ends there calls the ToggleListener, which decides the new side.
 */
package developers.nicotom.nt24;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Shows the selected squad player on playerView, with his name and a toggle control below that
 * flips the card side.
 */
public class PlayerSelectView extends BasicView {

    public interface ToggleListener {
        void onToggle(PlayerSelectView view);
    }

    /**
     * Must be assigned before setPlayer, which writes to it without a null check.
     */
    public PlayerViewBig playerView;
    Player player;
    ToggleListener toggleListener;

    public PlayerSelectView(Context context) { super(context); }
    /**
     * Only this constructor switches the background to gray2. The plain one keeps white.
     */
    public PlayerSelectView(Context context, AttributeSet attrs) { super(context, attrs); background = gray2; }

    public void setToggleListener(ToggleListener listener) { toggleListener = listener; }

    /**
     * Shows the player, on the given side, on the big card.
     */
    public void setPlayer(Player p, boolean front) {
        player = p;
        playerView.player = p;
        playerView.front = front;
        playerView.invalidate();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(white);
        paint.setTextSize(mheight / 10f);
        String title = player == null ? "TOUCH A PLAYER" : player.cardName;
        canvas.drawText(title, mwidth / 20f, mheight / 5f, paint);
        if (player == null) return;
        paint.setTextSize(mheight / 12f);
        // The text size set here is reused for the flip label below.
        canvas.drawText(player.position + "  " + player.rating, mwidth / 20f, mheight * 2 / 5f, paint);
        // The toggle control fills the lower third.
        paint.setColor(down ? blue0 : gray0);
        canvas.drawRect(0, mheight * 2 / 3f, mwidth, mheight, paint);
        paint.setColor(white);
        String flip = mcontext.getString(R.string.flip_card);
        // The label sits in the middle of the lower third. With a height of 300 the control spans
        // y 200 to 300, the text size is 25 and the baseline is at 250 + 25/3 ≈ 258.
        canvas.drawText(flip, mwidth / 2f - paint.measureText(flip) / 2, mheight * 5 / 6f + paint.getTextSize() / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The flip area exists only while a player is shown.
        boolean onToggle = player != null && event.getY() >= mheight * 2 / 3f;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The pressed state starts only when the press begins inside the control. Move events
            // are ignored.
            down = onToggle;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The listener fires only when the press both started and ended on the control.
            if (down && onToggle && toggleListener != null) toggleListener.onToggle(this);
            down = false;
            invalidate();
        }
        return true;
    }
}
