/*
 * Inflates the achievement_toast layout and keeps typed references to its image, coin count and
 * text views, plus the root LinearLayout. bind looks up each required child in a fixed order. If
 * one is missing, it throws a NullPointerException naming that view's resource id.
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

public final class AchievementToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView achievementImage;

  @NonNull
  public final LinearLayout achievementToast1;

  @NonNull
  public final TextView coinsNumber;

  @NonNull
  public final TextView text;

  private AchievementToastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView achievementImage, @NonNull LinearLayout achievementToast1,
      @NonNull TextView coinsNumber, @NonNull TextView text) {
    this.rootView = rootView;
    this.achievementImage = achievementImage;
    this.achievementToast1 = achievementToast1;
    this.coinsNumber = coinsNumber;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementToastBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a binding whose root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added afterwards when requested. With
    // attachToParent true and a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.achievement_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementToastBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.achievement_image;
      ImageView achievementImage = ViewBindings.findChildViewById(rootView, id);
      if (achievementImage == null) {
        break missingId;
      }

      // The root itself serves as achievementToast1 rather than being looked up among its
      // children. The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout achievementToast1 = (LinearLayout) rootView;

      id = R.id.coins_number;
      TextView coinsNumber = ViewBindings.findChildViewById(rootView, id);
      if (coinsNumber == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AchievementToastBinding((LinearLayout) rootView, achievementImage,
          achievementToast1, coinsNumber, text);
    }
    // id still holds the last id assigned, which is the view whose lookup returned null. For
    // example, a missing text view yields text's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
