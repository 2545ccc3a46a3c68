/*
 * Draws one player as a large card through Player.drawSmallCard, filling the view. After addShine,
 * a looping animator keeps updating shineValue and invalidating the view. Each draw then clips to
 * the card and paints a translucent slanted band at that point of its sweep. Setting player and
 * front directly, then invalidating, is how callers change what is shown.
 */
package developers.nicotom.nt24;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * A large card of one player, face or back, with an optional shine that keeps moving across it.
 */
public class PlayerViewBig extends BasicView {
    public Player player;
    public boolean front = true;
    ValueAnimator shine;
    /**
     * Negative means no shine. addShine moves it through 0 to 1 repeatedly.
     */
    float shineValue = -1;
    Path shinePath = new Path();

    public PlayerViewBig(Context context) { super(context); }
    public PlayerViewBig(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Starts a light band that crosses the card every two seconds, over and over.
     */
    public void addShine() {
        // A fresh animator is created and started on every call.
        shine = ValueAnimator.ofFloat(0f, 1f);
        shine.setDuration(2000);
        shine.setRepeatCount(ValueAnimator.INFINITE);
        shine.setInterpolator(new LinearInterpolator());
        shine.addUpdateListener(animation -> {
            shineValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        shine.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This view does not call super.onDraw, so no background is painted and an empty view
        // shows nothing.
        if (player == null) return;
        player.drawSmallCard(mcontext, canvas, front, mwidth, mheight, 0, 0, false);
        if (shineValue < 0) return;
        RectF card = Player.cardRect(mwidth, mheight, 0, 0);
        float band = card.width() / 5;
        // The band slides from fully left of the card to fully right. With a card 150 wide, band
        // is 30 and x runs from left - 60, where the band ends at the card's left edge, to right +
        // 30.
        float x = card.left - 2 * band + shineValue * (card.width() + 3 * band);
        canvas.save();
        // save and restore bound the clip so it does not outlast this draw.
        canvas.clipRect(card);
        shinePath.reset();
        // The path is a parallelogram whose bottom edge is offset one band to the right, which
        // gives the slant.
        shinePath.moveTo(x, card.top);
        shinePath.lineTo(x + band, card.top);
        shinePath.lineTo(x + 2 * band, card.bottom);
        shinePath.lineTo(x + band, card.bottom);
        shinePath.close();
        paint.setColor(white);
        paint.setAlpha(70);
        canvas.drawPath(shinePath, paint);
        paint.setAlpha(255);
        canvas.restore();
    }
}
