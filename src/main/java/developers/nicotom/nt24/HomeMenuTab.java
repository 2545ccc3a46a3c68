/*
 * Paints a menu tab cell by hand in one of two styles, picked by the public flag on, using the
 * label in text and the drawable resource id in img. When on, the whole cell gets a light fill, an
 * orange bar along the bottom, a white outline and a blue label. When off, a gray card inset by a
 * sixtieth of the width on each side gets a gray outline and a white label, and the strip right of
 * the card is then erased to transparent. The icon is tinted by multiplying with one of two tab
 * colours, and every size derives from width and height stored in onMeasure.
 */
package developers.nicotom.nt24;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabItem;

public class HomeMenuTab extends TabItem {

    /**
     * One Paint is reused for all drawing, so each step sets its own colour, and the erase mode is
     * reset right after use.
     */
    Paint paint = new Paint();
    public String text;
    public int img;
    int width, height, white, white2, gray, gray2, blue, orange, yellow, blue2, blue3;
    int purple, tabcolour1, tabcolour2;
    int pink;

    public boolean on = false;

    Context mcontext;

    public HomeMenuTab(Context context) { this(context, null); }
    public HomeMenuTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font_italic.otf"));
        paint.setAntiAlias(true);

        white = ContextCompat.getColor(mcontext, R.color.white);
        white2 = ContextCompat.getColor(mcontext, R.color.white23);
        gray = ContextCompat.getColor(mcontext, R.color.gray23);
        gray2 = ContextCompat.getColor(mcontext, R.color.gray23_2);
        blue = ContextCompat.getColor(mcontext, R.color.blue23);
        orange = ContextCompat.getColor(mcontext, R.color.orange23);
        yellow = ContextCompat.getColor(mcontext, R.color.SelectedMenuTextYellow);
        blue2 = ContextCompat.getColor(mcontext, R.color.lightblue21);
        blue3 = ContextCompat.getColor(mcontext, R.color.darkblue21);
        purple = ContextCompat.getColor(mcontext, R.color.purple21_2);
        tabcolour1 = ContextCompat.getColor(mcontext, R.color.tab1);
        tabcolour2 = ContextCompat.getColor(mcontext, R.color.tab2);
        pink = ContextCompat.getColor(mcontext, R.color.red4);

        // software layer so the CLEAR xfermode works
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text size is a third of the height; stroke width is width/200 with integer division, for
        // example 2 px for a width of 400.
        paint.setTextSize(height / 3);
        paint.setStrokeWidth(width / 200);

        // ICON
        Drawable pic = ContextCompat.getDrawable(mcontext, img);
        if (on){
            paint.setColor(white2);
            canvas.drawRect(0, 0, width, height, paint);
            paint.setColor(orange);
            // The orange bar covers the bottom twelfth of the height and stops width/400 short of
            // each side.
            canvas.drawRect(width/400, height*11/12, width - width/400, height, paint);
            pic.setColorFilter(tabcolour1, PorterDuff.Mode.MULTIPLY);
        }else{
            paint.setColor(gray);
            canvas.drawRect(width/60, 0, width*59/60, height, paint);
            pic.setColorFilter(tabcolour2, PorterDuff.Mode.MULTIPLY);
        }
        // The icon is a square of side 13/24 of the width at the top, spanning 13/24 to 26/24 of
        // the width; with width 240 that is x 130..260 and y 0..130.
        pic.setBounds(width*13/24, 0, width*26/24, width*26/48);
        pic.draw(canvas);
        // Removing the tint after drawing keeps the drawable from carrying the colour filter
        // beyond this draw.
        pic.setColorFilter(null);

        // DRAW GRID
        if (on){
            paint.setColor(white);
            // setColor also sets alpha from the colour, so the alpha of 200 has to be applied
            // after it.
            paint.setAlpha(200);
            // The four lines trace the cell border width/400 inside each edge.
            canvas.drawLine(0, width/400, width, width/400, paint);
            canvas.drawLine(width - width/400, 0, width - width/400, height, paint);
            canvas.drawLine(width, height-width/400, 0, height-width/400, paint);
            canvas.drawLine(width/400, height, width/400, 0, paint);
        }else{
            paint.setColor(gray2);
            paint.setAlpha(200);
            // The off-state border follows the inset card, between 1/60 and 59/60 of the width.
            canvas.drawLine(width/60, width/400, width*59/60, width/400, paint);
            canvas.drawLine(width*59/60 - width/400, 0, width*59/60 - width/400, height, paint);
            canvas.drawLine(width*59/60, height-width/400, width/60, height-width/400, paint);
            canvas.drawLine(width/60-width/400, height, width/60-width/400, 0, paint);

            paint.setColor(white);
            canvas.drawText(text, width / 15, height * 13 / 30, paint);

            // CLEAR erases everything under the rectangle, including any part of the icon or label
            // that reaches past the card; with width 240 it clears x 236..240.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawRect(width*59/60, 0, width, height, paint);
            // Without this reset, the next draw with this paint would erase instead of paint.
            paint.setXfermode(null);
        }

        // WRITE TEXT
        if (on){
            paint.setColor(blue);
            canvas.drawText(text, width / 15, height * 13 / 30, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // GET VIEW DIMENSIONS
        width = MeasureSpec.getSize(widthMeasureSpec);
        // Width and height come straight from the spec sizes whatever the mode, and
        // setMeasuredDimension replaces whatever size the superclass chose.
        height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }
}
