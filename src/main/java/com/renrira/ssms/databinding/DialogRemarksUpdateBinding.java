/*
 * Looks up the remarks-update dialog's views once, by id, in the private constructor and keeps
 * them in public final fields. The only entry point, inflate, inflates dialog_remarks_update
 * without a parent and wraps the resulting root.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

/** Binding for dialog_remarks_update: icon, title, message, the remarks field and three buttons. */
public final class DialogRemarksUpdateBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ImageView icon;
  @NonNull public final TextView alertTitle;
  @NonNull public final TextView message;
  @NonNull public final TextInputLayout remarksTextInput;
  @NonNull public final MaterialButton buttonNeutral;
  @NonNull public final MaterialButton buttonNegative;
  @NonNull public final MaterialButton buttonPositive;

  /**
   * findViewById searches the root's whole subtree, and each field holds whatever that lookup
   * returns.
   */
  private DialogRemarksUpdateBinding(@NonNull View rootView) {
    this.rootView = rootView;
    icon = rootView.findViewById(R.id.icon);
    alertTitle = rootView.findViewById(R.id.alertTitle);
    message = rootView.findViewById(R.id.message);
    remarksTextInput = rootView.findViewById(R.id.remarks_text_input);
    buttonNeutral = rootView.findViewById(R.id.button_neutral);
    buttonNegative = rootView.findViewById(R.id.button_negative);
    buttonPositive = rootView.findViewById(R.id.button_positive);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarksUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach mean the root comes back unattached, and its layout attributes
    // are not resolved against any container.
    return new DialogRemarksUpdateBinding(inflater.inflate(R.layout.dialog_remarks_update, null, false));
  }
}
