/*
 * Declares the view references and the address variable for bindings of the add/edit address
 * layout, plus static factories that inflate that layout or attach to an existing view. Each
 * factory ends in ViewDataBinding's inflate or bind with the layout id and casts the result to
 * this type. The concrete class fills the fields through the protected constructor and implements
 * setAddress. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentenia.passionfood.R;
import com.fentenia.passionfood.data.model.Addresses;

/**
 * Data binding base for activity_add_edit_address. The address variable prefills the place name
 * and the address detail; the kind name and notes are set by AddEditAddressActivity.
 */
public abstract class ActivityAddEditAddressBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor from the views the concrete binding
   * found in the layout.
   */
  @NonNull
  public final ImageButton buttonAddressDetailClear;

  @NonNull
  public final ImageButton buttonNoteAddressClear;

  @NonNull
  public final Button buttonSaveAddress;

  @NonNull
  public final Button buttonToMaps;

  @NonNull
  public final EditText editextAddressDetail;

  @NonNull
  public final EditText editextNameAddress;

  @NonNull
  public final EditText editextNameKind;

  @NonNull
  public final EditText editextNoteAddress;

  /**
   * Changes only through setAddress, which the concrete binding implements.
   */
  @Bindable
  protected Addresses mAddress;

  /**
   * Arguments are positional, and four are EditText and two ImageButton, so a swapped pair still
   * compiles but puts a view in the wrong field; keep this order, the field order and the concrete
   * binding's call the same.
   */
  protected ActivityAddEditAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonAddressDetailClear,
      ImageButton buttonNoteAddressClear, Button buttonSaveAddress, Button buttonToMaps,
      EditText editextAddressDetail, EditText editextNameAddress, EditText editextNameKind,
      EditText editextNoteAddress) {
    // _localFieldCount is the number of observable slots the concrete binding reserves; the
    // address layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddressDetailClear = buttonAddressDetailClear;
    this.buttonNoteAddressClear = buttonNoteAddressClear;
    this.buttonSaveAddress = buttonSaveAddress;
    this.buttonToMaps = buttonToMaps;
    this.editextAddressDetail = editextAddressDetail;
    this.editextNameAddress = editextNameAddress;
    this.editextNameKind = editextNameKind;
    this.editextNoteAddress = editextNoteAddress;
  }

  public abstract void setAddress(@Nullable Addresses address);

  /**
   * Returns the last value given to setAddress, or null before any call.
   */
  @Nullable
  public Addresses getAddress() {
    return mAddress;
  }

  @NonNull
  public static ActivityAddEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself; with true it is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed on to any binding adapters the layout uses; the
    // non-deprecated overloads supply the default instead.
    return ViewDataBinding.<ActivityAddEditAddressBinding>inflateInternal(inflater, R.layout.activity_add_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root are not applied and
    // the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEditAddressBinding>inflateInternal(inflater, R.layout.activity_add_edit_address, null, false, component);
  }

  public static ActivityAddEditAddressBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_add_edit_address; the result is cast to this type.
    return (ActivityAddEditAddressBinding)bind(component, view, R.layout.activity_add_edit_address);
  }
}
