/*
 * Builds the portrait draft screen and links its parts together. It reads the formation chosen on
 * the previous screen from the intent, then connects the squad view to its picks view, chemistry
 * thresholds, rating bar, player selector, submit button, and summary and rewards views. The
 * submit button works as a press-and-release control. A press is armed only when the squad array
 * has no null entry and the button is not yet submitted, and releasing an armed press marks it
 * submitted and calls finishDraft.
 */
package developers.nicotom.nt24.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import developers.nicotom.nt24.DraftPicksView;
import developers.nicotom.nt24.DraftRewardsView;
import developers.nicotom.nt24.DraftSummaryView;
import developers.nicotom.nt24.PlayerSelectView;
import developers.nicotom.nt24.R;
import developers.nicotom.nt24.data.TinyDB;
import developers.nicotom.nt24.squadviews.DraftSquadView;

import java.util.Arrays;

public class DraftActivity extends AppCompatActivity
{
    DraftSquadView draft;
    boolean retro = false;
    TinyDB tinyDB;
    FrameLayout multipleLayout;
    TextView multiple;
    Context context;

    DraftSquadView.SubmitButton submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(getApplicationContext());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(R.layout.activity_draft_portrait);
        context = this;
        draft = findViewById(R.id.squad);
        draft.setChemBar(true);
        // Defaults to formation 0 when the intent carries no extra; the same number goes to the
        // thresholds layout, the picks view and the squad so all three use the same formation.
        int formation = getIntent().getIntExtra("formation", 0);
        draft.newChemistry = true;
        draft.chemistryThresholdsLayout = findViewById(R.id.chemistryThresholds);
        draft.chemistryThresholdsLayout.formation = formation;
        DraftPicksView draftPicks = findViewById(R.id.draftPicks);
        draftPicks.formation = formation;
        draftPicks.landscape = false;
        // The picks view and squad view hold references to each other, so both assignments are
        // needed.
        draftPicks.squadView = draft;
        draft.draftPicksView = draftPicks;
        draft.ratingBar = findViewById(R.id.ratingBar);
        draft.setFormation(formation);
        draft.drawPitch = false;
        retro = false;
        draft.setDatabase(false);
        submitButton = findViewById(R.id.submit);
        submitButton.setAlpha(0.6f);
        draft.submit = submitButton;
        PlayerSelectView playerSelectView = findViewById(R.id.playerSelectView);
        playerSelectView.playerView = findViewById(R.id.bigCardView);
        playerSelectView.playerView.addShine();
        playerSelectView.setToggleListener(selectView ->
        {
            draft.toggle();
        });
        draft.setPlayerSelectView(playerSelectView);
        submitButton.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN){
                    // the squad can only be submitted once every slot is filled
                    if (!Arrays.asList(draft.squad).contains(null) && !submitButton.submitted){
                        // down marks an armed press; the ACTION_UP branch checks it, so a release
                        // after a rejected press (toast shown) does nothing.
                        submitButton.down = true;
                        submitButton.invalidate();
                    } else {
                        Toast.makeText(context, context.getString(R.string.choosesubs), Toast.LENGTH_SHORT).show();
                    }
                    // Consuming ACTION_DOWN even when the press is rejected keeps the rest of the
                    // gesture coming to this listener.
                    return true;
                }
                else if (action == MotionEvent.ACTION_UP) {
                    if (submitButton.down){
                        submitButton.down = false;
                        // Setting submitted before finishDraft means any later press falls into
                        // the toast branch instead of arming again.
                        submitButton.submitted = true;
                        submitButton.invalidate();
                        draft.finishDraft();
                    }
                    return true;
                }
                return false;
            }
        });
        DraftSummaryView summaryView = findViewById(R.id.summaryView);
        draft.setSummaryViews(summaryView);
        DraftRewardsView rewardsView = findViewById(R.id.rewardsView);
        draft.setRewardsViews(rewardsView);
    }
}
