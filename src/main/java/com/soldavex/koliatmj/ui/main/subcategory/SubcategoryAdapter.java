/*
 * Shows a list of Subcategory items as RecyclerView rows, labels each row with its Persian or
 * English name according to the language string, and reports row taps to a registered listener.
 * setupSubcategories swaps in a whole new list. The list, the language and the listener are
 * adapter fields that the inner view holders read at bind time and at click time.
 * setCurrentLanguage must be given a non-null value before any row is bound or clicked, because
 * both paths call equals on it.
 */
package com.soldavex.koliatmj.ui.main.subcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.koliatmj.R;
import com.soldavex.koliatmj.model.Subcategory;
import com.soldavex.koliatmj.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.SubcategoryViewHolder> {

    private static final String TAG = SubcategoryAdapter.class.getSimpleName();

    /**
     * Starts empty, so getItemCount returns 0 until setupSubcategories is called. The list passed
     * later is kept by reference, not copied.
     */
    private List<Subcategory> mSubcategories = new ArrayList<>();
    private OnSubcategoryClickListener listener;
    /**
     * The value "fa" selects getName; any other value selects getEn_name.
     */
    private String language;


    public interface OnSubcategoryClickListener {
        /**
         * rowId, type, categoryId and position are taken from the tapped Subcategory. pray_name is
         * its name in the current language.
         */
        void onSubcategoryClicked(int rowId, int type, String pray_name, int categoryId, int position);
    }

    @NonNull
    @Override
    public SubcategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_item, parent, false);
        return new SubcategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubcategoryViewHolder holder, int position) {
        holder.bind(mSubcategories.get(position));
    }

    @Override
    public int getItemCount() {
        return mSubcategories.size();
    }

    public void setCurrentLanguage(String language) {
        this.language = language;
    }

    public void setupSubcategories(List<Subcategory> subcategories) {
        mSubcategories = subcategories;
        // No per-item difference is computed, so every visible row is rebound against the new
        // list.
        notifyDataSetChanged();
    }

    public void setOnSubcategoryClickListener(OnSubcategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * A non-static inner class, so the click handler and bind can read the adapter's current list,
     * language and listener.
     */
    public class SubcategoryViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout margin_t, margin_b, mLayout_container;
        private TextView mName_subcategory;

        public SubcategoryViewHolder(@NonNull View itemView) {
            super(itemView);


            margin_t = itemView.findViewById(R.id.margin_t);
            margin_b = itemView.findViewById(R.id.margin_b);
            mLayout_container = itemView.findViewById(R.id.layout_container);
            mName_subcategory = itemView.findViewById(R.id.item_name);


            itemView.setOnClickListener(view -> {

                // A row being removed or rebound can report NO_POSITION (-1), and get(-1) on the
                // list would throw, so such a click is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String subcategoryName;

                // The item is looked up at click time rather than captured in bind, so a tap
                // always reads whatever list is current.
                if (language.equals("fa")) {

                    subcategoryName = mSubcategories.get(position).getName();

                } else {
                    subcategoryName = mSubcategories.get(position).getEn_name();

                }

                // With no listener registered, a tap does nothing beyond the name lookup.
                if (listener != null) {
                    listener.onSubcategoryClicked(mSubcategories.get(position).getRowId(),
                            mSubcategories.get(position).getType(),
                            subcategoryName,
                            mSubcategories.get(position).getCategoryId(),
                            mSubcategories.get(position).getPosition());
                }

            });
        }


        /**
         * Sizes each row from the width returned by getDeviceWidth. For a width of 1080, the
         * container is 1080/4 = 270 tall and the bottom margin is 1080/35 = 30, because integer
         * division drops the remainder. margin_t keeps its layout height.
         */
        private void setDimension() {

            final int deviceWidth = new Util().getDeviceWidth(itemView.getContext());
            final int marginB = deviceWidth / 35;
            final int heightContainer = deviceWidth / 4;
            mLayout_container.getLayoutParams().height = heightContainer;
            margin_b.getLayoutParams().height = marginB;
        }

        private void bind(Subcategory subcategory) {

            if (language.equals("fa")) {

                mName_subcategory.setText(subcategory.getName());

            } else {
                mName_subcategory.setText(subcategory.getEn_name());
            }

            setDimension();
        }
    }
}
