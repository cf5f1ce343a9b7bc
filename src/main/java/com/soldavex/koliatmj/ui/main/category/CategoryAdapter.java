/*
 * Shows a list of Category rows in a RecyclerView and forwards row clicks to an optional listener.
 * Each row shows the category name when the language is "fa" and the English name for any other
 * value. The language must be set before rows are bound. Each bind also sets the row's height and
 * bottom spacing from the device width.
 */
package com.soldavex.koliatmj.ui.main.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.koliatmj.R;
import com.soldavex.koliatmj.model.Category;
import com.soldavex.koliatmj.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private List<Category> mCategories;
    private static final String TAG = CategoryAdapter.class.getSimpleName();
    private String language;

    public CategoryAdapter() {
        // Starting with an empty list makes getItemCount return 0 until setupCategories supplies
        // data.
        mCategories = new ArrayList<>();
    }

    /**
     * Stays null until setOnCategoryClickListener is called, and clicks are ignored while it is
     * null.
     */
    private OnCategoryClickListener listener;

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false uses its layout params without attaching the view, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bind(mCategories.get(position));
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    public void setCurrentLanguage(String language) {
        this.language = language;
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout margin_t, margin_b, mLayout_container;
        private TextView mName_category;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            margin_t = itemView.findViewById(R.id.margin_t);
            margin_b = itemView.findViewById(R.id.margin_b);
            mLayout_container = itemView.findViewById(R.id.layout_container);
            mName_category = itemView.findViewById(R.id.item_name);

            itemView.setOnClickListener(view -> {
                // The position is read on each click, not when the holder is created, because
                // holders are reused for other rows. A row being removed or rebound reports
                // NO_POSITION, and that click is ignored.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onCategoryClick(mCategories.get(position));
                }
            });
        }

        // item height and bottom margin scale with the device width
        private void setDimension() {
            Util util = new Util();
            int deviceWidth = util.getDeviceWidth(itemView.getContext());

            // Example: a width of 1080 px gives a row height of 1080 / 4 = 270 and a bottom margin
            // of 1080 / 35 = 30, with integer division dropping the remainder.
            int marginBottom = deviceWidth / 35;
            int height = deviceWidth / 4;
            mLayout_container.getLayoutParams().height = height;
            margin_b.getLayoutParams().height = marginBottom;
        }

        private void bind(Category category) {
            if (language.equals("fa"))
                mName_category.setText(category.getName());
            else mName_category.setText(category.getEn_name());
            // Sizing runs on every bind, because a recycled holder may be reused on a device with
            // a different width after a configuration change.
            setDimension();
        }
    }


    public void setupCategories(List<Category> categories) {
        // The list is kept as given rather than copied, and notifyDataSetChanged rebinds every
        // visible row.
        mCategories = categories;
        notifyDataSetChanged();
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category);
    }
}
