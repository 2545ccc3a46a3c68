/*
 * Binds the activity_draft_portrait layout. inflate builds the tree and passes it to bind, which
 * resolves nine children by ID, takes the root itself as main, and hands all of them with the root
 * to the private constructor. If any child is absent, bind stops at the first such ID in lookup
 * order and throws an exception carrying its resource name. The finished binding only holds
 * references; it neither reads view state nor keeps any of its own.
 */
package developers.nicotom.nt24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt24.ChemistryThresholdsLayout;
import developers.nicotom.nt24.DraftPicksView;
import developers.nicotom.nt24.DraftRewardsView;
import developers.nicotom.nt24.DraftSummaryView;
import developers.nicotom.nt24.PlayerSelectView;
import developers.nicotom.nt24.PlayerViewBig;
import developers.nicotom.nt24.R;
import developers.nicotom.nt24.RatingBarView;
import developers.nicotom.nt24.squadviews.DraftSquadView;

public final class ActivityDraftPortraitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerViewBig bigCardView;

  @NonNull
  public final ChemistryThresholdsLayout chemistryThresholds;

  @NonNull
  public final DraftPicksView draftPicks;

  /**
   * Refers to the same FrameLayout as rootView and getRoot, because bind fills it from the root
   * cast instead of a lookup.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final PlayerSelectView playerSelectView;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final DraftRewardsView rewardsView;

  @NonNull
  public final DraftSquadView squad;

  @NonNull
  public final DraftSquadView.SubmitButton submit;

  @NonNull
  public final DraftSummaryView summaryView;

  private ActivityDraftPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerViewBig bigCardView, @NonNull ChemistryThresholdsLayout chemistryThresholds,
      @NonNull DraftPicksView draftPicks, @NonNull FrameLayout main,
      @NonNull PlayerSelectView playerSelectView, @NonNull RatingBarView ratingBar,
      @NonNull DraftRewardsView rewardsView, @NonNull DraftSquadView squad,
      @NonNull DraftSquadView.SubmitButton submit, @NonNull DraftSummaryView summaryView) {
    this.rootView = rootView;
    this.bigCardView = bigCardView;
    this.chemistryThresholds = chemistryThresholds;
    this.draftPicks = draftPicks;
    this.main = main;
    this.playerSelectView = playerSelectView;
    this.ratingBar = ratingBar;
    this.rewardsView = rewardsView;
    this.squad = squad;
    this.submit = submit;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and addView attaches afterwards.
   * So the parent must be non-null when attachToParent is true, and bind receives the layout root
   * either way.
   */
  @NonNull
  public static ActivityDraftPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draft_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftPortraitBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its ID.
    int id;
    // id is set before each lookup, so after a break it names the child that failed. For example,
    // with bigCardView and chemistryThresholds found but draftPicks absent, id is R.id.draftPicks
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.bigCardView;
      PlayerViewBig bigCardView = ViewBindings.findChildViewById(rootView, id);
      if (bigCardView == null) {
        break missingId;
      }

      id = R.id.chemistryThresholds;
      ChemistryThresholdsLayout chemistryThresholds = ViewBindings.findChildViewById(rootView, id);
      if (chemistryThresholds == null) {
        break missingId;
      }

      id = R.id.draftPicks;
      DraftPicksView draftPicks = ViewBindings.findChildViewById(rootView, id);
      if (draftPicks == null) {
        break missingId;
      }

      // The root is not searched for but cast, so a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view exception.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.playerSelectView;
      PlayerSelectView playerSelectView = ViewBindings.findChildViewById(rootView, id);
      if (playerSelectView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rewardsView;
      DraftRewardsView rewardsView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsView == null) {
        break missingId;
      }

      id = R.id.squad;
      DraftSquadView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      id = R.id.submit;
      DraftSquadView.SubmitButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.summaryView;
      DraftSummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. rootView and main both receive the same root
      // object.
      return new ActivityDraftPortraitBinding((FrameLayout) rootView, bigCardView,
          chemistryThresholds, draftPicks, main, playerSelectView, ratingBar, rewardsView, squad,
          submit, summaryView);
    }
    // Turns the failed id into its package:type/entry name for the message; the views already
    // found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
