/*
 * Draws text in blue1 over the superclass drawing, at a size of 6/10 of the height and 1/40 of the
 * width from the left; null text adds nothing.
 */
package developers.nicotom.nt24;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class MenuTitle extends BasicView {
    public MenuTitle(Context context) { super(context);         }
    public MenuTitle(Context context, AttributeSet attrs) { super(context, attrs); background = gray2; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setTextSize(mheight * 6 / 10);
        paint.setColor(blue1);
        if (text != null){
            canvas.drawText(text, mwidth * 1 / 40, mheight * 580/800, paint);
        }
    }
}
