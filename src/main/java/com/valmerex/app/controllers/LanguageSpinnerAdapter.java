/*
 * Backs a language Spinner. The constructor builds the list once from
 * BuildConfig.TRANSLATION_ARRAY, one LanguageModel per code. The closed spinner renders through
 * createTopItemView and the open drop-down through createItemView, each with its own layout. The
 * getLanguagePosition overloads turn a code or a Locale into a list index and fall back to the
 * index of "en".
 */
package com.valmerex.app.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valmerex.app.BuildConfig;
import com.valmerex.app.R;
import com.valmerex.app.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageSpinnerAdapter extends ArrayAdapter<LanguageModel> {

    private Context mContext;
    /**
     * Filled in TRANSLATION_ARRAY order, which fixes every position used by getItem and
     * getLanguagePosition. getData returns this same list, so changes made through it change what
     * the adapter shows.
     */
    private List<LanguageModel> mData;
    private int mDropDownResourceView = R.layout.spinner_item_language;
    private int mTopItemResourceView = R.layout.spinner_language_top_item_view;

    public LanguageSpinnerAdapter(Context context) {
        // Both view methods are overridden, so this layout passed to super is not what gets
        // rendered.
        super(context, R.layout.spinner_item_language);

        this.mContext = context;
        this.mData = new ArrayList<>();
        for (String languageCode : BuildConfig.TRANSLATION_ARRAY) {
            final LanguageModel languageModel = new LanguageModel(context, languageCode);
            mData.add(languageModel);
        }

    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public LanguageModel getItem(int position) {
        return mData.get(position);
    }

    /**
     * Inflates a new view on every call and ignores convertView, so rows are never recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createTopItemView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /**
     * Returns the index of the first entry whose isTheSameLanguage matches the code. With no match
     * it repeats the lookup with "en", so an unlisted code resolves to the English entry's
     * position.
     */
    public int getLanguagePosition(String languageCode) {
        Integer toReturn = null;
        for (int i = 0; i < mData.size(); i++) {
            LanguageModel languageModel = mData.get(i);
            if (languageModel.isTheSameLanguage(languageCode)) {
                toReturn = i;
                break;
            }
        }
        // Unknown languages fall back to English
        return toReturn == null ? getLanguagePosition("en") : toReturn;
    }

    /**
     * Same scan as the String overload but matched against a Locale. A miss also resolves through
     * the "en" lookup.
     */
    public int getLanguagePosition(Locale locale) {
        Integer toReturn = null;
        for (int i = 0; i < mData.size(); i++) {
            LanguageModel languageModel = mData.get(i);
            if (languageModel.isTheSameLanguage(locale)) {
                toReturn = i;
                break;
            }
        }
        return toReturn == null ? getLanguagePosition("en") : toReturn;
    }

    /**
     * Unlike getItem, which lets List.get throw, an out-of-range position here returns null.
     */
    public LanguageModel getLanguageModel(int position) {
        if (position >= mData.size() || position < 0) return null;
        return mData.get(position);
    }

    public List<LanguageModel> getData() {
        return mData;
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        final View view = LayoutInflater.from(mContext).inflate(mDropDownResourceView, parent, false);
        final TextView LanguageCountryNameTXT = view.findViewById(R.id.spinner_item_language_country_name_txt);
        LanguageCountryNameTXT.setText(mData.get(position).getLanguageName());
        return view;
    }

    private View createTopItemView(int position, View convertView, ViewGroup parent) {
        final View view = LayoutInflater.from(mContext).inflate(mTopItemResourceView, parent, false);
        final TextView LanguageCountryNameTXT = view.findViewById(R.id.spinner_language_top_item_country_name_txt);
        LanguageCountryNameTXT.setText(mData.get(position).getLanguageName());
        return view;
    }
}
