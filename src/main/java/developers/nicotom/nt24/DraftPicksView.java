/*
 * Draws a dimmed overlay listing five draft picks as horizontal rows and lets the user choose one
 * by touch. show() starts an animator whose value drives onDraw: empty cards first spread out into
 * their rows, then each row reveals its player. Holding a row posts a self-repeating runnable
 * that, after 400 ms, places that pick in the shared SquadView as a preview and hides the overlay,
 * and the next touch release undoes it. Releasing on a row commits the pick to SquadView and
 * advances its pickOn counter, while releasing outside the rows flips the cards between front and
 * back in both views.
 */
package developers.nicotom.nt24;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import developers.nicotom.nt24.data.ClubsAndLeagues;
import developers.nicotom.nt24.data.ListsAndArrays;
import developers.nicotom.nt24.squadviews.SquadView;

import java.util.Arrays;

public class DraftPicksView extends BasicView {
    int width,height,dw,dh,dragX,dragY;
    public int positionOn,formation;
    /**
     * choice holds the selected row index 0 to 4, and 5 means no row is selected; draftAnimValue
     * is the animator's current value, from 0 to 180.
     */
    int choice = 5,draftAnimValue;
    /**
     * Mirrors squadView.front so the picks show the same card side as the squad.
     */
    boolean front = true;
    public Player[] draftPicks = new Player[5];
    RectF[] draftRects = new RectF[5];
    /**
     * preview is true while a held pick is placed in the squad; visible gates ACTION_MOVE handling
     * and is cleared whenever the overlay is hidden.
     */
    boolean preview = false,visible = false;
    ValueAnimator pickAnimator = new ValueAnimator();
    /**
     * Set on ACTION_DOWN and whenever a move lands on a different row, so the 400 ms hold is timed
     * per row.
     */
    long startTime;
    Runnable runnable;
    Handler handler;
    public SquadView squadView;
    public boolean landscape;


    public DraftPicksView(Context c) { super(c);  }
    public DraftPicksView(Context c, AttributeSet attrs) {
        super(c, attrs);

        // Holding a pick for more than 400 ms previews it in the squad
        runnable = () -> {
            // Rather than posting with a delay, the runnable re-posts itself on each pass until
            // 400 ms have passed since startTime; removeCallbacksAndMessages(null) in the touch
            // handler stops the loop.
            if(System.currentTimeMillis() - startTime > 400) {
                if (choice == 5) return;
                // Only the first pick (pickOn 0) places itself by position; later picks go to
                // whatever positionOn was set to from outside.
                if (squadView.pickOn == 0) setCaptainPosition(draftPicks[choice]);
                squadView.setSquadPosition(draftPicks[choice], positionOn, true);
                squadView.getChemistryandRating();
                choice = 5;
                invalidate();
                // Hiding the overlay reveals the squad with the held pick in place, and preview
                // makes the next ACTION_UP remove it instead of committing it.
                setVisibility(INVISIBLE);
                visible = false;
                preview = true;
            } else {
                handler.post(runnable);
            }
        };

        handler = new Handler();
        // Linear run from 0 to 180 over 1800 ms, so each unit is 10 ms: values up to 60 animate
        // the empty cards, and higher values reveal the players row by row.
        pickAnimator = ValueAnimator.ofInt(0, 180);
        pickAnimator.setInterpolator(new LinearInterpolator());
        pickAnimator.setDuration(1800);
        pickAnimator.addUpdateListener(animation -> {
            draftAnimValue = (int)animation.getAnimatedValue();
            invalidate();
        });
    }


    // Picks the slot whose position best fits the player, falling back to 17 when none fits
    public void setCaptainPosition(Player player) {
        // Three tiers are tried in order (chem1List exact slot position, then the chem2List and
        // chem3List alternatives). Each tier scans slots 10 down to 0, so when several slots
        // match, the highest index wins.
        for(int i = 10; i>-1; i--) {
            if(ListsAndArrays.chem1List[formation][i].equals(player.position)) {
                positionOn = i;
                return;
            }
        }

        for(int i = 10; i>-1; i--) {
            for(int j=0; j<ListsAndArrays.chem2List[formation][i].length; j++) {
                if(ListsAndArrays.chem2List[formation][i][j].equals(player.position)) {
                    positionOn = i;
                    return;
                }
            }
        }

        for (int i = 10; i>-1; i--) {
            for (int j=0; j<ListsAndArrays.chem3List[formation][i].length; j++) {
                if(ListsAndArrays.chem3List[formation][i][j].equals(player.position)) {
                    positionOn = i;
                    return;
                }
            }
        }

        // Reached only when no slot 0 to 10 in any tier lists the player's position.
        positionOn = 17;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();
            dragX = (int)event.getX();
            dragY = (int)event.getY();

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // draftRects are built in onMeasure, so touches rely on a measure pass having
                    // run. A touch that lands on no row leaves choice at 5 and starts no timer.
                    for (int i = 0; i < 5; i++) {
                        if(draftRects[i].contains(dragX, dragY)) {
                            choice = i;
                            startTime = System.currentTimeMillis();
                            handler.post(runnable);
                            invalidate();
                            return true;
                        } else {
                            if(i==4) choice = 5;
                        }
                    }
                    return true;
                }

                case MotionEvent.ACTION_MOVE: {
                    // Moves are ignored while the overlay is hidden, which includes the whole
                    // preview.
                    if(!visible) return true;

                    for(int i=0; i<5; i++) {
                        if(draftRects[i].contains(dragX, dragY)) {
                            // Staying on the same row keeps the running timer; moving to another
                            // row restarts the hold from zero.
                            if(i != choice) {
                                    handler.removeCallbacksAndMessages(null);
                                    choice = i;
                                    startTime = System.currentTimeMillis();
                                    handler.post(runnable);
                                    invalidate();
                            }
                            return true;
                        } else {
                            // Reached only when the touch is on none of the five rows, so the hold
                            // is cancelled and the highlight cleared.
                            if(i==4) {
                                    handler.removeCallbacksAndMessages(null);
                                    choice = 5;
                                    invalidate();
                            }
                        }
                    }
                    return true;
                }

                case MotionEvent.ACTION_UP: {
                    // Each release resets the chemistry difference shown by the squad's rating
                    // bar.
                    squadView.ratingBar.chemDifference = 0;
                    squadView.ratingBar.invalidate();

                    // Releasing after a preview clears the previewed slot, shows the overlay again
                    // and stops any pending runnable, without committing anything.
                    if(preview) {
                        squadView.setSquadPosition(null,positionOn,true);
                        choice = 5;
                        invalidate();
                        preview = false;
                        setVisibility(VISIBLE);
                        visible = true;
                        handler.removeCallbacksAndMessages(null);
                        return true;
                    }

                    for (int i=0; i<5; i++) {
                        if(draftRects[i].contains(dragX, dragY)) {
                            choice = i;
                            // Commit path: positions are resolved just as in the preview, then the
                            // pending hold is cancelled so it cannot preview again after the pick
                            // is placed.
                            if(squadView.pickOn == 0) setCaptainPosition(draftPicks[choice]);
                            squadView.setSquadPosition(draftPicks[choice], positionOn, true);

                            handler.removeCallbacksAndMessages(null);
                            choice = 5;
                            // Advancing pickOn means setCaptainPosition runs only for the first
                            // pick.
                            squadView.pickOn++;
                            invalidate();
                            // The submit button is made fully opaque once every squad slot is
                            // filled, except in an online draft.
                            if(!Arrays.asList(squadView.squad).contains(null) && !squadView.onlineDraft) squadView.submit.setAlpha(1f);

                            // Face loading is cancelled for the four picks that were not chosen.
                            for(int j=0; j<5; j++) {
                                if(j != i) draftPicks[j].cancelFaceLoad();
                            }

                            setVisibility(INVISIBLE);
                            visible = false;
                            return true;
                        } else {
                            if(i==4) {
                                // Tapping outside the picks flips the cards
                                handler.removeCallbacksAndMessages(null);
                                choice = 5;
                                // Toggles the squad's card side and copies it here so both views
                                // stay in step.
                                squadView.front = !squadView.front;
                                squadView.invalidate();
                                front = squadView.front;
                                invalidate();
                            }
                        }
                    }
                }

            }

        return true;
    }



    public void show() {
        visible = true;
        // Picks up the squad's current side before the reveal starts.
        front = squadView.front;
        setVisibility(VISIBLE);
        // Restarts the reveal from 0, so every show replays the full animation.
        pickAnimator.start();
    }



    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(black);
        paint.setAlpha(170);
        // Translucent black (alpha 170) over the whole view dims the squad behind it.
        canvas.drawRect(0f,0f,mwidth,mheight,paint);

        paint.setAlpha(255);
        paint.setColor(white);
        // The pick band runs from dh to dh+height, and each row is height/5 tall.
        canvas.drawRect(0f,dh,mwidth,dh+height,paint);

        paint.setColor(white2);
        // Rows 1 and 3 are striped in white2.
        canvas.drawRect(0f,dh+height/5,mwidth,dh+2*height/5,paint);
        canvas.drawRect(0f,dh+3*height/5,mwidth,dh+4*height/5,paint);

        if(choice != 5) {
            paint.setColor(pink);
            canvas.drawRect(0f, dh+choice * height / 5, mwidth, dh+(choice + 1) * height / 5, paint);
        }


        // Phase 1: row i finishes at T = 36+6i (36, 42, 48, 54, 60), so lower rows take longer to
        // settle.
        if(draftAnimValue <= 60) {
            // Drawing from row 4 down to 0 puts lower-index cards on top while they overlap near
            // the top of the band.
            for (int i = 4; i > -1; i--) {

                if(draftAnimValue <= 36 + (6 * i)) {

                    // Width grows from 60/400 to 100/400 of mwidth: at v=0 it is 0.15·mwidth, and
                    // at v=T it is 60/400+40/400 = mwidth/4, the settled width. Height likewise
                    // grows from 0.12·height to height/5.
                    int widthFactor = draftAnimValue * 40 * mwidth / (400 * (36 + (6 * i)));
                    int widthVal =  (60 * mwidth / 400) + widthFactor;
                    int heightVal = ((60 * height) / 500) + (draftAnimValue * 40 * height / (500 * (36 + (6 * i))) );
                    // The x offset mwidth/8 − widthVal/2 keeps each card centred on mwidth/8,
                    // ending at 0. Its y slides from dh to dh+i·height/5 as v goes from 0 to T.
                    Player.drawSmallEmptyDraftCard(mcontext ,canvas,widthVal, heightVal,
                            (mwidth/8) - widthVal/2, dh+draftAnimValue * i * height / (5 * (36+(6*i))), true);
                } else {
                    Player.drawSmallEmptyDraftCard(mcontext, canvas, mwidth/4, height/5,
                            0, dh+i * height / 5, true);
                }
            }
        } else {

            for (int i = 0; i < 5; i++) {
                // Phase 2: row i shows its player once v reaches 60+25i, so rows reveal at 60, 85,
                // 110, 135 and 160; for example, at v=100 (1 s) only rows 0 and 1 are revealed.
                if(draftAnimValue < (60 + (i * 25))) {
                    Player.drawSmallEmptyDraftCard(mcontext, canvas, mwidth/4, height/5,
                            0, dh+i * height / 5, true);
                } else {
                    draftPicks[i].drawSmallCard(mcontext , canvas, front, mwidth/4, height/5, 0, dh + i * height/5, true);
                    // Splits the space right of the card, less a mwidth/15 margin, into six equal
                    // stat columns.
                    int textSpacingAdd = (3 * mwidth/4 - mwidth/15)/6;
                    // White text stands out on the pink selected row, and black text is used
                    // elsewhere.
                    paint.setColor(choice==i ?  white : black);

                    if(front) {

                        String[] ratingTags = new String[6];
                        String[] ratings = new String[6];
                        paint.setTextSize(height/25);
                        canvas.drawText(draftPicks[i].cardName, mwidth/4 +mwidth/30, dh+i*height/5+ 38*height/500, paint);
                        paint.setTextSize(height/35);

                        if(!draftPicks[i].position.equals("GK")) {
                            ratingTags[0] = "PAC";
                            ratingTags[1] = "SHO";
                            ratingTags[2] = "PAS";
                            ratingTags[3] = "DRI";
                            ratingTags[4] = "DEF";
                            ratingTags[5] = "PHY";
                        } else {
                            ratingTags[0] = "DIV";
                            ratingTags[1] = "HAN";
                            ratingTags[2] = "KIC";
                            ratingTags[3] = "REF";
                            ratingTags[4] = "SPE";
                            ratingTags[5] = "POS";
                        }

                        ratings[0] = String.valueOf(draftPicks[i].rating1);
                        ratings[1] = String.valueOf(draftPicks[i].rating2);
                        ratings[2] = String.valueOf(draftPicks[i].rating3);
                        ratings[3] = String.valueOf(draftPicks[i].rating4);
                        ratings[4] = String.valueOf(draftPicks[i].rating5);
                        ratings[5] = String.valueOf(draftPicks[i].rating6);

                        for(int j=0; j<6; j++) {
                            paint.setAlpha(180);
                            canvas.drawText(ratingTags[j], mwidth/4 +mwidth/30 + (textSpacingAdd * j) , dh+i * height / 5 + 59*height/500, paint);
                            paint.setAlpha(255);
                            // Centres each value under its tag by offsetting half the tag width
                            // minus half the value width.
                            canvas.drawText(ratings[j] , mwidth/4 +mwidth/30 + (textSpacingAdd * j) + (paint.measureText(ratingTags[j])/2)
                                    - (paint.measureText(ratings[j])/2), dh+i*height/5 + 74*height/500, paint);
                        }
                    } else {
                        String nation = ClubsAndLeagues.nationHash.get(draftPicks[i].nation);
                        // The league name is element 1 of the leagueHash entry.
                        String league = ClubsAndLeagues.leagueHash.get(draftPicks[i].league)[1];
                        String club = ClubsAndLeagues.clubHash.get(draftPicks[i].club);

                        paint.setAlpha(180);
                        paint.setTextSize(height/35);
                        canvas.drawText("LEAGUE", mwidth/4 +mwidth/8 - paint.measureText("LEAGUE")/2
                                , dh+i*height/5 + 63*height/500, paint);
                        canvas.drawText("CLUB", mwidth/2, dh+i*height/5 + 63*height/500, paint);
                        canvas.drawText("NATION", mwidth/2, dh+i*height/5 + 27*height/500, paint);

                        paint.setAlpha(255);
                        paint.setTextSize(height/35);
                        canvas.drawText(league, mwidth/4 +mwidth/8 - paint.measureText(league)/2
                                , dh+i*height/5 + 80*height/500, paint);
                        canvas.drawText(club, mwidth/2, dh+i*height/5 + 80*height/500, paint);
                        canvas.drawText(nation, mwidth/2, dh+i*height/5 + 45*height/500, paint);

                        Drawable drawable = MyApplication.getLeagueImg(draftPicks[i].league, this);
                        // The league image is 2·mwidth/17 wide and keeps its aspect ratio: its
                        // half-height is intrinsicHeight·mwidth/(17·intrinsicWidth), centred
                        // 29/500 of height down the row.
                        drawable.setBounds(mwidth/4 +mwidth/8 - mwidth/17,dh+i*height/5 + 29*height/500
                                - (drawable.getIntrinsicHeight() * mwidth/(17*drawable.getIntrinsicWidth()))
                                ,mwidth/4 +mwidth/8 + mwidth/17,dh+i*height/5 + 29*height/500
                                + (drawable.getIntrinsicHeight() * mwidth/(17*drawable.getIntrinsicWidth())));
                        drawable.draw(canvas);
                    }
                }
            }

        }
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        mwidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mheight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mwidth, mheight);

            // The band is 14/19 of the view height and starts 3/19 down; for example, mheight 1900
            // gives height 1400, dh 300 and rows 280 px tall, leaving 200 px below.
            height = mheight*14/19;
            dh = 3*mheight/19;
            dw = (mwidth-width)/2;

        for(int i=0; i < 5; i++) {
            // The hit rectangles span the full width and match the drawn rows exactly, so touches
            // beside the card text still select that row.
            draftRects[i] = new RectF(0f,dh+i*height/5,mwidth,dh+(i+1)*height/5);
        }
    }

}
