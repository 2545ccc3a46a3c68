/*
 * Inflates the achievements_grid layout and keeps typed references to the inner layout, title,
 * description, reward text and image, plus the root LinearLayout. Each required child is checked
 * in a fixed order during bind. The first one not found stops the lookup, and its resource name
 * goes into a NullPointerException.
 */
package developers.nicotom.nt24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt24.R;

public final class AchievementsGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout achivementLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView title;

  private AchievementsGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout achivementLayout, @NonNull TextView description,
      @NonNull ImageView image, @NonNull TextView reward, @NonNull TextView title) {
    this.rootView = rootView;
    this.achivementLayout = achivementLayout;
    this.description = description;
    this.image = image;
    this.reward = reward;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent; the root is added explicitly afterwards. This way
    // the method always returns the layout root, not the parent. A true attachToParent with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.achievements_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementsGridBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The lookups run in this order: achivement_layout, description, image, reward, title. If both
    // image and reward were absent, only image would be reported, because the block exits at the
    // first null.
    missingId: {
      id = R.id.achivement_layout;
      LinearLayout achivementLayout = ViewBindings.findChildViewById(rootView, id);
      if (achivementLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose root is another type fails with
      // ClassCastException even though every child was found.
      return new AchievementsGridBinding((LinearLayout) rootView, achivementLayout, description,
          image, reward, title);
    }
    // The resource name of the failing id is resolved for the message. The id is always set before
    // its lookup, so it names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
