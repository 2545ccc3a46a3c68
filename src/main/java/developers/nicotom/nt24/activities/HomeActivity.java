/*
 * Runs the home screen: a countdown panel, a custom draft button and an occasional rating overlay.
 * In onCreate a Handler-posted runnable recomputes the time left until the fixed targetDate,
 * writes zero-padded strings into the CountdownView fields and invalidates it, then reposts itself
 * every second until onDestroy removes it. A touch listener tracks the DraftButton's pressed state
 * through its down flag and opens DraftFormationActivity on release. Each onResume bumps a visit
 * counter in TinyDB, and the counter and a random draw decide whether ratenow fades in the rating
 * overlay.
 */
package developers.nicotom.nt24.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import developers.nicotom.nt24.BasicView;
import developers.nicotom.nt24.HeaderView;
import developers.nicotom.nt24.R;
import developers.nicotom.nt24.data.TinyDB;

import java.util.Calendar;
import java.util.Random;

public class HomeActivity extends AppCompatActivity {
    TinyDB tinyDB;
    HeaderView headerView;
    CountdownView timer;
    Calendar targetDate;
    Handler handler = new Handler();
    Runnable runnable;
    public boolean landscape;

    Random random = new Random();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(this);
        tinyDB.putBoolean("demo",true);
        // Only the date and time-of-day fields are set, so the millisecond field keeps the value
        // it had when the instance was taken.
        targetDate = Calendar.getInstance();
        targetDate.set(Calendar.YEAR, 2023);
        targetDate.set(Calendar.MONTH, Calendar.SEPTEMBER);
        targetDate.set(Calendar.DAY_OF_MONTH, 12);
        targetDate.set(Calendar.HOUR_OF_DAY, 0);
        targetDate.set(Calendar.MINUTE, 0);
        targetDate.set(Calendar.SECOND, 0);

        setContentView(R.layout.activity_home_portrait);

        timer = findViewById(R.id.timer);

        // Self-rescheduling tick: each run posts itself again 1000 ms later, so the loop keeps
        // going until onDestroy removes the callback.
        runnable =new Runnable() {
            @Override
            public void run() {
                // Calculate the remaining time
                Calendar now = Calendar.getInstance();
                long millisLeft = targetDate.getTimeInMillis()-now.getTimeInMillis();
                // Clamping to zero makes the panel settle on 0 days and 00 for the other units
                // once the target has passed, instead of showing negative values.
                if(millisLeft < 0){
                    millisLeft =0;
                }
                // The remainder is peeled off unit by unit, largest first, with long arithmetic
                // (1000L) in the subtractions. Example: 90,061,000 ms gives 1 day (86,400,000),
                // leaving 3,661,000; that gives 1 hour, leaving 61,000; then 1 minute, leaving
                // 1,000; then 1 second.
                int daysLeft = (int) (millisLeft / (1000*60*60*24));
                long rem = millisLeft - (daysLeft*1000L*60*60*24);
                int hoursLeft = (int) (rem / (1000*60*60));
                rem = rem - (hoursLeft*1000L*60*60);
                int minutesLeft = (int) (rem / (1000*60));
                rem = rem - (minutesLeft*1000L*60);
                int secondsLeft = (int) (rem / 1000);
                String days = String.valueOf(daysLeft);
                String hours = String.valueOf(hoursLeft);
                // Hours, minutes and seconds are left-padded to two digits, so 7 becomes "07".
                // Days are not padded.
                if(hours.length()==1){hours = "0"+hours;}
                String minutes = String.valueOf(minutesLeft);
                if(minutes.length()==1){minutes = "0"+minutes;}
                String seconds =  String.valueOf(secondsLeft);
                if(seconds.length()==1){seconds = "0"+seconds;}

                // CountdownView.onDraw reads these public fields, and invalidate() schedules the
                // redraw that shows them.
                timer.days = days;
                timer.hours = hours;
                timer.minutes = minutes;
                timer.seconds = seconds;
                timer.invalidate();

                // Repeat this the same runnable code block again another 1 seconds
                // 'this' is referencing the Runnable object
                handler.postDelayed(this, 1000);
            }
        };
        // The first tick runs as soon as the main queue gets to it, so the panel fills without
        // waiting a second.
        handler.post(runnable);

        headerView = findViewById(R.id.headerView);

        DraftButton draftButton = findViewById(R.id.draft);
        // The down flag links press and release. ACTION_DOWN highlights the button, ACTION_UP
        // navigates only if the button is still marked down, and ACTION_CANCEL clears the
        // highlight without navigating. Any other action, such as a move, returns false so it is
        // not consumed.
        draftButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    draftButton.down = true;
                    draftButton.invalidate();
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    if(draftButton.down) {
                        draftButton.down = false;
                        draftButton.invalidate();
                        Intent i = new Intent(HomeActivity.this, DraftFormationActivity.class);
                        startActivity(i);
                    }
                }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    if(draftButton.down) {
                        draftButton.down = false;
                        draftButton.invalidate();
                    }
                }else{
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        // The counter is incremented on every resume, including a return from
        // DraftFormationActivity, not only on first launch.
        tinyDB.putInt("visitedMenu", tinyDB.getInt("visitedMenu")+1);
        super.onResume();
        // after a few menu visits, occasionally ask for a rating
        if(tinyDB.getInt("visitedMenu")>5) {
            int i = random.nextInt(6);
            if (!tinyDB.hasRated() && i == 0) {
                ratenow();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the self-reposting tick so the Handler no longer runs it after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Reveals an overlay that already exists in the layout rather than building a dialog. Each
     * call loads the fonts again and replaces the three click listeners.
     */
    public void ratenow() {
        LinearLayout rateus = findViewById(R.id.rateus);
        TextView instadescription = findViewById(R.id.insta_description);
        TextView exit11 = findViewById(R.id.exit_11);
        TextView exit22 = findViewById(R.id.exit_22);
        Button followButton = findViewById(R.id.follow_button);

        Animation fadeinfast = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        Animation fadeoutfast = AnimationUtils.loadAnimation(this, R.anim.fadeoutfast);
        rateus.startAnimation(fadeinfast);
        rateus.setVisibility(View.VISIBLE);

        instadescription.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font19.otf"));
        followButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font19.otf"));
        // Both exit views fade the overlay out and hide it without recording anything, so a later
        // resume can show it again.
        exit11.setOnClickListener((View v) -> {
            rateus.startAnimation(fadeoutfast);
            rateus.setVisibility(View.INVISIBLE);
        });
        exit22.setOnClickListener((View v) -> {
            rateus.startAnimation(fadeoutfast);
            rateus.setVisibility(View.INVISIBLE);
        });
        // Records the rating through tinyDB.ratedApp before hiding the overlay and opening the
        // store page with an ACTION_VIEW intent.
        followButton.setOnClickListener((View v) -> {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=developers.nicotom.nt24");
            tinyDB.ratedApp();
            rateus.startAnimation(fadeoutfast);
            rateus.setVisibility(View.INVISIBLE);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });


    }

    /**
     * Card-style button drawn entirely in onDraw; its highlight colour depends on the down flag,
     * which HomeActivity's touch listener sets.
     */
    public static class DraftButton extends BasicView {
        Path path = new Path();
        TinyDB tinydb;
        public DraftButton(Context context) {
            super(context);
        }
        public DraftButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Only the XML-inflation constructor creates tinydb; an instance built with the
            // single-argument constructor leaves it null.
            tinydb = new TinyDB(mcontext);

        }
        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(down?blue0:gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(gray2);
            canvas.drawRect(dp,dp,mwidth-dp,mheight-dp, paint);
            paint.setColor(down?blue0:gray23_2);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            canvas.save();
            // The clip keeps the cropped background inside the one-dp border; save/restore
            // confines it so the later text and outline are not clipped.
            canvas.clipRect(dp,dp,mwidth-dp,mheight-dp);
            Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.background_24_black2);
            float imageRatio = ((float)d.getIntrinsicWidth())/d.getIntrinsicHeight();
            // Center-crop: if the image is relatively wider than the view, it is scaled to the
            // view height and centred horizontally, otherwise scaled to the view width and centred
            // vertically. Example: a 300x200 view with an image ratio of 2 gives a scaledWidth of
            // 400 and bounds from -50 to 350 horizontally, with the overflow clipped.
            if(imageRatio>(float)mwidth/mheight){
                float scaledWidth = mheight*imageRatio;
                d.setBounds((int)(mwidth/2-scaledWidth/2),0,(int)(mwidth/2+scaledWidth/2),mheight);
            }else{
                float halfScaledHeight = mwidth/(imageRatio*2);
                d.setBounds(0, (int)(mheight/2-halfScaledHeight), mwidth, (int)(mheight/2+halfScaledHeight));
            }
            d.draw(canvas);
            canvas.restore();

            // Text size and position are fractions of the view size, so the layout scales with the
            // button.
            paint.setTextSize(mheight*22/125);
            paint.setColor(white);
            paint.setShadowLayer(mwidth/100,0,0,paint.getColor());
            paint.setTypeface(italic);

            canvas.drawText(getContext().getString(R.string.draft), mwidth*3/50,mheight*24/125, paint);
            paint.clearShadowLayer();

            Drawable d1 = ContextCompat.getDrawable(mcontext, R.drawable.draft_img22);
            // The image spans 5/7 of the width and 10/28 of the width in height, a 2:1 box centred
            // vertically.
            d1.setBounds(mwidth/7, mheight/2-mwidth*5/28, mwidth*6/7, mheight/2+mwidth*5/28);
            d1.draw(canvas);

            paint.setTextSize(mheight*8/125);
            paint.setTypeface(font);
            canvas.drawText(getContext().getString(R.string.draft_desc),mwidth*3/50,mheight*116/125,paint);

            drawOutline(canvas, green24);
        }
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The path is reset first so that repeated measure passes do not stack rectangles. The
            // rounded rectangle is inset by dp with a corner radius of 10 dp.
            path.reset();
            path.addRoundRect(dp,dp,mwidth-dp,mheight-dp, dp*10,dp*10, Path.Direction.CW);
            path.close();
        }
    }

    /**
     * Passive display: the four strings are pushed in by HomeActivity's tick. They start empty, so
     * the rows show only labels until the first tick.
     */
    public static class CountdownView extends BasicView {
        public String days = "";
        public String hours = "";
        public String minutes = "";
        public String seconds = "";
        public CountdownView(Context context) {
            super(context);
        }
        public CountdownView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(down?blue0:gray0);
            canvas.drawRect(0, 0, mwidth, mheight, paint);
            paint.setColor(gray2);
            canvas.drawRect(dp,dp,mwidth-dp,mheight-dp, paint);
            paint.setColor(down?blue0:gray23_2);
            canvas.drawRect(0, 0, mwidth, mheight, paint);

            canvas.save();
            canvas.clipRect(dp,dp,mwidth-dp,mheight-dp);
            Drawable d = ContextCompat.getDrawable(mcontext, R.drawable.gray_background_24);
            float imageRatio = ((float)d.getIntrinsicWidth())/d.getIntrinsicHeight();
            if(imageRatio>(float)mwidth/mheight){
                float scaledWidth = mheight*imageRatio;
                d.setBounds((int)(mwidth/2-scaledWidth/2),0,(int)(mwidth/2+scaledWidth/2),mheight);
            }else{
                float halfScaledHeight = mwidth/(imageRatio*2);
                d.setBounds(0, (int)(mheight/2-halfScaledHeight), mwidth, (int)(mheight/2+halfScaledHeight));
            }
            d.draw(canvas);
            canvas.restore();

            paint.setColor(green24);
            // The header sits at 1/10 of the height and the four rows at 3/10, 5/10, 7/10 and
            // 9/10. Adding a third of the text size to each baseline drops the text roughly onto
            // those centre lines.
            paint.setTextSize(mheight/6);
            paint.setTypeface(italic);
            canvas.drawText("FULL GAME RELEASES IN:",mwidth/30,mheight*1/10+paint.getTextSize()/3,paint);
            paint.setTypeface(font);
            paint.setTextSize(mheight*9/60);
            canvas.drawText(days,mwidth/30,mheight*3/10+paint.getTextSize()/3,paint);
            canvas.drawText(hours,mwidth/30,mheight*5/10+paint.getTextSize()/3,paint);
            canvas.drawText(minutes,mwidth/30,mheight*7/10+paint.getTextSize()/3,paint);
            canvas.drawText(seconds,mwidth/30,mheight*9/10+paint.getTextSize()/3,paint);
            paint.setColor(white);
            paint.setTypeface(italic);
            // Each label starts where its value's measured width ends, so labels follow the digits
            // as they widen. The leading spaces give the gap.
            canvas.drawText("  DAYS",mwidth/30+ paint.measureText(days),mheight*3/10+paint.getTextSize()/3,paint);
            canvas.drawText("  HOURS",mwidth/30+paint.measureText(hours),mheight*5/10+paint.getTextSize()/3,paint);
            canvas.drawText("  MINUTES",mwidth/30+paint.measureText(minutes),mheight*7/10+paint.getTextSize()/3,paint);
            canvas.drawText("  SECONDS",mwidth/30+paint.measureText(seconds),mheight*9/10+paint.getTextSize()/3,paint);

            Drawable d2 = ContextCompat.getDrawable(mcontext, R.drawable.icon_transparent_base);
            // The icon box is 14/50 of the width on each side, so it is square. It occupies the
            // right half and is centred at 11/20 of the height.
            d2.setBounds(mwidth*25/50, mheight*11/20-mwidth*7/50, mwidth*39/50, mheight*11/20+mwidth*7/50);
            d2.draw(canvas);

        }

    }
}
