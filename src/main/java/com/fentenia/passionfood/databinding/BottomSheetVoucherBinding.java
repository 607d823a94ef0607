/*
 * Holds typed references to the bottom_sheet_voucher layout: a title label, two plain views, an
 * inner LinearLayout, a Material TabLayout and a ViewPager. Both inflate overloads inflate the
 * layout and call bind, which can also wrap a view inflated elsewhere. bind looks up the five
 * children by id in a fixed order, throws a NullPointerException naming the first missing one, and
 * otherwise builds the holder through the private constructor. The outermost view must be a
 * LinearLayout, and it is exposed both as getRoot and as bottomSheet.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentenia.passionfood.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomSheetVoucherBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same reference in bottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView labelTitleVoucher;

  @NonNull
  public final View lineFirst;

  @NonNull
  public final View lineSecond;

  /**
   * Looked up by the id root, so it is distinct from what getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tabLayoutVoucher;

  @NonNull
  public final ViewPager viewPagerVoucher;

  private BottomSheetVoucherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull TextView labelTitleVoucher, @NonNull View lineFirst, @NonNull View lineSecond,
      @NonNull LinearLayout root, @NonNull TabLayout tabLayoutVoucher,
      @NonNull ViewPager viewPagerVoucher) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.labelTitleVoucher = labelTitleVoucher;
    this.lineFirst = lineFirst;
    this.lineSecond = lineSecond;
    this.root = root;
    this.tabLayoutVoucher = tabLayoutVoucher;
    this.viewPagerVoucher = viewPagerVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. The parent still supplies
    // layout params, and the explicit addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVoucherBinding bind(@NonNull View rootView) {
    // A root of another type fails here with ClassCastException.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: the first id in this sequence that is not found is the
      // one reported.
      id = R.id.label_title_voucher;
      TextView labelTitleVoucher = rootView.findViewById(id);
      if (labelTitleVoucher == null) {
        break missingId;
      }

      id = R.id.line_first;
      View lineFirst = rootView.findViewById(id);
      if (lineFirst == null) {
        break missingId;
      }

      id = R.id.line_second;
      View lineSecond = rootView.findViewById(id);
      if (lineSecond == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tab_layout_voucher;
      TabLayout tabLayoutVoucher = rootView.findViewById(id);
      if (tabLayoutVoucher == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every field can be filled with a non-null view.
      id = R.id.view_pager_voucher;
      ViewPager viewPagerVoucher = rootView.findViewById(id);
      if (viewPagerVoucher == null) {
        break missingId;
      }

      return new BottomSheetVoucherBinding((LinearLayout) rootView, bottomSheet, labelTitleVoucher,
          lineFirst, lineSecond, root, tabLayoutVoucher, viewPagerVoucher);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
