/*
 * Holds typed references to the views of R.layout.bottom_add_notes: a ConstraintLayout root with
 * an ImageButton, a Button, an EditText and a TextView. inflate inflates the layout and passes its
 * root to bind. bind checks the four ids in order and builds the instance only when all are found;
 * otherwise it throws naming the first missing id.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

/**
 * Its ids such as button_close and label_title also appear in other bindings; findViewById is
 * scoped to rootView, so lookups in this layout see only this layout's views.
 */
public final class BottomAddNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonSaveNotes;

  @NonNull
  public final EditText editextAddNotesDriver;

  @NonNull
  public final TextView labelTitle;

  /**
   * Private; bind is the only caller.
   */
  private BottomAddNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull Button buttonSaveNotes,
      @NonNull EditText editextAddNotesDriver, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSaveNotes = buttonSaveNotes;
    this.editextAddNotesDriver = editextAddNotesDriver;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, not one of its children.
    return rootView;
  }

  @NonNull
  public static BottomAddNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created unattached and with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; the addView call attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_add_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If button_close is found but button_save_notes is not, the block is left with id set to
   * R.id.button_save_notes, and that name appears in the exception.
   */
  @NonNull
  public static BottomAddNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_save_notes;
      Button buttonSaveNotes = rootView.findViewById(id);
      if (buttonSaveNotes == null) {
        break missingId;
      }

      id = R.id.editext_add_notes_driver;
      EditText editextAddNotesDriver = rootView.findViewById(id);
      if (editextAddNotesDriver == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new BottomAddNotesBinding((ConstraintLayout) rootView, buttonClose, buttonSaveNotes,
          editextAddNotesDriver, labelTitle);
    }
    // Converts the id held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
