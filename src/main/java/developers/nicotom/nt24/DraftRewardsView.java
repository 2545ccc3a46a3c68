/*
 * Shows a dimmed overlay panel with the coin rewards earned by a finished draft squad, and two
 * buttons that either leave the screen or start a new draft. setValues reads a SquadView and works
 * out the round reached and the league, club, nation and round-bonus coins. It credits the total
 * through TinyDB and starts an animator whose value onDraw uses to reveal the panel section by
 * section. onMeasure fits a 1490 x 2258 design-unit panel into the view and builds the button
 * rectangles and back-arrow paths that onDraw and onTouchEvent both read. Touches highlight a
 * button, and the release either finishes the host Activity or launches DraftFormationActivity
 * before finishing it.
 */
package developers.nicotom.nt24;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import developers.nicotom.nt24.activities.DraftFormationActivity;
import developers.nicotom.nt24.data.ListsAndArrays;
import developers.nicotom.nt24.data.TinyDB;
import developers.nicotom.nt24.squadviews.SquadView;

import java.util.ArrayList;

public class DraftRewardsView extends View {

    /**
     * A single Paint serves every draw call, so each step sets its own colour, alpha and text size
     * first. setColor also replaces the alpha, so the 180 alpha of the backdrop does not leak into
     * later draws.
     */
    Paint paint = new Paint();

    Context mcontext;
    /**
     * Set by setValues to a value from 0 to 4. It picks the header text and ball image in onDraw
     * and gives the round bonus as round * 30 coins.
     */
    int round;

    /**
     * Filled by onMeasure. Panel positions are written as design units over 1490 (x) or 2258 (y)
     * and scaled by innerWidth or innerHeight, so the layout keeps its proportions at any size.
     */
    int height, width, padding, innerHeight, innerWidth, top, left;
    int blue, white, black, green, summary1Color, summary2Color, summary4Color, gray, pink;

    /**
     * Runs from 0 to 125 over 2500 ms with a linear interpolator, which is 20 ms per unit. Each
     * reveal threshold in onDraw is 20 units (400 ms) after the one before.
     */
    int animValue;
    ValueAnimator anim;

    int totalReward;

    /**
     * Computed once per setValues call and only read by onDraw.
     */
    int leagueCoin, clubCoin, nationCoin, roundBonusCoin;

    TinyDB tinyDB;

    SquadView squad;

    /**
     * mainMenuDown tracks the main menu button and draftAgainDown tracks the draft again button.
     * When set, the button is drawn in pink.
     */
    boolean mainMenuDown = false;
    boolean draftAgainDown = false;

    /**
     * Built in onMeasure and hit-tested in onTouchEvent. They sit above and below the panel,
     * outside its 2258-unit height.
     */
    RectF mainMenuRect;
    RectF draftAgainRect;

    /**
     * Both paths are the same triangle. backPath2 is shifted right so that painting it over
     * backPath1 in the button colour leaves only an outline.
     */
    Path backPath1 = new Path();
    Path backPath2 = new Path();

    public DraftRewardsView(Context context) {
        super(context);
    }

    boolean landscape = false;

    public String[][][] rewards = {{{"GOLD PACK", "1", "110"}, {"PREMIUM GOLD PACK", "1", "120"}}, {{"PREMIUM GOLD PACK", "1", "150"}, {"JUMBO PREMIUM GOLD PACK", "1", "160"}}, {{"GUARANTEED INFORM PACK", "1", "220"}, {"PREMIUM GOLD PACK", "2", "250"}}, {{"GUARANTEED INFORM PACK", "1", "300"}, {"RARE PLAYERS PACK", "1", "300"}, {"JUMBO PREMIUM GOLD PACK", "1", "350"}}, {{"GUARANTEED INFORM PACK", "1", "400"}, {"RARE PLAYERS PACK", "1", "350"}, {"RARE PLAYERS PACK", "1", "400"}}};

    /**
     * This is the constructor used when the view is inflated from XML. It loads the font asset and
     * resolves every colour once, so onDraw does no resource lookups for them.
     */
    public DraftRewardsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mcontext = context;

        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font19.otf"));
        paint.setAntiAlias(true);

        blue = ContextCompat.getColor(mcontext, R.color.summary3);
        green = ContextCompat.getColor(mcontext, R.color.green4);
        gray = ContextCompat.getColor(mcontext, R.color.grayButton);

        summary1Color = ContextCompat.getColor(mcontext, R.color.summary1);
        summary4Color = ContextCompat.getColor(mcontext, R.color.summary4);
        summary2Color = ContextCompat.getColor(mcontext, R.color.summary2);

        white = ContextCompat.getColor(mcontext, R.color.white);
        black = ContextCompat.getColor(mcontext, R.color.black);
        pink = ContextCompat.getColor(mcontext, R.color.popuppink);

        tinyDB = new TinyDB(mcontext);
    }

    @Override
    protected void onDraw(Canvas c) {

        // Dims everything behind the panel. This draw runs on every frame, before setValues and at
        // animValue 0 as well.
        paint.setColor(black);
        paint.setAlpha(180);
        c.drawRect(0, 0, width, height, paint);

        // The top 250 units of the panel form the coloured header strip and the rest is white. At
        // innerHeight 1431 the strip is 1431 * 250 / 2258 = 158 px high.
        paint.setColor(summary2Color);
        c.drawRect(left, top, left + innerWidth, top + (innerHeight * 250 / 2258), paint);
        paint.setColor(white);
        c.drawRect(left, top + (innerHeight * 250 / 2258), left + innerWidth, top + innerHeight, paint);

        // The gray bands lie behind the clubs row (baseline 685) and the round bonus row (baseline
        // 1135), so the four coin rows alternate plain and shaded.
        paint.setColor(gray);
        c.drawRect(left + (innerWidth * 50 / 1490), top + (innerHeight * 527 / 2258), left + (innerWidth * 1440 / 1490), top + (innerHeight * 752 / 2258), paint);
        c.drawRect(left + (innerWidth * 50 / 1490), top + (innerHeight * 977 / 2258), left + (innerWidth * 1440 / 1490), top + (innerHeight * 1202 / 2258), paint);

        // The header appears at animValue 5, which is 100 ms into the animation.
        if (animValue >= 5) {
            paint.setColor(blue);
            paint.setTextSize(innerHeight / 15);

            // Rounds 0 to 3 draw an ordinal prefix in blue and then the round text in white, each
            // with its own ball image. Any other value, which in practice is round 4, shows the
            // draft-win text alone in blue.
            if (round == 0) {
                // headerWidth is the width of the whole header, meaning the text plus a ball slot
                // of 250/2258 of innerHeight, so that text and ball are centred together. The ball
                // fills 50..250 of that slot, with a 50-unit gap after the text.
                int headerWidth = (int) (paint.measureText("1st " + getContext().getString(R.string.roundloss)) + (innerHeight * 250 / 2258));
                // The baseline at 180 units keeps the text inside the 250-unit header strip.
                c.drawText("1st ", left + (innerWidth / 2) - (headerWidth / 2), top + (innerHeight * 180 / 2258), paint);
                paint.setColor(white);
                c.drawText(getContext().getString(R.string.roundloss), left + (innerWidth / 2) - (headerWidth / 2) + paint.measureText("1st "), top + (innerHeight * 180 / 2258), paint);

                Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_zero);
                float startBall = paint.measureText("1st " + getContext().getString(R.string.roundloss));
                // Both the horizontal and vertical extents of the ball are taken from innerHeight,
                // so it stays a 200 x 200 unit square whatever the panel width.
                drawable.setBounds((int) (left + (innerWidth / 2) - (headerWidth / 2) + startBall) + (innerHeight * 50 / 2258), top + (innerHeight * 25 / 2258), (int) (left + (innerWidth / 2) - (headerWidth / 2) + startBall) + (innerHeight * 250 / 2258), top + (innerHeight * 225 / 2258));
                drawable.draw(c);
            } else if (round == 1) {
                int headerWidth = (int) (paint.measureText("1st " + getContext().getString(R.string.roundwin)) + (innerHeight * 250 / 2258));
                c.drawText("1st ", left + (innerWidth / 2) - (headerWidth / 2), top + (innerHeight * 180 / 2258), paint);
                paint.setColor(white);
                c.drawText(getContext().getString(R.string.roundwin), left + (innerWidth / 2) - (headerWidth / 2) + paint.measureText("1st "), top + (innerHeight * 180 / 2258), paint);

                Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_one);
                float startBall = paint.measureText("1st " + getContext().getString(R.string.roundwin));
                drawable.setBounds((int) (left + (innerWidth / 2) - (headerWidth / 2) + startBall) + (innerHeight * 50 / 2258), top + (innerHeight * 25 / 2258), (int) (left + (innerWidth / 2) - (headerWidth / 2) + startBall) + (innerHeight * 250 / 2258), top + (innerHeight * 225 / 2258));
                drawable.draw(c);
            } else if (round == 2) {
                int headerWidth = (int) (paint.measureText("2nd " + getContext().getString(R.string.roundwin)) + (innerHeight * 250 / 2258));
                c.drawText("2nd ", left + (innerWidth / 2) - (headerWidth / 2), top + (innerHeight * 180 / 2258), paint);
                paint.setColor(white);
                c.drawText(getContext().getString(R.string.roundwin), left + (innerWidth / 2) - (headerWidth / 2) + paint.measureText("2nd "), top + (innerHeight * 180 / 2258), paint);

                Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_two);
                float startBall = paint.measureText("2nd " + getContext().getString(R.string.roundwin));
                drawable.setBounds((int) (left + (innerWidth / 2) - (headerWidth / 2) + startBall) + (innerHeight * 50 / 2258), top + (innerHeight * 25 / 2258), (int) (left + (innerWidth / 2) - (headerWidth / 2) + startBall) + (innerHeight * 250 / 2258), top + (innerHeight * 225 / 2258));
                drawable.draw(c);
            } else if (round == 3) {
                int headerWidth = (int) (paint.measureText("3rd " + getContext().getString(R.string.roundwin)) + (innerHeight * 250 / 2258));
                c.drawText("3rd ", left + (innerWidth / 2) - (headerWidth / 2), top + (innerHeight * 180 / 2258), paint);
                paint.setColor(white);
                c.drawText(getContext().getString(R.string.roundwin), left + (innerWidth / 2) - (headerWidth / 2) + paint.measureText("3rd "), top + (innerHeight * 180 / 2258), paint);

                Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_three);
                float startBall = paint.measureText("3rd " + getContext().getString(R.string.roundwin));
                drawable.setBounds((int) (left + (innerWidth / 2) - (headerWidth / 2) + startBall) + (innerHeight * 50 / 2258), top + (innerHeight * 25 / 2258), (int) (left + (innerWidth / 2) - (headerWidth / 2) + startBall) + (innerHeight * 250 / 2258), top + (innerHeight * 225 / 2258));
                drawable.draw(c);
            } else {
                int headerWidth = (int) (paint.measureText(getContext().getString(R.string.draft_win)) + (innerHeight * 250 / 2258));
                c.drawText(getContext().getString(R.string.draft_win), left + (innerWidth / 2) - (headerWidth / 2), top + (innerHeight * 180 / 2258), paint);
                Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.draft_ball_four);
                float startBall = paint.measureText(getContext().getString(R.string.draft_win));
                drawable.setBounds((int) (left + (innerWidth / 2) - (headerWidth / 2) + startBall) + (innerHeight * 50 / 2258), top + (innerHeight * 25 / 2258), (int) (left + (innerWidth / 2) - (headerWidth / 2) + startBall) + (innerHeight * 250 / 2258), top + (innerHeight * 225 / 2258));
                drawable.draw(c);
            }
        }

        // The four coin rows share this text size and one coin drawable, which is moved with
        // setBounds before each draw.
        paint.setColor(summary1Color);
        paint.setTextSize(innerHeight / 20);

        Drawable drawableCoin = ContextCompat.getDrawable(mcontext, R.drawable.coin_small);

        // The label is left-aligned at x = 70 units. The coin is a square 125 units high whose
        // right edge sits at x = 1420. The amount is right-aligned by subtracting its measured
        // width, so it ends 20 width-units before the coin. Rows are 225 units apart.
        if (animValue >= 25) {
            c.drawText(getContext().getString(R.string.leagues), left + (innerWidth * 70 / 1490), top + (innerHeight * 460 / 2258), paint);

            drawableCoin.setBounds(left + (innerWidth * 1420 / 1490) - (innerHeight * 125 / 2258), top + (innerHeight * 352 / 2258), left + (innerWidth * 1420 / 1490), top + (innerHeight * 477 / 2258));
            drawableCoin.draw(c);
            c.drawText(ListsAndArrays.coinString(leagueCoin), left + (innerWidth * 1400 / 1490) - (innerHeight * 125 / 2258) - paint.measureText(ListsAndArrays.coinString(leagueCoin)), top + (innerHeight * 460 / 2258), paint);
        }
        if (animValue >= 45) {
            c.drawText(getContext().getString(R.string.clubs), left + (innerWidth * 70 / 1490), top + (innerHeight * 685 / 2258), paint);

            drawableCoin.setBounds(left + (innerWidth * 1420 / 1490) - (innerHeight * 125 / 2258), top + (innerHeight * 577 / 2258), left + (innerWidth * 1420 / 1490), top + (innerHeight * 702 / 2258));
            drawableCoin.draw(c);
            c.drawText(ListsAndArrays.coinString(clubCoin), left + (innerWidth * 1400 / 1490) - (innerHeight * 125 / 2258) - paint.measureText(ListsAndArrays.coinString(clubCoin)), top + (innerHeight * 685 / 2258), paint);
        }
        if (animValue >= 65) {
            c.drawText(getContext().getString(R.string.nations), left + (innerWidth * 70 / 1490), top + (innerHeight * 910 / 2258), paint);

            drawableCoin.setBounds(left + (innerWidth * 1420 / 1490) - (innerHeight * 125 / 2258), top + (innerHeight * 802 / 2258), left + (innerWidth * 1420 / 1490), top + (innerHeight * 927 / 2258));
            drawableCoin.draw(c);
            c.drawText(ListsAndArrays.coinString(nationCoin), left + (innerWidth * 1400 / 1490) - (innerHeight * 125 / 2258) - paint.measureText(ListsAndArrays.coinString(nationCoin)), top + (innerHeight * 910 / 2258), paint);
        }
        if (animValue >= 85) {
            c.drawText("ROUND BONUS:", left + (innerWidth * 70 / 1490), top + (innerHeight * 1135 / 2258), paint);

            drawableCoin.setBounds(left + (innerWidth * 1420 / 1490) - (innerHeight * 125 / 2258), top + (innerHeight * 1027 / 2258), left + (innerWidth * 1420 / 1490), top + (innerHeight * 1152 / 2258));
            drawableCoin.draw(c);
            c.drawText(ListsAndArrays.coinString(roundBonusCoin), left + (innerWidth * 1400 / 1490) - (innerHeight * 125 / 2258) - paint.measureText(ListsAndArrays.coinString(roundBonusCoin)), top + (innerHeight * 1135 / 2258), paint);
        }


        // The total section comes last before the buttons. It holds a title at 1400 units, a large
        // coin image centred at 1720 and a green bar from 2050 to 2200 carrying the total.
        if (animValue >= 105) {

            paint.setColor(summary1Color);
            paint.setTextSize(innerHeight / 19);

            c.drawText(getContext().getString(R.string.coinrewards), left + (innerWidth / 2) - (paint.measureText(getContext().getString(R.string.coinrewards)) / 2), top + (innerHeight * 1400 / 2258), paint);

            paint.setColor(green);
            c.drawRect(left + (innerWidth / 4) + (innerWidth * 50 / 1490), top + (innerHeight * 2050 / 2258), left + (innerWidth * 3 / 4) - (innerWidth * 50 / 1490), top + (innerHeight * 2200 / 2258), paint);

            paint.setTextSize(innerHeight / 20);
            paint.setColor(white);
            // totalWidth adds the text width, a 40-unit gap and a coin allowance, so the amount
            // and coin can be centred as one group. The coin is then placed right after the
            // measured text plus the gap.
            int totalWidth = (int) (paint.measureText(ListsAndArrays.coinString(totalReward)) + (innerHeight * 80 / 2258) + (innerWidth * 40 / 1490));
            c.drawText(ListsAndArrays.coinString(totalReward), left + (innerWidth / 2) - (totalWidth / 2), top + (innerHeight * 2165 / 2258), paint);

            drawableCoin.setBounds((int) (left + (innerWidth / 2) - (totalWidth / 2) + paint.measureText(ListsAndArrays.coinString(totalReward)) + (innerWidth * 40 / 1490)),
                    top + (innerHeight * 2075 / 2258),
                    (int) (left + (innerWidth / 2) - (totalWidth / 2) + paint.measureText(ListsAndArrays.coinString(totalReward)) + (innerWidth * 40 / 1490) + (innerHeight * 100 / 2258)),
                    top + (innerHeight * 2175 / 2258));

            drawableCoin.draw(c);

            Drawable bigCoins = ContextCompat.getDrawable(mcontext, R.drawable.coins_big);

            // The half-size of innerWidth / 7 is used on both axes, so the image is a square
            // scaled by panel width, not height.
            bigCoins.setBounds(left + (innerWidth / 2) - (innerWidth / 7), top + (innerHeight * 1720 / 2258) - (innerWidth / 7), left + (innerWidth / 2) + (innerWidth / 7), top + (innerHeight * 1720 / 2258) + (innerWidth / 7));
            bigCoins.draw(c);
        }

        // The buttons appear only at 125, the animator's end value, so they show once the whole
        // animation has run.
        if (animValue >= 125) {

            // The button colour fills backPath1 in black and then backPath2, the same triangle
            // shifted barHeight / 8 to the right. Only a thin black chevron is left showing. The
            // order of these two draws matters.
            paint.setColor(mainMenuDown ? pink : white);
            c.drawRect(mainMenuRect, paint);
            paint.setColor(black);
            c.drawPath(backPath1, paint);
            paint.setColor(mainMenuDown ? pink : white);
            c.drawPath(backPath2, paint);

            paint.setColor(draftAgainDown ? pink : white);
            c.drawRect(draftAgainRect, paint);

            paint.setColor(black);
            paint.setTextSize(innerHeight / 18);
            // The labels are centred on the panel. Main menu has its baseline 100 units above the
            // panel, inside mainMenuRect (from -250 to -50). Draft again has its baseline at 2458
            // units, inside draftAgainRect (from 2308 to 2508).
            c.drawText(getContext().getString(R.string.mainmenu), left + (innerWidth / 2) - (paint.measureText(getContext().getString(R.string.mainmenu)) / 2), top - (innerHeight * 100 / 2258), paint);
            c.drawText(getContext().getString(R.string.draft_again), left + (innerWidth / 2) - (paint.measureText(getContext().getString(R.string.draft_again)) / 2), top + (innerHeight) + (innerHeight * 200 / 2258), paint);

        }
    }

    /**
     * Each call credits totalReward to TinyDB and starts a new animator, so calling it twice pays
     * twice. The geometry used to draw comes from onMeasure, not from here.
     */
    public void setValues(SquadView s) {

        squad = s;

        // The round reached depends on the squad's rating plus chemistry
        round = 0;
        // The checks are independent and each later one overwrites round, so the highest threshold
        // met wins. For example, rating 85 plus chemistry 33 gives 118, so round is 2 and the
        // bonus is 60 coins. A sum of 116 or less leaves round at 0.
        if (s.rating + s.chemistry >= 117) {
            round = 1;
        }
        if (s.rating + s.chemistry >= 118) {
            round = 2;
        }
        if (s.rating + s.chemistry >= 119) {
            round = 3;
        }
        if (s.rating + s.chemistry >= 120) {
            round = 4;
        }

        // Every update stores the animated value and calls invalidate, so onDraw runs once per
        // animation frame.
        anim = ValueAnimator.ofInt(0, 125);
        anim.setDuration(2500);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(animation -> {
            animValue = (int) animation.getAnimatedValue();
            invalidate();
        });

        ArrayList<Integer> leagues = new ArrayList<>();
        ArrayList<Integer> clubs = new ArrayList<>();
        ArrayList<Integer> nations = new ArrayList<>();
        int ratingTop = 0;

        // Only slots 0 to 10 are read and empty (null) slots are skipped. The contains checks keep
        // each league, club and nation counted once, however many players share it.
        for (int i = 0; i < 11; i++) {
            Player p = s.squad[i];
            if (p != null) {
                if (!leagues.contains(p.league)) leagues.add(p.league);
                if (!nations.contains(p.nation)) nations.add(p.nation);
                if (!clubs.contains(p.club)) clubs.add(p.club);
                if (p.rating > ratingTop) ratingTop = p.rating;
            }
        }

        // Leagues and clubs pay 15 coins each and nations 13. For example, 4 leagues, 6 clubs, 5
        // nations and round 2 give 60 + 90 + 65 + 60 = 275 coins.
        leagueCoin = (leagues.size() * 15);
        clubCoin = (clubs.size() * 15);
        nationCoin = (nations.size() * 13);
        roundBonusCoin = (round * 30);

        totalReward = leagueCoin + clubCoin + nationCoin + roundBonusCoin;

        // Coins are stored before the animation starts, so the reward is kept even if the screen
        // is closed before the total is drawn.
        tinyDB.addCoins(totalReward);

        anim.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes are taken straight from the measure specs, whatever the spec mode, and all of
        // the geometry below is derived from them.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The padding is a twentieth of the width and is applied on both axes. At a width of 1080
        // it is 54 px.
        padding = width / 20;

        // The 1490 x 2858 outer box is the 2258-high panel plus room for the button bars above and
        // below it. The aspect test is cross-multiplied to stay in integers. If the padded area is
        // relatively wider than that box, height limits the size; otherwise width does. For
        // example, at 1080 x 1920 the padding is 54, height limits, innerHeight is 1812 * 2258 /
        // 2858 = 1431, innerWidth is 944, left is 68 and top is 244.
        if ((width - padding * 2) * 2858 > (height - padding * 2) * 1490) {
            innerHeight = (height - padding * 2) * 2258 / 2858;
            top = (height - innerHeight) / 2;
            innerWidth = innerHeight * 1490 / 2258;
            left = (width - innerWidth) / 2;
        } else {
            innerWidth = width - padding * 2;
            left = padding;
            innerHeight = innerWidth * 2258 / 1490;
            top = (height - innerHeight) / 2;
        }

        // barHeight is the height of the main menu bar, 200/2258 of innerHeight, the same height
        // as mainMenuRect.
        int barHeight = innerHeight * 200 / 2258;
        // Reset runs before drawing so that a second measure pass replaces the triangle instead of
        // adding another one to the path. Points are measured from the bar's top-left corner at
        // left + 50 units and top - 250 units. The tip sits at 22% of barHeight across and the two
        // ends at 57% across, with heights of 1/5, 1/2 and 4/5 of the bar.
        backPath1.reset();
        backPath1.moveTo(left + (innerWidth * 50 / 1490) + (barHeight * 57 / 100), top - (innerHeight * 250 / 2258) + barHeight / 5);
        backPath1.lineTo(left + (innerWidth * 50 / 1490) + (barHeight * 22 / 100), top - (innerHeight * 250 / 2258) + barHeight / 2);
        backPath1.lineTo(left + (innerWidth * 50 / 1490) + (barHeight * 57 / 100), top - (innerHeight * 250 / 2258) + barHeight * 4 / 5);

        backPath2.reset();
        backPath2.moveTo(left + (innerWidth * 50 / 1490) + (barHeight * 57 / 100) + barHeight / 8, top - (innerHeight * 250 / 2258) + barHeight / 5);
        backPath2.lineTo(left + (innerWidth * 50 / 1490) + (barHeight * 22 / 100) + barHeight / 8, top - (innerHeight * 250 / 2258) + barHeight / 2);
        backPath2.lineTo(left + (innerWidth * 50 / 1490) + (barHeight * 57 / 100) + barHeight / 8, top - (innerHeight * 250 / 2258) + barHeight * 4 / 5);

        // mainMenuRect covers 200 units ending 50 units above the panel, and draftAgainRect covers
        // 200 units starting 50 units below it. At 1080 x 1920 mainMenuRect runs from y 86 to 213.
        mainMenuRect = new RectF(left, top - (innerHeight * 250 / 2258), left + innerWidth, top - (innerHeight * 50 / 2258));
        draftAgainRect = new RectF(left, top + (innerHeight * 2308 / 2258), left + innerWidth, top + (innerHeight * 2508 / 2258));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The method returns true for every event, so the view keeps getting MOVE and UP events
        // after a DOWN.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            // Dragging onto a button highlights it, and dragging off both buttons clears both
            // flags. invalidate is only called when a flag changes.
            case MotionEvent.ACTION_MOVE:
                if (mainMenuRect.contains(x, y)) {
                    if (!mainMenuDown) {
                        mainMenuDown = true;
                        invalidate();
                    }
                } else if (draftAgainRect.contains(x, y)) {
                    if (!draftAgainDown) {
                        draftAgainDown = true;
                        invalidate();
                    }
                } else if (mainMenuDown || draftAgainDown) {
                    mainMenuDown = false;
                    draftAgainDown = false;
                    invalidate();
                }
                break;
            // A press outside both rectangles sets no flag, so its later release does nothing.
            case MotionEvent.ACTION_DOWN:
                if (mainMenuRect.contains(x, y)) {
                    mainMenuDown = true;
                    invalidate();
                } else if (draftAgainRect.contains(x, y)) {
                    draftAgainDown = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release acts only if a button is still highlighted. Moving off both buttons
                // clears the flags, which cancels the press. mainMenuDown is checked first, and the
                // cast requires the context to be an Activity.
                if (mainMenuDown) {
                    mainMenuDown = false;
                    invalidate();

                    ((Activity) mcontext).finish();

                } else if (draftAgainDown) {
                    draftAgainDown = false;
                    invalidate();

                    // The new activity is started before this one finishes, with extra "type" set
                    // to 0. Player.removeAllResources is called between the two steps.
                    Intent intent = new Intent(mcontext, DraftFormationActivity.class);
                    intent.putExtra("type", 0);
                    mcontext.startActivity(intent);

                    Player.removeAllResources();

                    ((Activity) mcontext).finish();

                }
                break;
        }
        return true;
    }


}
