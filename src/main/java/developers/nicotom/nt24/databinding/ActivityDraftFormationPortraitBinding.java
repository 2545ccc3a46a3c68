/*
 * Binds the activity_draft_formation_portrait layout. inflate builds its tree, and bind finds
 * draftFormationView, formationText and squad under the root, then stores them with the root in
 * final fields through the private constructor. The field names and types match those of
 * ActivityDraftFormationBinding; only the inflated layout resource differs. A missing child stops
 * bind with an exception naming its ID.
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

public final class ActivityDraftFormationPortraitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraftFormationActivity.DraftFormationView draftFormationView;

  @NonNull
  public final TextView formationText;

  @NonNull
  public final SquadView squad;

  private ActivityDraftFormationPortraitBinding(@NonNull FrameLayout rootView,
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
  public static ActivityDraftFormationPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attaching happens afterwards
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityDraftFormationPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draft_formation_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftFormationPortraitBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its ID.
    int id;
    // Each check breaks before the next lookup, so the exception reports the first absent ID in
    // the order draftFormationView, formationText, squad, and no binding is created.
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

      return new ActivityDraftFormationPortraitBinding((FrameLayout) rootView, draftFormationView,
          formationText, squad);
    }
    // Resolves the numeric id left by the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
