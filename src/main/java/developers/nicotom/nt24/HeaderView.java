/*
 * Draws a header strip. A square of side mheight on the left holds the app icon. To its right are
 * a title line and a row showing the coin balance with a coin icon and the points balance with a
 * points icon. The balances are read from TinyDB on every draw, so each redraw shows the current
 * values. The constructor loads the drawables and colours once, and onMeasure sets padding to a
 * tenth of the height, which onDraw uses for every inset and gap.
 */
package developers.nicotom.nt24;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt24.data.ListsAndArrays;
import developers.nicotom.nt24.data.TinyDB;

public class HeaderView extends BasicView {

    public HeaderView(Context context) { this(context, null); }
    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinyDB = new TinyDB(mcontext);
        coin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);
        point = ContextCompat.getDrawable(mcontext, R.drawable.futpoints_small);
        card = ContextCompat.getDrawable(mcontext, R.drawable.fut20_gold_nif_small_back);
        total = MyApplication.get23PlayersDb().playerDao().getSize();

        arenaGray = ContextCompat.getColor(mcontext, R.color.gray1);
        arenaGray3 = ContextCompat.getColor(mcontext, R.color.gray21_1);
        arenaPink = ContextCompat.getColor(mcontext, R.color.pink19);
        arenaTurquoise = ContextCompat.getColor(mcontext, R.color.futbday19);
    }
    int newWidth, w;
    TinyDB tinyDB;
    Drawable coin, point, card;
    String clubName;
    int total, padding, badge, arenaGray, arenaGray3, arenaPink, arenaTurquoise;

    @Override
    protected void onDraw(Canvas canvas) {
        badge = tinyDB.getBadgeInt();

        clubName = "NT 24 DEMO";

        // SOLID BACK
        paint.setColor(gray0);
        // The left square and the area to its right get separate fills. A strip then covers the
        // bottom 2% of the right area, for example rows 98 to 100 when mheight is 100.
        canvas.drawRect(0, 0, mheight, mheight, paint);
        paint.setColor(gray2);
        canvas.drawRect(mheight, 0, mwidth, mheight, paint);
        paint.setColor(green6);
        canvas.drawRect(mheight, mheight * 98/100, mwidth, mheight, paint);

        // LOGO
        Drawable pic = ContextCompat.getDrawable(mcontext, R.drawable.icon_transparent);
        // With mheight 100, padding is 10 and padding/4 is 2, so the icon spans 2..98 on both
        // axes.
        pic.setBounds(padding/4, padding/4, mheight - padding/4, mheight -padding/4);
        pic.draw(canvas);

        // WRITE TEAM NAME
        int topSpace = mheight * 11 / 40;
        // topSpace and bottomSpace are the vertical centres of the two rows, 27 and 72 when
        // mheight is 100. Adding a third of the text size to each brings the text down onto that
        // centre.
        int bottomSpace = mheight * 29 / 40;
        paint.setTextSize(mheight / 3);
        // The title uses whatever colour the paint still holds, which is green6 from the bottom
        // strip.
        canvas.drawText(clubName, (mheight + padding), topSpace + paint.getTextSize()/3, paint);

        // IMAGES AND TEXT //
        paint.setTextSize(mheight * 8 / 30);
        paint.setColor(white);
        // Icons are squares of this side spanning bottomSpace ± size/2; with mheight 100 that is
        // size 30 and rows 57..87.
        int size = mheight * 9 / 30;

        // centreX is the middle of the area right of the square; mwidth 500 and mheight 100 give
        // 300.
        int centreX = mheight + (mwidth - mheight) / 2;

        int coinX = mheight;

        String money = ListsAndArrays.coinString(tinyDB.getCoins());
        String points = ListsAndArrays.coinString(tinyDB.getPoints());
        canvas.drawText(money, coinX + padding, bottomSpace + paint.getTextSize()/3, paint);

        // The text starts at coinX + padding, so starting the icon at coinX + 2·padding + text
        // width leaves one padding between text and icon.
        coin.setBounds((int) (coinX + padding*2 + paint.measureText(money)), bottomSpace-size/2, (int) (coinX + padding*2 + paint.measureText(money) + size), bottomSpace + size/2);
        coin.draw(canvas);

        // Text, one padding and the icon form one group that is centred on centreX: the text
        // starts half the group width left of centreX and the icon ends half the group width right
        // of it.
        canvas.drawText(points, centreX - (paint.measureText(points) + size + padding) / 2, bottomSpace + paint.getTextSize()/3, paint);
        point.setBounds((int) (centreX - size + (paint.measureText(points) + size + padding)/2),bottomSpace-size/2, (int) (centreX + (paint.measureText(points) + size + padding)/2), bottomSpace + size/2);
        point.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        newWidth = mwidth - (2 * mheight);
        // onDraw reads padding for all its offsets, so it has to be set here before the first
        // draw; layout measures a view before drawing it.
        padding = mheight / 10;
        w = newWidth / 3;
    }
}
