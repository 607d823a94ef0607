/*
 * Holds typed references to the views of the item_order layout, rooted at a CardView, so callers
 * reach each button, label and container without repeated lookups. Both inflate overloads inflate
 * the layout without attaching it through the inflater and then call bind. bind looks up every
 * view by id in a fixed order and builds an instance only when all fourteen are found. A missing
 * view stops the lookups at the first gap and raises a NullPointerException naming that resource.
 */
package com.fentenia.passionfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentenia.passionfood.R;

/**
 * Final, and every field is final, so an instance refers to the same views for its whole lifetime.
 */
public final class ItemOrderBinding implements ViewBinding {

    /**
     * bind casts the view it receives to CardView, so binding a root of another class throws
     * ClassCastException even after every lookup succeeds.
     */
    @NonNull

    private final CardView rootView;

    @NonNull
    public final Button buttonDelete;


    @NonNull
    public final Button buttonFavorite;


    @NonNull
    public final ImageButton buttonMinCell;


    @NonNull
    public final ImageButton buttonPlusCell;


    @NonNull
    public final ConstraintLayout cardItem;


    @NonNull
    public final ImageView imgThumbnail;


    @NonNull
    public final TextView labelCountItem;


    @NonNull
    public final TextView labelItemName;


    @NonNull
    public final TextView labelMaxItem;


    @NonNull
    public final TextView labelPercentage;


    @NonNull
    public final TextView labelPrice;


    @NonNull
    public final TextView labelPriceStrike;


    @NonNull
    public final LinearLayout viewButtonPlusMin;


    @NonNull
    public final CardView viewImgThumbnail;

    private ItemOrderBinding(@NonNull CardView rootView,

                             @NonNull Button buttonDelete,

                             @NonNull Button buttonFavorite,

                             @NonNull ImageButton buttonMinCell,

                             @NonNull ImageButton buttonPlusCell,

                             @NonNull ConstraintLayout cardItem,

                             @NonNull ImageView imgThumbnail,

                             @NonNull TextView labelCountItem,

                             @NonNull TextView labelItemName,

                             @NonNull TextView labelMaxItem,

                             @NonNull TextView labelPercentage,

                             @NonNull TextView labelPrice,

                             @NonNull TextView labelPriceStrike,

                             @NonNull LinearLayout viewButtonPlusMin,

                             @NonNull CardView viewImgThumbnail) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.buttonFavorite = buttonFavorite;
        this.buttonMinCell = buttonMinCell;
        this.buttonPlusCell = buttonPlusCell;
        this.cardItem = cardItem;
        this.imgThumbnail = imgThumbnail;
        this.labelCountItem = labelCountItem;
        this.labelItemName = labelItemName;
        this.labelMaxItem = labelMaxItem;
        this.labelPercentage = labelPercentage;
        this.labelPrice = labelPrice;
        this.labelPriceStrike = labelPriceStrike;
        this.viewButtonPlusMin = viewButtonPlusMin;
        this.viewImgThumbnail = viewImgThumbnail;
    }

    @Override

    @NonNull
    public CardView getRoot() {
        // Returns the CardView given to bind. This is the view a caller adds to a parent or uses
        // as an item view.
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so layout_* attributes on the root are not applied
        // until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The parent is still used to build layout
        // params, and the inflated root rather than the parent is what reaches bind. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up resource id so the code after the labelled block knows which
        // view was absent.
        int id;
        // Any failed lookup breaks out of this block, skipping the return below.
        missingId:
        {
            // Lookups run in this order, so when several views are missing the error names the
            // earliest. For example, with both button_delete and label_price absent, the message
            // cites button_delete.
            id = R.id.button_delete;
            Button buttonDelete = rootView.findViewById(id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.button_favorite;
            Button buttonFavorite = rootView.findViewById(id);
            if (buttonFavorite == null) {
                break missingId;
            }

            id = R.id.button_min_cell;
            ImageButton buttonMinCell = rootView.findViewById(id);
            if (buttonMinCell == null) {
                break missingId;
            }

            id = R.id.button_plus_cell;
            ImageButton buttonPlusCell = rootView.findViewById(id);
            if (buttonPlusCell == null) {
                break missingId;
            }

            id = R.id.card_item;
            ConstraintLayout cardItem = rootView.findViewById(id);
            if (cardItem == null) {
                break missingId;
            }

            id = R.id.imgThumbnail;
            ImageView imgThumbnail = rootView.findViewById(id);
            if (imgThumbnail == null) {
                break missingId;
            }

            id = R.id.label_count_item;
            TextView labelCountItem = rootView.findViewById(id);
            if (labelCountItem == null) {
                break missingId;
            }

            id = R.id.label_item_name;
            TextView labelItemName = rootView.findViewById(id);
            if (labelItemName == null) {
                break missingId;
            }

            id = R.id.label_max_item;
            TextView labelMaxItem = rootView.findViewById(id);
            if (labelMaxItem == null) {
                break missingId;
            }

            id = R.id.label_percentage;
            TextView labelPercentage = rootView.findViewById(id);
            if (labelPercentage == null) {
                break missingId;
            }

            id = R.id.label_price;
            TextView labelPrice = rootView.findViewById(id);
            if (labelPrice == null) {
                break missingId;
            }

            id = R.id.label_price_strike;
            TextView labelPriceStrike = rootView.findViewById(id);
            if (labelPriceStrike == null) {
                break missingId;
            }

            id = R.id.view_button_plus_min;
            LinearLayout viewButtonPlusMin = rootView.findViewById(id);
            if (viewButtonPlusMin == null) {
                break missingId;
            }

            id = R.id.view_imgThumbnail;
            CardView viewImgThumbnail = rootView.findViewById(id);
            if (viewImgThumbnail == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view.
            return new ItemOrderBinding((CardView) rootView, buttonDelete, buttonFavorite, buttonMinCell,
                    buttonPlusCell, cardItem, imgThumbnail, labelCountItem,
                    labelItemName, labelMaxItem, labelPercentage, labelPrice,
                    labelPriceStrike, viewButtonPlusMin, viewImgThumbnail);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
