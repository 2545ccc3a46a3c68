/*
 * Inflates the activity_consent layout and keeps typed references to its inner LinearLayout, one
 * button and three text views, under a FrameLayout root. bind finds each child in a fixed order
 * and builds the binding only when all five exist. Otherwise it throws a NullPointerException
 * naming the first absent view.
 */
package developers.nicotom.nt24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt24.R;

public final class ActivityConsentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout consentlayout;

  @NonNull
  public final Button lambos;

  @NonNull
  public final TextView noConsent;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ActivityConsentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout consentlayout, @NonNull Button lambos, @NonNull TextView noConsent,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.consentlayout = consentlayout;
    this.lambos = lambos;
    this.noConsent = noConsent;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches during the call, and the root is added by hand only when asked. A
    // null parent combined with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The checks run consentlayout, lambos, no_consent, text1, text2. For a layout lacking only
    // text2, the first four succeed, id becomes text2's id, and the block exits.
    missingId: {
      id = R.id.consentlayout;
      LinearLayout consentlayout = ViewBindings.findChildViewById(rootView, id);
      if (consentlayout == null) {
        break missingId;
      }

      id = R.id.lambos;
      Button lambos = ViewBindings.findChildViewById(rootView, id);
      if (lambos == null) {
        break missingId;
      }

      id = R.id.no_consent;
      TextView noConsent = ViewBindings.findChildViewById(rootView, id);
      if (noConsent == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast fails with ClassCastException after
      // all children were found.
      return new ActivityConsentBinding((FrameLayout) rootView, consentlayout, lambos, noConsent,
          text1, text2);
    }
    // id holds the id of the lookup that returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
