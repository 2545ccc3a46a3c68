/*
 * Binds the activity_home_portrait layout. inflate creates the view tree and passes it to bind,
 * which finds eight required children by ID, uses the root itself as mainContent, and builds the
 * binding through the private constructor. Two fields have types nested in HomeActivity, so the
 * views under those IDs must be of those classes for the typed assignments to succeed. The first
 * missing ID stops bind with an exception naming it.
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

import developers.nicotom.nt24.HeaderView;
import developers.nicotom.nt24.R;
import developers.nicotom.nt24.activities.HomeActivity;

public final class ActivityHomePortraitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeActivity.DraftButton draft;

  @NonNull
  public final TextView exit11;

  @NonNull
  public final TextView exit22;

  @NonNull
  public final Button followButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView instaDescription;

  /**
   * The same object as rootView: bind sets it from the root cast, not from a child lookup.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final LinearLayout rateus;

  @NonNull
  public final HomeActivity.CountdownView timer;

  private ActivityHomePortraitBinding(@NonNull FrameLayout rootView,
      @NonNull HomeActivity.DraftButton draft, @NonNull TextView exit11, @NonNull TextView exit22,
      @NonNull Button followButton, @NonNull HeaderView headerView,
      @NonNull TextView instaDescription, @NonNull FrameLayout mainContent,
      @NonNull LinearLayout rateus, @NonNull HomeActivity.CountdownView timer) {
    this.rootView = rootView;
    this.draft = draft;
    this.exit11 = exit11;
    this.exit22 = exit22;
    this.followButton = followButton;
    this.headerView = headerView;
    this.instaDescription = instaDescription;
    this.mainContent = mainContent;
    this.rateus = rateus;
    this.timer = timer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attachment is a separate addView
   * call, so an attachToParent of true with a null parent fails there.
   */
  @NonNull
  public static ActivityHomePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePortraitBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its ID.
    int id;
    // Lookup order is draft, exit_11, exit_22, follow_button, headerView, insta_description,
    // rateus, timer. For example, if draft is found but exit_11 is absent, id is R.id.exit_11 at
    // the break, the message names it, and the later IDs are not checked.
    missingId: {
      id = R.id.draft;
      HomeActivity.DraftButton draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.exit_11;
      TextView exit11 = ViewBindings.findChildViewById(rootView, id);
      if (exit11 == null) {
        break missingId;
      }

      id = R.id.exit_22;
      TextView exit22 = ViewBindings.findChildViewById(rootView, id);
      if (exit22 == null) {
        break missingId;
      }

      id = R.id.follow_button;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.insta_description;
      TextView instaDescription = ViewBindings.findChildViewById(rootView, id);
      if (instaDescription == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before the rateus and
      // timer lookups.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.rateus;
      LinearLayout rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.timer;
      HomeActivity.CountdownView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast again, so rootView and
      // mainContent hold the same object.
      return new ActivityHomePortraitBinding((FrameLayout) rootView, draft, exit11, exit22,
          followButton, headerView, instaDescription, mainContent, rateus, timer);
    }
    // getResourceName makes the failed id readable for the message; the views already found are
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
