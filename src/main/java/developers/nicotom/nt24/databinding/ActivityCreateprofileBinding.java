/*
 * Inflates the activity_createprofile layout and keeps typed references to a text field, a
 * clickable frame, two text labels and two radio groups. Each group has a portrait and a landscape
 * radio button. The root FrameLayout is exposed both as the root and as createprofilemain. bind
 * looks up eleven children in a fixed order and throws a NullPointerException naming the first one
 * missing, so a binding only exists when every referenced view is present.
 */
package developers.nicotom.nt24.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import developers.nicotom.nt24.R;

public final class ActivityCreateprofileBinding implements ViewBinding {
  /**
   * This is the same object as createprofilemain; getRoot returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout createprofilemain;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout gotomainactivity;

  /**
   * The radio buttons and their groups are separate fields. Code that reads a selection can check
   * either the buttons or the groups.
   */
  @NonNull
  public final RadioButton landscapeMenu;

  @NonNull
  public final RadioButton landscapeSquad;

  @NonNull
  public final TextView menuOri;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final RadioButton portraitMenu;

  @NonNull
  public final RadioButton portraitSquad;

  @NonNull
  public final TextView squadOri;

  @NonNull
  public final RadioGroup toggleMenu;

  @NonNull
  public final RadioGroup toggleSquad;

  private ActivityCreateprofileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout createprofilemain, @NonNull EditText editText,
      @NonNull FrameLayout gotomainactivity, @NonNull RadioButton landscapeMenu,
      @NonNull RadioButton landscapeSquad, @NonNull TextView menuOri, @NonNull TextView nextText,
      @NonNull RadioButton portraitMenu, @NonNull RadioButton portraitSquad,
      @NonNull TextView squadOri, @NonNull RadioGroup toggleMenu, @NonNull RadioGroup toggleSquad) {
    this.rootView = rootView;
    this.createprofilemain = createprofilemain;
    this.editText = editText;
    this.gotomainactivity = gotomainactivity;
    this.landscapeMenu = landscapeMenu;
    this.landscapeSquad = landscapeSquad;
    this.menuOri = menuOri;
    this.nextText = nextText;
    this.portraitMenu = portraitMenu;
    this.portraitSquad = portraitSquad;
    this.squadOri = squadOri;
    this.toggleMenu = toggleMenu;
    this.toggleSquad = toggleSquad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, and the caller must add it to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching, so the result is always the layout root. When
    // attachToParent is true it is added to the parent afterwards, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_createprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateprofileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The root is taken directly as createprofilemain rather than searched among its children. A
      // layout whose root is not a FrameLayout throws ClassCastException here, before any child is
      // checked.
      FrameLayout createprofilemain = (FrameLayout) rootView;

      // Each lookup first stores its id and then tests for null, so that on a break id always
      // identifies the missing view.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.gotomainactivity;
      FrameLayout gotomainactivity = ViewBindings.findChildViewById(rootView, id);
      if (gotomainactivity == null) {
        break missingId;
      }

      id = R.id.landscape_menu;
      RadioButton landscapeMenu = ViewBindings.findChildViewById(rootView, id);
      if (landscapeMenu == null) {
        break missingId;
      }

      id = R.id.landscape_squad;
      RadioButton landscapeSquad = ViewBindings.findChildViewById(rootView, id);
      if (landscapeSquad == null) {
        break missingId;
      }

      id = R.id.menu_ori;
      TextView menuOri = ViewBindings.findChildViewById(rootView, id);
      if (menuOri == null) {
        break missingId;
      }

      id = R.id.next_text;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      // Example: if the layout lacks portrait_menu, the six lookups before it succeed, id is set
      // to portrait_menu's id, and the lookup returns null. The exception then reports
      // portrait_menu, and any later missing views go unreported.
      id = R.id.portrait_menu;
      RadioButton portraitMenu = ViewBindings.findChildViewById(rootView, id);
      if (portraitMenu == null) {
        break missingId;
      }

      id = R.id.portrait_squad;
      RadioButton portraitSquad = ViewBindings.findChildViewById(rootView, id);
      if (portraitSquad == null) {
        break missingId;
      }

      id = R.id.squad_ori;
      TextView squadOri = ViewBindings.findChildViewById(rootView, id);
      if (squadOri == null) {
        break missingId;
      }

      id = R.id.toggle_menu;
      RadioGroup toggleMenu = ViewBindings.findChildViewById(rootView, id);
      if (toggleMenu == null) {
        break missingId;
      }

      id = R.id.toggle_squad;
      RadioGroup toggleSquad = ViewBindings.findChildViewById(rootView, id);
      if (toggleSquad == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups returned views. Every field of the
      // binding is therefore non-null, as the annotations declare.
      return new ActivityCreateprofileBinding((FrameLayout) rootView, createprofilemain, editText,
          gotomainactivity, landscapeMenu, landscapeSquad, menuOri, nextText, portraitMenu,
          portraitSquad, squadOri, toggleMenu, toggleSquad);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
