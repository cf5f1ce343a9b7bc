/*
 * Shows a list of Pray items in a RecyclerView, one row per item with a one-based number, the
 * Arabic text and, when the language is "fa", the Farsi text. setupPrays replaces the list and
 * redraws it. setCurrentLanguage has to be called before any row is bound, because bind calls
 * equals on the stored language. Each bind records its holder under its position, so checkFontSize
 * can later resize that row's texts from the stored size preference without rebinding it; the
 * fragment calls it for every position after the user zooms.
 */
package com.soldavex.koliatmj.ui.main.pray;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.koliatmj.R;
import com.soldavex.koliatmj.model.Pray;
import com.soldavex.koliatmj.util.PreferenceManager;
import com.soldavex.koliatmj.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrayAdapter extends RecyclerView.Adapter<PrayAdapter.PrayViewHolder> {

    private static final String TAG = PrayAdapter.class.getSimpleName();
    private List<Pray> mPrays;
    private String language;
    /**
     * Maps an adapter position to the holder most recently bound at it; a later bind at the same
     * position replaces the entry.
     */
    private HashMap<Integer, PrayViewHolder> mHashMap;

    public PrayAdapter(){
        mPrays = new ArrayList<>();
        mHashMap = new HashMap<>();
    }

    @NonNull
    @Override
    public PrayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's XML layout params apply, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_pray, parent, false);
        return new PrayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrayViewHolder holder, int position) {
        // Stored before bind because bind ends with checkFontSize for this position, which returns
        // early for positions missing from the map and would leave the row at its default text
        // size.
        mHashMap.put(position, holder);
        holder.bind(mPrays.get(position));
    }

    @Override
    public int getItemCount() {
        return mPrays.size();
    }


    public void setCurrentLanguage(String lang){
        this.language = lang;
    }

    public void setupPrays(List<Pray> prays){
        // Keeps the caller's list object rather than a copy, and notifyDataSetChanged rebinds
        // every visible row.
        mPrays = prays;
        notifyDataSetChanged();
    }

    /**
     * Reads the size preference on every call and sets both text views from the matching dimension
     * resource; getDimension already returns pixels, so COMPLEX_UNIT_PX applies them unchanged.
     * Any value other than "small", "medium" or "large" matches no case and leaves the sizes as
     * they are. For example, with "large" stored and position 3 bound, the Farsi view gets
     * text_size_pray_fa_large.
     */
    public void checkFontSize(int position, Context context){
        String size = PreferenceManager.getInstance(context).getFontSize();
        // rows not bound yet get their size when they are bound
        if (mHashMap.get(position) == null) return;
        switch (size){
            case "small":{
                mHashMap.get(position).mText_farsi.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_pray_fa_small));
                mHashMap.get(position).mText_arabic.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_pray_ar_small));
                break;
            }
            case "medium":{
                mHashMap.get(position).mText_farsi.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_pray_fa_medium));
                mHashMap.get(position).mText_arabic.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_pray_ar_medium));
                break;
            }
            case "large":{
                mHashMap.get(position).mText_farsi.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_pray_fa_large));
                mHashMap.get(position).mText_arabic.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_pray_ar_large));
                break;
            }
        }
    }

    /**
     * An inner class, so bind can read the adapter's list and language and call checkFontSize.
     */
    public class PrayViewHolder extends RecyclerView.ViewHolder{

        private TextView mText_number, mText_arabic, mText_farsi;
        private ImageView mImage_border;
        private LinearLayout mLayout_container, margin_t, margin_b, margin_inside_t, margin_inside_b;

        /**
         * Looks up the row's views once per inflated row; recycled holders reuse these references.
         */
        public PrayViewHolder(@NonNull View itemView) {
            super(itemView);
            mText_number = itemView.findViewById(R.id.number_txt);
            mText_arabic = itemView.findViewById(R.id.arabic_txt);
            mText_farsi = itemView.findViewById(R.id.farsi_txt);
            margin_t = itemView.findViewById(R.id.margin_t);
            margin_b = itemView.findViewById(R.id.margin_b);
            margin_inside_t = itemView.findViewById(R.id.margin_inside_t);
            margin_inside_b = itemView.findViewById(R.id.margin_inside_b);
            mLayout_container = itemView.findViewById(R.id.layout_container);
            mImage_border = itemView.findViewById(R.id.image_border);
        }


        /**
         * Sizes the four spacer layouts as fractions of the device width, using integer division.
         * For a width of 1080 px, the bottom gets 1080/10 = 108, the top 1080/35 = 30, and each
         * inside spacer 1080/45 = 24. The heights are written into the existing layout params
         * while the row is being bound.
         */
        private void setDimension(){
            Util util = new Util();
            int deviceWidth = util.getDeviceWidth(itemView.getContext());

            int margin_outside_height_bottom = deviceWidth / 10;
            int margin_outside_height_top = deviceWidth / 35;
            int margin_inside_height_bottom = deviceWidth / 45;
            int margin_inside_height_top = deviceWidth / 45;

            margin_b.getLayoutParams().height = margin_outside_height_bottom;
            margin_t.getLayoutParams().height = margin_outside_height_top;

            margin_inside_b.getLayoutParams().height = margin_inside_height_bottom;
            margin_inside_t.getLayoutParams().height = margin_inside_height_top;
        }


        private void bind(Pray pray){
            // The adapter position is shown one-based, so position 0 reads "(1)", and the same
            // value selects the last row and the font-size entry.
            int number = getAdapterPosition();
            mText_number.setText("(" + (number + 1) + ")");
            // A value of "0" means no text: the row shows none, so a recycled row drops the text
            // of an earlier pray.
            if(!pray.getAr().equals("0")){
                mText_arabic.setText(pray.getAr());
            } else {
                mText_arabic.setText("");
            }
            if(!pray.getFa().equals("0")){
                mText_farsi.setText(pray.getFa());
            } else {
                mText_farsi.setText("");
            }

            // if this is the last pray row, hide border; every other row shows it
            if(number == mPrays.size()-1)
                mImage_border.setVisibility(View.INVISIBLE);
            else
                mImage_border.setVisibility(View.VISIBLE);

            // check language and show related dir
            if(!language.equals("fa"))
                mText_farsi.setVisibility(View.GONE);

            // Spacing and font size are reapplied on every bind because a holder may be reused
            // from another position.
            setDimension();
            checkFontSize(number, itemView.getContext());
        }
    }




}
