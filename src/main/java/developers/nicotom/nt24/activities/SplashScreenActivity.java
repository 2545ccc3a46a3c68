/*
 * Plays a staged logo intro and then hands over to the home screen. Three runnables posted on the
 * back layout reveal the top logo at 100 ms, the bottom logo at 1000 ms and the middle logo at
 * 2100 ms. openHome runs at SPLASH_TIME_OUT, starts HomeActivity and finishes this activity so
 * Back does not return here. onDestroy cancels openHome if the splash is left early.
 */
package developers.nicotom.nt24.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import developers.nicotom.nt24.MyBounceInterpolator;
import developers.nicotom.nt24.R;

public class SplashScreenActivity extends AppCompatActivity {
    private static final int RC_SIGN_IN = 123;
    private static int SPLASH_TIME_OUT = 2400;
    boolean landscape;
    Runnable openHome;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        FrameLayout backLayout = findViewById(R.id.back);
        ImageView logoMid = findViewById(R.id.logo_mid);
        ImageView logoTop = findViewById(R.id.logo_top);
        ImageView logoBot = findViewById(R.id.logo_bot);
        Animation bounceanim = AnimationUtils.loadAnimation(this, R.anim.bounce_anim);
        Animation bounceanimthree = AnimationUtils.loadAnimation(this, R.anim.bounce_anim_three);
        Animation bounceanimfour = AnimationUtils.loadAnimation(this, R.anim.bounce_anim_four);
        Animation fadeinfast = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);
        backLayout.postDelayed(() -> {
            logoTop.startAnimation(bounceanim);
            logoTop.setVisibility(View.VISIBLE);
            // The custom bounce interpolator is set only after startAnimation has been called on
            // the same animation object.
            bounceanim.setInterpolator(new MyBounceInterpolator(0.2, 10));

        }, 100);
        backLayout.postDelayed(() -> {
            logoBot.startAnimation(bounceanimthree);
            logoBot.setVisibility(View.VISIBLE);
            bounceanimthree.setInterpolator(new MyBounceInterpolator(0.2, 10));
        }, 1000);
        backLayout.postDelayed(() -> {
            logoMid.startAnimation(fadeinfast);
            logoMid.setVisibility(View.VISIBLE);
        }, 2100);

        openHome = () -> {
            Intent i = new Intent(SplashScreenActivity.this, HomeActivity.class);
            startActivity(i);
            finish();
        };
        // At 2400 ms the hand-off comes 300 ms after the last logo starts fading in.
        backLayout.postDelayed(openHome, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // Only openHome is cancelled; the three logo runnables posted on the same view are not
        // removed.
        findViewById(R.id.back).removeCallbacks(openHome);
        super.onDestroy();
    }
}
