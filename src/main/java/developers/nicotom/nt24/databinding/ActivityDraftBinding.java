/*
 * Binds the view tree of the activity_draft layout to typed fields. inflate creates the tree and
 * hands it to bind, which looks up each required child by ID, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor. The resulting object does
 * not change: every field is final and set once, and getRoot and main return the same FrameLayout.
 * Callers either inflate a fresh tree or call bind on a tree they already hold.
 */
package developers.nicotom.nt24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt24.ChemistryThresholdsLayout;
import developers.nicotom.nt24.DraftRewardsView;
import developers.nicotom.nt24.DraftSummaryView;
import developers.nicotom.nt24.R;
import developers.nicotom.nt24.RatingBarView;
import developers.nicotom.nt24.squadviews.DraftSquadView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Holds non-null references to twenty-two public views plus the root of one inflated tree.
 * Instances can only come from bind, because the constructor is private.
 */
public final class ActivityDraftBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as FrameLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChemistryThresholdsLayout chemistryThresholds;

  @NonNull
  public final ImageView coinOrNtpoints;

  @NonNull
  public final ProgressBar countdown;

  @NonNull
  public final TextView exit1111;

  @NonNull
  public final TextView exit2222;

  /**
   * The same object as rootView: bind fills it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView multiple;

  @NonNull
  public final FrameLayout multipleLayout;

  @NonNull
  public final Button noads1;

  @NonNull
  public final Button noads2;

  @NonNull
  public final Button noads3;

  @NonNull
  public final LinearLayout noadsLayout;

  @NonNull
  public final TextView noadsdesc1;

  @NonNull
  public final TextView noadsdesc2;

  @NonNull
  public final TextView noadsdesc3;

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

  @NonNull
  public final KonfettiView viewKonfetti;

  @NonNull
  public final LinearLayout watchRew;

  private ActivityDraftBinding(@NonNull FrameLayout rootView,
      @NonNull ChemistryThresholdsLayout chemistryThresholds, @NonNull ImageView coinOrNtpoints,
      @NonNull ProgressBar countdown, @NonNull TextView exit1111, @NonNull TextView exit2222,
      @NonNull FrameLayout main, @NonNull TextView multiple, @NonNull FrameLayout multipleLayout,
      @NonNull Button noads1, @NonNull Button noads2, @NonNull Button noads3,
      @NonNull LinearLayout noadsLayout, @NonNull TextView noadsdesc1, @NonNull TextView noadsdesc2,
      @NonNull TextView noadsdesc3, @NonNull RatingBarView ratingBar,
      @NonNull DraftRewardsView rewardsView, @NonNull DraftSquadView squad,
      @NonNull DraftSquadView.SubmitButton submit, @NonNull DraftSummaryView summaryView,
      @NonNull KonfettiView viewKonfetti, @NonNull LinearLayout watchRew) {
    this.rootView = rootView;
    this.chemistryThresholds = chemistryThresholds;
    this.coinOrNtpoints = coinOrNtpoints;
    this.countdown = countdown;
    this.exit1111 = exit1111;
    this.exit2222 = exit2222;
    this.main = main;
    this.multiple = multiple;
    this.multipleLayout = multipleLayout;
    this.noads1 = noads1;
    this.noads2 = noads2;
    this.noads3 = noads3;
    this.noadsLayout = noadsLayout;
    this.noadsdesc1 = noadsdesc1;
    this.noadsdesc2 = noadsdesc2;
    this.noadsdesc3 = noadsdesc3;
    this.ratingBar = ratingBar;
    this.rewardsView = rewardsView;
    this.squad = squad;
    this.submit = submit;
    this.summaryView = summaryView;
    this.viewKonfetti = viewKonfetti;
    this.watchRew = watchRew;
  }

  /**
   * Covariant return of ViewBinding.getRoot, so callers get the FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent, no container's layout params are applied and
   * nothing is attached.
   */
  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it goes to LayoutInflater only so the root gets layout params
   * generated for that parent. Attaching is kept false there and done afterwards by addView, so
   * bind always receives the inflated layout root rather than the parent. An attachToParent of
   * true therefore requires a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View may be passed, not only one from inflate. Its root must be a FrameLayout, because it
   * is cast twice below, and each required ID must be found beneath it.
   */
  @NonNull
  public static ActivityDraftBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its ID.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the ID
    // that was not found. For example, if chemistryThresholds and coin_or_ntpoints are found but
    // countdown is not, id equals R.id.countdown and the message names that resource. Lookups run
    // in this fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.chemistryThresholds;
      ChemistryThresholdsLayout chemistryThresholds = ViewBindings.findChildViewById(rootView, id);
      if (chemistryThresholds == null) {
        break missingId;
      }

      id = R.id.coin_or_ntpoints;
      ImageView coinOrNtpoints = ViewBindings.findChildViewById(rootView, id);
      if (coinOrNtpoints == null) {
        break missingId;
      }

      id = R.id.countdown;
      ProgressBar countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.exit_1111;
      TextView exit1111 = ViewBindings.findChildViewById(rootView, id);
      if (exit1111 == null) {
        break missingId;
      }

      id = R.id.exit_2222;
      TextView exit2222 = ViewBindings.findChildViewById(rootView, id);
      if (exit2222 == null) {
        break missingId;
      }

      // The root itself fills main, so no lookup and no missing-ID case exist for it. A root that
      // is not a FrameLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.multiple;
      TextView multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.multipleLayout;
      FrameLayout multipleLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayout == null) {
        break missingId;
      }

      id = R.id.noads_1;
      Button noads1 = ViewBindings.findChildViewById(rootView, id);
      if (noads1 == null) {
        break missingId;
      }

      id = R.id.noads_2;
      Button noads2 = ViewBindings.findChildViewById(rootView, id);
      if (noads2 == null) {
        break missingId;
      }

      id = R.id.noads_3;
      Button noads3 = ViewBindings.findChildViewById(rootView, id);
      if (noads3 == null) {
        break missingId;
      }

      id = R.id.noads_layout;
      LinearLayout noadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noadsLayout == null) {
        break missingId;
      }

      id = R.id.noadsdesc1;
      TextView noadsdesc1 = ViewBindings.findChildViewById(rootView, id);
      if (noadsdesc1 == null) {
        break missingId;
      }

      id = R.id.noadsdesc2;
      TextView noadsdesc2 = ViewBindings.findChildViewById(rootView, id);
      if (noadsdesc2 == null) {
        break missingId;
      }

      id = R.id.noadsdesc3;
      TextView noadsdesc3 = ViewBindings.findChildViewById(rootView, id);
      if (noadsdesc3 == null) {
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

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      id = R.id.watchRew;
      LinearLayout watchRew = ViewBindings.findChildViewById(rootView, id);
      if (watchRew == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and main hold the same object.
      return new ActivityDraftBinding((FrameLayout) rootView, chemistryThresholds, coinOrNtpoints,
          countdown, exit1111, exit2222, main, multiple, multipleLayout, noads1, noads2, noads3,
          noadsLayout, noadsdesc1, noadsdesc2, noadsdesc3, ratingBar, rewardsView, squad, submit,
          summaryView, viewKonfetti, watchRew);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
