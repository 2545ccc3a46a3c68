/*
 * Binds the root FrameLayout of the activity_draft_formation layout and three required children to
 * final fields. inflate creates the tree and calls bind, which looks each child up by ID in a
 * fixed order and throws, naming the first ID that is absent. Otherwise bind builds the binding
 * through the private constructor, and the fields are never reassigned afterwards.
 */
package developers.nicotom.nt24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt24.R;
import developers.nicotom.nt24.activities.DraftFormationActivity;
import developers.nicotom.nt24.squadviews.SquadView;

public final class ActivityDraftFormationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraftFormationActivity.DraftFormationView draftFormationView;

  @NonNull
  public final TextView formationText;

  @NonNull
  public final SquadView squad;

  private ActivityDraftFormationBinding(@NonNull FrameLayout rootView,
      @NonNull DraftFormationActivity.DraftFormationView draftFormationView,
      @NonNull TextView formationText, @NonNull SquadView squad) {
    this.rootView = rootView;
    this.draftFormationView = draftFormationView;
    this.formationText = formationText;
    this.squad = squad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftFormationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since the view is added with parent.addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static ActivityDraftFormationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draft_formation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftFormationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its ID.
    int id;
    // With all three children present, the block returns. If, say, formationText is absent, id
    // still holds R.id.formationText at the break and the later squad lookup never runs.
    missingId: {
      id = R.id.draftFormationView;
      DraftFormationActivity.DraftFormationView draftFormationView = ViewBindings.findChildViewById(rootView, id);
      if (draftFormationView == null) {
        break missingId;
      }

      id = R.id.formationText;
      TextView formationText = ViewBindings.findChildViewById(rootView, id);
      if (formationText == null) {
        break missingId;
      }

      id = R.id.squad;
      SquadView squad = ViewBindings.findChildViewById(rootView, id);
      if (squad == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of another class fails with
      // ClassCastException even when all three children were found.
      return new ActivityDraftFormationBinding((FrameLayout) rootView, draftFormationView,
          formationText, squad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
