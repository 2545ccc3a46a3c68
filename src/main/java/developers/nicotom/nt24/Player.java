/*
 * Room entity for one row of the players table, which also draws that player as a card. The
 * drawing code shares a static card back and Paint. loadResources creates them lazily, and
 * removeAllResources drops them so they are rebuilt on the next draw. The face, badge and league
 * images are requested once per player through MyApplication into ImageView holders. Each draw
 * paints whatever drawable a holder has at that moment, so a card drawn before an image arrives
 * simply omits it.
 */
package developers.nicotom.nt24;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import developers.nicotom.nt24.data.ClubsAndLeagues;

import java.io.File;

/**
 * A player card. The stored fields are the players table; the rest is what drawing a card needs.
 */
@Entity(tableName = "players")
public class Player {
    @PrimaryKey
    public int id;
    public int year;
    public String cardName;
    public String position;
    /**
     * Boxed, so it may be null, unlike the rating1 to rating6 fields.
     */
    public Integer rating;
    public int rating1, rating2, rating3, rating4, rating5, rating6;
    public int nation, league, club;

    /**
     * Hold what MyApplication hands back for the face and the badge: the silhouette at first, the
     * image once it has arrived. Each is asked for once, on the first draw.
     */
    @Ignore
    ImageView faceView, badgeView, leagueView;
    /**
     * Set by cancelFaceLoad. It stops a first request for the face and changes what the face
     * holder accepts.
     */
    @Ignore
    boolean faceCancelled = false;

    /**
     * Kept for drawing every card, until removeAllResources releases them.
     */
    static Drawable cardBack;
    /**
     * Shared by every card. Each draw sets its colour and text size before use because another
     * card may have changed them.
     */
    static Paint cardPaint;

    public Player() { }

    private static void loadResources(Context context) {
        // The null checks make these one-time loads, repeated only after removeAllResources.
        if (cardBack == null) cardBack = ContextCompat.getDrawable(context, R.drawable.fut20_gold_nif_small_back);
        if (cardPaint == null) {
            cardPaint = new Paint();
            cardPaint.setAntiAlias(true);
            cardPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf"));
        }
    }

    /**
     * Draws the card in the box at x, y: the face side shows rating, position, face, name and club
     * badge; the other side the club badge, the league and the nation. shadow adds a dark edge
     * below and right of the card.
     */
    public void drawSmallCard(Context context, Canvas canvas, boolean front, int width, int height, int x, int y, boolean shadow) {
        loadResources(context);
        RectF card = cardRect(width, height, x, y);
        // The shadow is drawn first so the card back covers all of it except the offset edge.
        if (shadow) drawShadow(context, canvas, card);
        cardBack.setBounds((int) card.left, (int) card.top, (int) card.right, (int) card.bottom);
        cardBack.draw(canvas);
        // The badge holder is created on the first draw of either side and then reused on both.
        if (badgeView == null) {
            badgeView = new ImageView(context);
            MyApplication.getBadgeImg(club, badgeView);
        }
        float w = card.width(), h = card.height();
        cardPaint.setColor(ContextCompat.getColor(context, R.color.black));
        if (front) {
            if (faceView == null && !faceCancelled) {
                // This anonymous holder takes drawables normally until faceCancelled is set. After
                // that it accepts one only while it still holds none, and it ignores any later
                // replacement.
                faceView = new ImageView(context) {
                    @Override
                    public void setImageDrawable(Drawable drawable) {
                        // A face that arrives after the load was cancelled is not taken.
                        if (!faceCancelled || getDrawable() == null) super.setImageDrawable(drawable);
                    }
                };
                MyApplication.getFaceImg(this, faceView);
            }
            cardPaint.setTextSize(h / 7);
            // Positions scale with the card. On a 150 by 200 card the rating is drawn at size
            // about 28.6, 12.5 in from the left and about 33 down from the top.
            canvas.drawText(String.valueOf(rating), card.left + w / 12, card.top + h / 6, cardPaint);
            cardPaint.setTextSize(h / 12);
            canvas.drawText(position, card.left + w / 12, card.top + h * 5 / 18, cardPaint);
            // The face fills the right part of the upper two thirds, between 2/5 and 11/12 of the
            // width.
            drawImage(faceView, canvas, card.left + w * 2 / 5, card.top + h / 12, card.right - w / 12, card.top + h * 2 / 3);
            drawImage(badgeView, canvas, card.left + w / 12, card.top + h * 7 / 20, card.left + w * 5 / 20, card.top + h * 7 / 20 + w / 6);
            cardPaint.setTextSize(h / 8);
            String name = cardName == null ? "" : cardName;
            canvas.drawText(name, card.centerX() - cardPaint.measureText(name) / 2, card.top + h * 17 / 20, cardPaint);
        } else {
            // The back side shows the badge centred at half the card's width.
            drawImage(badgeView, canvas, card.centerX() - w / 4, card.top + h / 10, card.centerX() + w / 4, card.top + h / 10 + w / 2);
            if (leagueView == null) {
                leagueView = new ImageView(context);
                MyApplication.getLeagueImg(league, leagueView);
            }
            drawImage(leagueView, canvas, card.left + w / 10, card.bottom - h * 3 / 10, card.left + w * 3 / 10, card.bottom - h / 10);
            // An id missing from the map draws as an empty name.
            String nationName = ClubsAndLeagues.nationHash.get(nation);
            if (nationName == null) nationName = "";
            // The name is sized down where it would pass the card's right edge.
            cardPaint.setTextSize(h / 10);
            float room = w * 11 / 20, nameWidth = cardPaint.measureText(nationName);
            // The text size is scaled by room / nameWidth. On a 150 by 200 card the size starts at
            // 20 and room is 82.5, so a name 110 wide drops to size 15 and fits.
            if (nameWidth > room) cardPaint.setTextSize(h / 10 * room / nameWidth);
            canvas.drawText(nationName, card.left + w * 7 / 20, card.bottom - h * 3 / 20, cardPaint);
        }
    }

    /**
     * A face-down draft card in the box at x, y.
     */
    public static void drawSmallEmptyDraftCard(Context context, Canvas canvas, int width, int height, int x, int y, boolean shadow) {
        loadResources(context);
        RectF card = cardRect(width, height, x, y);
        if (shadow) drawShadow(context, canvas, card);
        cardPaint.setColor(ContextCompat.getColor(context, R.color.darkblue21));
        // The corner radius comes from the box width, not the card width, so it differs from
        // drawSmallCard's shadow when the box is wider than the card.
        canvas.drawRoundRect(card, width / 12f, width / 12f, cardPaint);
        cardPaint.setColor(ContextCompat.getColor(context, R.color.lightblue21));
        // The inner rounded panel is inset by a tenth of the card width on every side.
        float inset = card.width() / 10;
        canvas.drawRoundRect(card.left + inset, card.top + inset, card.right - inset, card.bottom - inset, width / 16f, width / 16f, cardPaint);
    }

    /**
     * That player stops loading his face: he asks for it no more, and a face still on its way is
     * not shown.
     */
    public void cancelFaceLoad() {
        // Drawables already held, or already assigned while the holder is empty, are still drawn.
        faceCancelled = true;
    }

    /**
     * Empties the disk cache that image downloads use, so the next face is fetched afresh.
     */
    public static void clearImageDiskCache() {
        // listFiles returns null when the directory does not exist, and then nothing is done. Only
        // the entries directly inside the directory are deleted.
        File[] cached = new File(MyApplication.getContext().getCacheDir(), "picasso-cache").listFiles();
        if (cached == null) return;
        for (File file : cached) {
            file.delete();
        }
    }

    /**
     * Releases the drawables kept for drawing cards; the next card loads them again.
     */
    public static void removeAllResources() {
        // Any card drawn later runs loadResources again and recreates both.
        cardBack = null;
        cardPaint = null;
    }

    /**
     * The largest card of 3:4 proportions centred in the box.
     */
    static RectF cardRect(int width, int height, int x, int y) {
        // Width is limited by the box width or by three quarters of its height. A 300 by 300 box
        // gives a 225 by 300 card at x + 37.5, y. A 150 by 400 box gives 150 by 200 at x, y + 100.
        float w = Math.min(width, height * 3f / 4f);
        float h = w * 4f / 3f;
        float left = x + (width - w) / 2f, top = y + (height - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    /**
     * A dark edge below and right of the card.
     */
    private static void drawShadow(Context context, Canvas canvas, RectF card) {
        // The offset is a fortieth of the card width, so 3.75 px on a card 150 wide.
        float off = card.width() / 40;
        cardPaint.setColor(ContextCompat.getColor(context, R.color.black));
        // Alpha is restored afterwards so later draws with the shared paint that skip setColor
        // stay opaque.
        cardPaint.setAlpha(90);
        canvas.drawRoundRect(card.left + off, card.top + off, card.right + off, card.bottom + off, card.width() / 12, card.width() / 12, cardPaint);
        cardPaint.setAlpha(255);
    }

    private static void drawImage(ImageView holder, Canvas canvas, float left, float top, float right, float bottom) {
        // A missing holder or a holder not yet filled draws nothing.
        if (holder == null) return;
        Drawable drawable = holder.getDrawable();
        if (drawable == null) return;
        drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
        drawable.draw(canvas);
    }
}
