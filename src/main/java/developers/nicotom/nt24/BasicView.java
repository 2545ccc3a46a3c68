/*
 * Base view for the screens that draw themselves on a Canvas. init runs once from either
 * constructor and fills the palette, the dp unit, the fonts and the paint. onMeasure then records
 * the view's size, which onDraw and drawOutline use. Subclasses share the one Paint, so each must
 * set colour, alpha and text size before drawing.
 */
package developers.nicotom.nt24;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Base of the hand-drawn views: a shared paint, the palette, the two fonts and the measured size.
 * onDraw fills the view with background; subclasses draw over it.
 */
public class BasicView extends View {

    /**
     * Shared by every draw of this view, so it holds whatever colour, alpha and text size the last
     * draw left.
     */
    public Paint paint = new Paint();
    public Context mcontext;
    /**
     * Both stay 0 until the first onMeasure, so a draw before layout covers an empty area.
     */
    public int mwidth, mheight;
    /**
     * One density-independent pixel in px.
     */
    public int dp;
    /**
     * Pressed state that subclasses set from touch events and read while drawing.
     */
    public boolean down = false;
    public String text;
    /**
     * onDraw fills the view with this colour. init sets it to white, and subclasses may replace it
     * after the super constructor has returned.
     */
    public int background;
    public int blue0, blue1, gray0, gray1, gray2, gray23_2, white, white2, black, pink, green6, green24;
    public Typeface font, italic;

    public BasicView(Context context) {
        super(context);
        init(context);
    }

    public BasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mcontext = context;
        // Rounds the density and clamps it to at least 1 so borders stay visible. A density of
        // 2.625 gives 3, and 0.75 gives 1.
        dp = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        blue0 = ContextCompat.getColor(context, R.color.blue0);
        blue1 = ContextCompat.getColor(context, R.color.blue1);
        gray0 = ContextCompat.getColor(context, R.color.gray0);
        gray1 = ContextCompat.getColor(context, R.color.gray1);
        gray2 = ContextCompat.getColor(context, R.color.gray2);
        gray23_2 = ContextCompat.getColor(context, R.color.gray23_2);
        white = ContextCompat.getColor(context, R.color.white);
        white2 = ContextCompat.getColor(context, R.color.white2);
        black = ContextCompat.getColor(context, R.color.black);
        pink = ContextCompat.getColor(context, R.color.pink);
        green6 = ContextCompat.getColor(context, R.color.green6);
        green24 = ContextCompat.getColor(context, R.color.green24);
        background = white;
        // Each instance loads both fonts from assets again. The paint starts with the regular one.
        font = Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf");
        italic = Typeface.createFromAsset(context.getAssets(), "fonts/font_italic.otf");
        paint.setTypeface(font);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the measured size so drawing code can use it without asking again.
        mwidth = getMeasuredWidth();
        mheight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Setting the colour first resets the shared paint's alpha, which matters if a subclass
        // left it translucent.
        paint.setColor(background);
        canvas.drawRect(0, 0, mwidth, mheight, paint);
    }

    /**
     * Draws a border dp wide in the given colour along the view's edges.
     */
    public void drawOutline(Canvas canvas, int colour) {
        paint.setColor(colour);
        // Four strips, top, bottom, left and right, that overlap at the corners. With dp = 3 and a
        // width of 300, the top strip covers x 0 to 300 and y 0 to 3.
        canvas.drawRect(0, 0, mwidth, dp, paint);
        canvas.drawRect(0, mheight - dp, mwidth, mheight, paint);
        canvas.drawRect(0, 0, dp, mheight, paint);
        canvas.drawRect(mwidth - dp, 0, mwidth, mheight, paint);
    }
}
