/*
 * Lets the user choose one of five randomly picked formations before a draft. The activity hands a
 * SquadView preview and a caption to the formation view, which keeps the highlighted row index
 * and, on each touch in a row, updates the preview and caption. Drawing and hit-testing share one
 * layout measured in fortieths of the view height: a header above 4/40, five rows each 6/40 tall,
 * and an enter button from 34/40 to the bottom. Releasing over the enter button starts
 * DraftActivity with the highlighted formation when type is 0, and closes this screen in every
 * case.
 */
package developers.nicotom.nt24.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt24.BasicView;
import developers.nicotom.nt24.R;
import developers.nicotom.nt24.data.ListsAndArrays;
import developers.nicotom.nt24.squadviews.SquadView;

import java.util.Random;

public class DraftFormationActivity extends AppCompatActivity
{
    TextView formationTextView;
    boolean landscape;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_formation_portrait);
        SquadView squadView = findViewById(R.id.squad);
        squadView.setChemLines(false);
        squadView.setDraftCardBacks(true);
        DraftFormationView formationView = findViewById(R.id.draftFormationView);
        // formations is filled in the view's constructor during inflation, so index 0 is ready
        // here and matches formationOn's starting value and the caption set below.
        squadView.setFormation(formationView.formations[0]);
        squadView.landscape = true;
        squadView.drawPitch = false;
        formationView.setSquad(squadView);
        // Without the extra, type is 0, the value that makes the enter button launch
        // DraftActivity.
        formationView.type = getIntent().getIntExtra("type", 0);
        formationTextView = findViewById(R.id.formationText);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/font19.otf");
        formationTextView.setTypeface(typeFace);
        formationView.formationText = formationTextView;
        formationTextView.setText("FORMATION: " + ListsAndArrays.formations_short[formationView.formations[0]]);
    }

    public static Animation outToRightAnimation() {
        // Slides from its own position to one full parent width right with no vertical change, so
        // the view leaves the screen; the accelerate interpolator starts slow and speeds up over
        // 300 ms.
        Animation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outToRight.setDuration(300);
        outToRight.setInterpolator(new AccelerateInterpolator());
        return outToRight;
    }

    public static Animation outToLeftAnimation() {
        // Mirror of outToRightAnimation, moving one parent width to the left.
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(300);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    public static class DraftFormationView extends BasicView
    {
        SquadView squad;
        TextView formationText;
        Random rand = new Random();
        /**
         * Index 0 to 4 into formations for the highlighted row, not a formation number itself.
         */
        int formationOn = 0;
        /**
         * Formation numbers index the ListsAndArrays name arrays and pick the drawable named
         * formation_ plus the number.
         */
        public int[] formations = new int[5];
        /**
         * True while a touch is over the enter button; it turns that button pink and gates the
         * launch on release.
         */
        boolean enter = false;
        int type = 0;
        int padding = 0;
        int pink, gray1, gray2, white1, white2, black, blue;
        String packageName;
        Resources resources;
        boolean landscape;

        /**
         * Only the (Context, AttributeSet) constructor, used when inflating from a layout, picks
         * formations and loads colors.
         */
        public DraftFormationView(Context context)
        {
            super(context);
        }

        public DraftFormationView(Context context, AttributeSet set)
        {
            super(context, set);
            packageName = context.getPackageName();
            resources = context.getResources();
            gray1 = ContextCompat.getColor(context, R.color.gray21_1);
            gray2 = ContextCompat.getColor(context, R.color.chembargrey1);
            blue = ContextCompat.getColor(context, R.color.lightblue21);
            white1 = ContextCompat.getColor(context, R.color.white);
            white2 = ContextCompat.getColor(context, R.color.popupwhite);
            pink = ContextCompat.getColor(context, R.color.pink21_2);
            // pick five distinct random formations, retrying on duplicates
            for (int i = 0; i < 5; )
            {
                // nextInt gives 0 to length minus 1, a valid formation index; the loop only ends
                // if ListsAndArrays.formations has at least five entries.
                int newFormationNum = rand.nextInt(ListsAndArrays.formations.length);
                boolean continueOn = false;
                for (int j = 0; j < i; j++)
                {
                    if (formations[j] == newFormationNum)
                    {
                        continueOn = true;
                        break;
                    }
                }
                if (continueOn) continue;
                formations[i] = newFormationNum;
                i++;
            }
            landscape = false;
        }

        public void setSquad(SquadView s)
        {
            squad = s;
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            // Example: width 1000 in portrait gives padding 20 px, which insets each formation
            // icon inside its row.
            padding = landscape ? mwidth / 25 : mwidth / 50;
            paint.setColor(gray1);
            // The header ends at mheight/10, which equals 4/40, where the first row begins.
            canvas.drawRect(0, 0, mwidth, mheight / 10, paint);
            paint.setColor(white1);
            paint.setTextSize(mheight / 18);
            // Centers the text horizontally by subtracting half its measured width; adding a third
            // of the text size to the baseline roughly centers it vertically in the band.
            canvas.drawText(getContext().getString(R.string.chooseform), mwidth / 2 - paint.measureText(getContext().getString(R.string.chooseform)) / 2, mheight / 20 + paint.getTextSize() / 3, paint);
            paint.setTextSize(mheight * 5 / 80);
            for (int i = 0; i < 5; i++)
            {
                // The highlighted row is pink; the others alternate white2 for even and white for
                // odd indices.
                paint.setColor((formationOn == i) ? pink : ((i % 2 == 0) ? white2 : white));
                // Row i spans (4+6i)/40 to (10+6i)/40; at height 800 row 2 covers 320 to 440, and
                // row 4 ends at 34/40 where the enter button starts.
                canvas.drawRect(0, mheight * (4 + (6 * i)) / 40, mwidth, mheight * (10 + (6 * i)) / 40, paint);
                paint.setColor((formationOn == i) ? white1 : gray2);
                String formationName = ListsAndArrays.formationNames[formations[i]];
                canvas.drawText(formationName, mwidth * 9 / 20, mheight * (7 + (6 * i)) / 40 + paint.getTextSize() / 3, paint);
                Drawable drawable = ContextCompat.getDrawable(mcontext, resources.getIdentifier("formation_" + formations[i], "drawable", packageName));
                // The icon is centered on mwidth/5 with half-width equal to the padded row height
                // times 65/68; at 1000 by 800 with padding 20 the inner height is 80, half-width
                // 76, so it spans x 124 to 276.
                drawable.setBounds(mwidth / 5 - ((mheight * 6) / 40 - 2 * padding) * 65 / 68, (mheight * (4 + (6 * i)) / 40) + padding, mwidth / 5 + ((mheight * 6) / 40 - 2 * padding) * 65 / 68, (mheight * (10 + (6 * i)) / 40) - padding);
                drawable.draw(canvas);
            }
            paint.setTextSize(mheight * 6 / 80);
            paint.setColor(enter ? pink : gray1);
            canvas.drawRect(0, mheight * 34 / 40, mwidth, mheight, paint);
            paint.setColor(white1);
            canvas.drawText(getContext().getString(R.string.enterdraft), mwidth / 2 - paint.measureText(getContext().getString(R.string.enterdraft)) / 2, mheight * 37 / 40 + paint.getTextSize() / 3, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            int action = event.getAction();
            float x = event.getX();
            int y = (int) event.getY();
            if (action == MotionEvent.ACTION_DOWN)
            {
                // The enter band is tested first, so a touch there never selects a row.
                if (y >= mheight * 34 / 40)
                {
                    enter = true;
                    invalidate();
                    return true;
                }
                for (int i = 0; i < 5; i++)
                {
                    // Adjacent rows share an edge and the bounds are inclusive, so y exactly 440
                    // at height 800 picks row 2 because of the break; touches in the header match
                    // no row.
                    if (y >= mheight * (4 + (6 * i)) / 40 && y <= mheight * (10 + (6 * i)) / 40)
                    {
                        formationOn = i;
                        squad.setFormation(formations[i]);
                        formationText.setText("FORMATION: " + ListsAndArrays.formations_short[formations[i]]);
                        invalidate();
                        break;
                    }
                }
            }
            else if (action == MotionEvent.ACTION_MOVE)
            {
                if (y >= mheight * 34 / 40)
                {
                    // Dragging into the band arms enter and dragging out disarms it, so only a
                    // release that ends over the button enters the draft.
                    if (!enter)
                    {
                        enter = true;
                        invalidate();
                    }
                }
                else
                {
                    if (enter)
                    {
                        enter = false;
                        invalidate();
                    }
                    for (int i = 0; i < 5; i++)
                    {
                        if (y >= mheight * (4 + (6 * i)) / 40 && y <= mheight * (10 + (6 * i)) / 40)
                        {
                            // Unlike ACTION_DOWN, a move only updates the preview and caption when
                            // the row actually changes, avoiding repeated setFormation calls while
                            // a finger stays in one row.
                            if (formationOn != i)
                            {
                                formationOn = i;
                                squad.setFormation(formations[i]);
                                formationText.setText("FORMATION: " + ListsAndArrays.formations_short[formations[i]]);
                                invalidate();
                            }
                            break;
                        }
                    }
                }
            }
            else if (action == MotionEvent.ACTION_UP)
            {
                if (enter)
                {
                    enter = false;
                    // The formation number, not the row index, goes out as the "formation" extra
                    // that DraftActivity reads; for any other type the screen is just finished,
                    // which requires the view's context to be an Activity.
                    if (type == 0)
                    {
                        Intent intent = new Intent(mcontext, DraftActivity.class);
                        intent.putExtra("formation", formations[formationOn]);
                        mcontext.startActivity(intent);
                    }
                    ((Activity) mcontext).finish();
                }
            }
            // Returning true for every action keeps the whole gesture delivered to this view.
            return true;
        }
    }
}
