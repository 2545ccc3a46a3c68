/*
 * Draws a rating panel: a rating label with its number, a row of five stars chosen by rating band,
 * and the chemistry value. The panel is either a "TOTAL CHEMISTRY n/33" line or a rounded progress
 * bar, and the public newChem flag picks which. onDraw lays out text and boxes as fractions of
 * mwidth and mheight, which come from BasicView, then hands a box to drawStars or
 * drawChemistryBar. All three methods share BasicView's single paint object, so each step sets
 * colour and text size before it draws. Callers set rating, chemistry, chemDifference and newChem
 * and must redraw the view to show new values.
 */
package developers.nicotom.nt24;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt24.data.TinyDB;

public class RatingBarView extends BasicView {

    public RatingBarView(Context context) {
        super(context);
    }

    /**
     * Icons for a full, half and empty star; drawStars reuses each one at several positions by
     * moving its bounds before each draw.
     */
    Drawable star, starHalf, starOutline;
    /**
     * Integer scores shown by onDraw; rating also picks the star band, and chemistry sets how far
     * the bar fills.
     */
    public int rating, chemistry;
    /**
     * When true, onDraw shows chemistry as text only; when false, it draws the bar and reads the
     * landscape flag from tinyDB.
     */
    public boolean newChem = true;
    /**
     * Signed change applied to chemistry; its sign picks whether drawChemistryBar paints a red
     * loss, a green gain or blue alone.
     */
    public int chemDifference = 0;
    /**
     * Fill colours for the bar's loss, gain and current-value layers, resolved once from
     * resources.
     */
    int red, green3, blue;

    /**
     * Read on each non-newChem draw to pick the short label and a thinner bar.
     */
    TinyDB tinyDB;

    /**
     * Loads the three star drawables, the three bar colours and the TinyDB helper that the drawing
     * methods rely on; the one-argument constructor sets none of them.
     */
    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        star = ContextCompat.getDrawable(context, R.drawable.star);
        starHalf = ContextCompat.getDrawable(context, R.drawable.star_half);
        starOutline = ContextCompat.getDrawable(context, R.drawable.star_outline);
        red = ContextCompat.getColor(context, R.color.red2);
        green3 = ContextCompat.getColor(context, R.color.green4);
        blue = ContextCompat.getColor(context, R.color.sbc19);
        tinyDB = new TinyDB(context);
    }

    /**
     * Picks one of two layouts, so that newChem decides the rows and where they sit; every y
     * coordinate is a text baseline or box edge given as a twentieth of mheight.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (newChem){
            paint.setColor(gray0);
            paint.setTextSize(mheight / 5);
            canvas.drawText(getContext().getString(R.string.rating), mwidth * 2 / 20, mheight * 6 / 20, paint);
            // Subtracting the measured width makes the number end at 15/20 of the width,
            // right-aligned against the star row below it.
            canvas.drawText( String.valueOf(rating), mwidth * 15 / 20 - paint.measureText(String.valueOf(rating)), mheight * 6 / 20, paint);
            // The star box spans the same horizontal range as the rating text and is mheight/4
            // tall, starting at that text's baseline.
            drawStars(canvas, rating, mwidth * 2 / 20, mheight * 6 / 20, mwidth * 15 / 20, mheight * 6 / 20 + mheight / 4);
            paint.setTextSize(mheight / 10);
            canvas.drawText("TOTAL CHEMISTRY", mwidth * 2 / 20, mheight * 18 / 20, paint);
            paint.setColor(white);
            // The value sits after the label's measured width plus three spaces, measured at the
            // same text size, so it follows the label with a fixed gap.
            canvas.drawText(  chemistry +"/33", mwidth * 2 / 20 + paint.measureText("TOTAL CHEMISTRY   "), mheight * 18 / 20, paint);
        } else {
            paint.setColor(gray0);
            paint.setTextSize(mheight / 5);
            canvas.drawText(getContext().getString(R.string.rating), mwidth * 2 / 20, mheight * 5 / 20, paint);
            canvas.drawText(String.valueOf(rating), mwidth * 15 / 20 - paint.measureText(String.valueOf(rating)), mheight * 5 / 20, paint);
            drawStars(canvas, rating, mwidth * 2 / 20, mheight * 5 / 20, mwidth * 15 / 20, mheight * 5 / 20 + mheight / 4);
            // Landscape mode swaps in the short "Chem" label and makes the bar mheight/8 tall
            // instead of mheight/6.
            boolean squadLandscape = tinyDB.getSquadLandscape();
            canvas.drawText(squadLandscape ? "Chem" : getContext().getString(R.string.chemistry), mwidth * 2 / 20, mheight * 14 / 20, paint);
            canvas.drawText(String.valueOf(chemistry), mwidth * 15 / 20 - paint.measureText(String.valueOf(chemistry)), mheight * 14 / 20, paint);
            // The bar is as wide as the star row, and its top sits one twentieth below the
            // chemistry baseline.
            drawChemistryBar(canvas, mwidth * 2 / 20, mheight * 15 / 20, mwidth * 15 / 20, mheight * 15 / 20 + (squadLandscape ? mheight/8 : mheight/6));
        }
    }

    /**
     * Draws five star slots from left to right in the given box, choosing full, half or empty
     * icons from fixed rating bands.
     */
    void drawStars(Canvas canvas, int rating, int startX, int startY, int endX, int endY) {

        int width = endX - startX;
        int height = endY - startY;
        int starsWidth;
        int starsHeight;
        // fit a 14:3 row of stars into the box and center it
        if (width * 3 > height * 14) {
            starsWidth = height * 14 / 3;
            starsHeight = height;
        } else {
            starsHeight = width * 3 / 14;
            starsWidth = width;
        }
        // Worked case: a 300 by 60 box is wider than 14:3 (900 > 840), so the row becomes 280 by
        // 60 and shifts right by 10 to centre it.
        startX += (width - starsWidth) / 2;
        startY += (height - starsHeight) / 2;

        // The row is split into 112 units: five 20-unit stars, each with a 2-unit gap before it,
        // plus 2 trailing units. At width 280, marging is 5 and dim is 50, so star k starts at
        // startX + 5k + 50(k-1).
        int marging = starsWidth * 2 / 112;
        int dim = starsWidth * 20 / 112;

        // Bands: below 62 gives 0 or a half star, 62 to 64 gives 1 to 1.5, 65 to 68 gives 2 to
        // 2.5, 69 to 74 gives 3 to 3.5, 75 to 82 gives 4 to 4.5, and 83 or more gives 5.
        if (rating < 62) {
            //0 or 0.5 stars
            if (rating == 0) {
                // Bounds must be set right before each draw, because the same Drawable instance is
                // moved between slots and draws where it was last placed.
                starOutline.setBounds(startX + 1 * marging + 0 * dim, startY + marging, 1 * dim + startX + 1 * marging, dim + startY + marging);
                starOutline.draw(canvas);
            }
            if (rating > 0) {
                starHalf.setBounds(startX + 1 * marging + 0 * dim, startY + marging, 1 * dim + startX + 1 * marging, dim + startY + marging);
                starHalf.draw(canvas);
            }
            starOutline.setBounds(startX + 2 * marging + 1 * dim, startY + marging, 2 * dim + startX + 2 * marging, dim + startY + marging);
            starOutline.draw(canvas);
            starOutline.setBounds(startX + 3 * marging + 2 * dim, startY + marging, 3 * dim + startX + 3 * marging, dim + startY + marging);
            starOutline.draw(canvas);
            starOutline.setBounds(startX + 4 * marging + 3 * dim, startY + marging, 4 * dim + startX + 4 * marging, dim + startY + marging);
            starOutline.draw(canvas);
            starOutline.setBounds(startX + 5 * marging + 4 * dim, startY + marging, 5 * dim + startX + 5 * marging, dim + startY + marging);
            starOutline.draw(canvas);
        } else if (rating < 65) {
            //1 or 1.5 stars
            star.setBounds(startX + 1 * marging + 0 * dim, startY + marging, 1 * dim + startX + 1 * marging, dim + startY + marging);
            star.draw(canvas);
            // Only 62 leaves the second star empty; 63 and 64 get a half star there.
            if (rating == 62) {
                starOutline.setBounds(startX + 2 * marging + 1 * dim, startY + marging, 2 * dim + startX + 2 * marging, dim + startY + marging);
                starOutline.draw(canvas);
            } else {
                starHalf.setBounds(startX + 2 * marging + 1 * dim, startY + marging, 2 * dim + startX + 2 * marging, dim + startY + marging);
                starHalf.draw(canvas);
            }
            starOutline.setBounds(startX + 3 * marging + 2 * dim, startY + marging, 3 * dim + startX + 3 * marging, dim + startY + marging);
            starOutline.draw(canvas);
            starOutline.setBounds(startX + 4 * marging + 3 * dim, startY + marging, 4 * dim + startX + 4 * marging, dim + startY + marging);
            starOutline.draw(canvas);
            starOutline.setBounds(startX + 5 * marging + 4 * dim, startY + marging, 5 * dim + startX + 5 * marging, dim + startY + marging);
            starOutline.draw(canvas);
        } else if (rating < 69) {
            //2 or 2.5 stars
            star.setBounds(startX + 1 * marging + 0 * dim, startY + marging, 1 * dim + startX + 1 * marging, dim + startY + marging);
            star.draw(canvas);
            star.setBounds(startX + 2 * marging + 1 * dim, startY + marging, 2 * dim + startX + 2 * marging, dim + startY + marging);
            star.draw(canvas);
            // 65 and 66 leave the third star empty; 67 and 68 make it half.
            if (rating < 67) {
                starOutline.setBounds(startX + 3 * marging + 2 * dim, startY + marging, 3 * dim + startX + 3 * marging, dim + startY + marging);
                starOutline.draw(canvas);
            } else {
                starHalf.setBounds(startX + 3 * marging + 2 * dim, startY + marging, 3 * dim + startX + 3 * marging, dim + startY + marging);
                starHalf.draw(canvas);
            }
            starOutline.setBounds(startX + 4 * marging + 3 * dim, startY + marging, 4 * dim + startX + 4 * marging, dim + startY + marging);
            starOutline.draw(canvas);
            starOutline.setBounds(startX + 5 * marging + 4 * dim, startY + marging, 5 * dim + startX + 5 * marging, dim + startY + marging);
            starOutline.draw(canvas);
        } else if (rating < 75) {
            // 3 or 3.5 stars
            star.setBounds(startX + 1 * marging + 0 * dim, startY + marging, 1 * dim + startX + 1 * marging, dim + startY + marging);
            star.draw(canvas);
            star.setBounds(startX + 2 * marging + 1 * dim, startY + marging, 2 * dim + startX + 2 * marging, dim + startY + marging);
            star.draw(canvas);
            star.setBounds(startX + 3 * marging + 2 * dim, startY + marging, 3 * dim + startX + 3 * marging, dim + startY + marging);
            star.draw(canvas);
            // 69 and 70 leave the fourth star empty; 71 to 74 make it half.
            if (rating < 71) {
                starOutline.setBounds(startX + 4 * marging + 3 * dim, startY + marging, 4 * dim + startX + 4 * marging, dim + startY + marging);
                starOutline.draw(canvas);
            } else {
                starHalf.setBounds(startX + 4 * marging + 3 * dim, startY + marging, 4 * dim + startX + 4 * marging, dim + startY + marging);
                starHalf.draw(canvas);
            }
            starOutline.setBounds(startX + 5 * marging + 4 * dim, startY + marging, 5 * dim + startX + 5 * marging, dim + startY + marging);
            starOutline.draw(canvas);
        } else if (rating < 83) {
            //4 or 4.5 stars
            star.setBounds(startX + 1 * marging + 0 * dim, startY + marging, 1 * dim + startX + 1 * marging, dim + startY + marging);
            star.draw(canvas);
            star.setBounds(startX + 2 * marging + 1 * dim, startY + marging, 2 * dim + startX + 2 * marging, dim + startY + marging);
            star.draw(canvas);
            star.setBounds(startX + 3 * marging + 2 * dim, startY + marging, 3 * dim + startX + 3 * marging, dim + startY + marging);
            star.draw(canvas);
            star.setBounds(startX + 4 * marging + 3 * dim, startY + marging, 4 * dim + startX + 4 * marging, dim + startY + marging);
            star.draw(canvas);
            // 75 to 78 leave the fifth star empty; 79 to 82 make it half.
            if (rating < 79) {
                starOutline.setBounds(startX + 5 * marging + 4 * dim, startY + marging, 5 * dim + startX + 5 * marging, dim + startY + marging);
                starOutline.draw(canvas);
            } else {
                starHalf.setBounds(startX + 5 * marging + 4 * dim, startY + marging, 5 * dim + startX + 5 * marging, dim + startY + marging);
                starHalf.draw(canvas);
            }
        } else {
            // 5 stars
            star.setBounds(startX + 1 * marging + 0 * dim, startY + marging, 1 * dim + startX + 1 * marging, dim + startY + marging);
            star.draw(canvas);
            star.setBounds(startX + 2 * marging + 1 * dim, startY + marging, 2 * dim + startX + 2 * marging, dim + startY + marging);
            star.draw(canvas);
            star.setBounds(startX + 3 * marging + 2 * dim, startY + marging, 3 * dim + startX + 3 * marging, dim + startY + marging);
            star.draw(canvas);
            star.setBounds(startX + 4 * marging + 3 * dim, startY + marging, 4 * dim + startX + 4 * marging, dim + startY + marging);
            star.draw(canvas);
            star.setBounds(startX + 5 * marging + 4 * dim, startY + marging, 5 * dim + startX + 5 * marging, dim + startY + marging);
            star.draw(canvas);

        }

    }


    /**
     * Draws a pill-shaped gray track, then layers coloured fills over it, each one sized by a
     * value v run through the same three-stage rule. Later layers paint over earlier ones, so the
     * draw order decides which colour shows.
     */
    void drawChemistryBar( Canvas canvas, int startX, int startY, int endX, int endY){
        // The end caps are circles whose diameter is the box height, so the straight part runs
        // between the two cap centres.
        int radius = (endY- startY)/2;
        int barHeight = radius * 2;
        // Length of the straight section between the cap centres; the middle stage maps its fill
        // onto this.
        int barWidth = (endX-startX)-2*radius;

        paint.setColor( gray1);
        canvas. drawCircle(startX+radius, startY + radius, radius, paint);
        canvas. drawRect( startX + radius, startY, endX -radius, startY + barHeight, paint);
        canvas. drawCircle( endX-radius, startY + radius,  radius, paint);

        // Bounding squares of the two end caps, used by drawArc; Android arc angles run clockwise
        // from the 3 o'clock position.
        RectF leftCap = new RectF(startX, startY, startX + barHeight, startY + barHeight);
        RectF rightCap = new RectF(endX-barHeight, startY, endX, startY + barHeight);
        // Loss: red is drawn at the current chemistry first, then blue at the lower chemistry +
        // chemDifference on top, so only the lost part stays red.
        if (chemDifference < 0){//negativ
            // For v below 8, the left-cap arc is centred on 180 degrees with sweep sin(v/7)*180,
            // taking the sine in radians. v = 0 sweeps 0, and v = 7 sweeps about 151 degrees,
            // starting near 104.
            paint.setColor( red);
            //first circle
            if (chemistry < 8) canvas.drawArc(leftCap, 180 - (float) Math.sin((double)chemistry / 7) * 90, (float) Math.sin((double)chemistry / 7) * 180, false, paint);
            if (chemistry > 7 && chemistry < 94) {
                //half circle and partial rectangle
                canvas.drawArc(leftCap,  90, 180, false, paint);
                // Middle stage, v from 8 to 93: the left half-cap plus a rectangle (v-7)/86 of
                // barWidth long. For example, v = 50 with barWidth 200 gives 43*200/86 = 100.
                // Multiplying before dividing keeps integer precision.
                canvas.drawRect( startX + radius, startY, startX + radius + (chemistry - 7) * barWidth / 86, startY + barHeight, paint);
            }
            // Top stage, above 93: full left cap and rectangle, then a right-cap arc that starts
            // at its left half and spreads both ways. At v = 100, sin(1) ≈ 0.84 gives a start near
            // 14 degrees and a sweep near 331.
            if (chemistry > 93){
                //full rectangle
                canvas.drawArc(leftCap,  90, 180, false, paint);
                canvas.drawRect( startX + radius, startY, endX - radius, startY + barHeight, paint);
                //second circle
                canvas.drawArc(rightCap, 90 - (float) Math.sin((double)(chemistry- 93) / 7) * 90, (float) Math.sin((double)(chemistry- 93) / 7) * 180 + 180, false, paint);
            }

            //negativ overlap
            paint.setColor( blue);
            //first circle
            if (chemistry + chemDifference < 8) canvas.drawArc(leftCap, 180 - (float) Math.sin((double)(chemistry + chemDifference) / 7) * 90, (float) Math.sin((double)(chemistry + chemDifference) / 7) * 180, false, paint);
            // The blue layer repeats the same three stages with v = chemistry + chemDifference,
            // which is below chemistry here.
            if (chemistry + chemDifference > 7 && chemistry + chemDifference < 94) {
                //half circle and partial rectangle
                canvas.drawArc(leftCap,  90, 180, false, paint);
                canvas.drawRect( startX + radius, startY, startX + radius + (chemistry + chemDifference - 7) * barWidth / 86, startY + barHeight, paint);
            }
            if (chemistry + chemDifference > 93){
                //full rectangle
                canvas.drawArc(leftCap,  90, 180, false, paint);
                canvas.drawRect( startX + radius, startY, endX - radius, startY + barHeight, paint);
                //second circle
                canvas.drawArc(rightCap, 90 - (float) Math.sin((double)(chemistry + chemDifference - 93) / 7) * 90, (float) Math.sin((double)(chemistry + chemDifference - 93) / 7) * 180 + 180, false, paint);
            }
        }
        // Gain: green is drawn at chemistry + chemDifference first, then blue at the current
        // chemistry over it, so only the gained part stays green.
        if (chemDifference > 0){
            paint.setColor( green3);
            //first circle
            if (chemistry + chemDifference < 8) canvas.drawArc(leftCap, 180 - (float) Math.sin((double)(chemistry + chemDifference) / 7) * 90, (float) Math.sin((double)(chemistry + chemDifference) / 7) * 180, false, paint);
            if (chemistry + chemDifference > 7 && chemistry + chemDifference < 94) {
                //half circle and partial rectangle
                canvas.drawArc(leftCap,  90, 180, false, paint);
                canvas.drawRect( startX + radius, startY, startX + radius + (chemistry + chemDifference - 7) * barWidth / 86, startY + barHeight, paint);
            }
            if (chemistry + chemDifference > 93){
                //full rectangle
                canvas.drawArc(leftCap,  90, 180, false, paint);
                canvas.drawRect( startX + radius, startY, endX - radius, startY + barHeight, paint);
                //second circle
                canvas.drawArc(rightCap, 90 - (float) Math.sin((double)(chemistry + chemDifference - 93) / 7) * 90, (float) Math.sin((double)(chemistry + chemDifference - 93) / 7) * 180 + 180, false, paint);
            }
            //blue
            paint.setColor( blue);
            //first circle
            if (chemistry < 8) canvas.drawArc(leftCap, 180 - (float) Math.sin((double)chemistry / 7) * 90, (float) Math.sin((double)chemistry / 7) * 180, false, paint);
            if (chemistry > 7 && chemistry < 94) {
                //half circle and partial rectangle
                canvas.drawArc(leftCap,  90, 180, false, paint);
                canvas.drawRect( startX + radius, startY, startX + radius + (chemistry - 7) * barWidth / 86, startY + barHeight, paint);
            }
            if (chemistry > 93){
                //full rectangle
                canvas.drawArc(leftCap,  90, 180, false, paint);
                canvas.drawRect( startX + radius, startY, endX - radius, startY + barHeight, paint);
                //second circle
                canvas.drawArc(rightCap, 90 - (float) Math.sin((double)(chemistry- 93) / 7) * 90, (float) Math.sin((double)(chemistry- 93) / 7) * 180 + 180, false, paint);
            }

        }
        // With no change, only the blue layer at the current chemistry is drawn over the gray
        // track.
        if (chemDifference == 0){

            //blue
            paint.setColor( blue);
            //first circle
            if (chemistry < 8) canvas.drawArc(leftCap, 180 - (float) Math.sin((double)chemistry / 7) * 90, (float) Math.sin((double)chemistry / 7) * 180, false, paint);
            if (chemistry > 7 && chemistry < 94) {
                //half circle and partial rectangle
                canvas.drawArc(leftCap,  90, 180, false, paint);
                canvas.drawRect( startX + radius, startY, startX + radius + (chemistry - 7) * barWidth / 86, startY + barHeight, paint);
            }
            if (chemistry > 93){
                //full rectangle
                canvas.drawArc(leftCap,  90, 180, false, paint);
                canvas.drawRect( startX + radius, startY, endX - radius, startY + barHeight, paint);
                //second circle
                canvas.drawArc(rightCap, 90 - (float) Math.sin((double)(chemistry- 93) / 7) * 90, (float) Math.sin((double)(chemistry- 93) / 7) * 180 + 180, false, paint);
            }

        }

    }


}
