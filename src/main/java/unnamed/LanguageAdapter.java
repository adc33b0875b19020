/*
 * ArrayAdapter inflates the platform's simple spinner layouts for the closed spinner and for its
 * drop-down list, and both paths pass the row through withName, which writes the language's name
 * into it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter that shows each language by name.
 */
public class LanguageAdapter extends ArrayAdapter<CategoryData.LanguageItem> {
    public LanguageAdapter(Context context, List<CategoryData.LanguageItem> languages) {
        super(context, android.R.layout.simple_spinner_item, languages);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withName(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The cast to TextView holds for the two platform layouts set in the constructor, and the name
     * replaces whatever the superclass wrote from toString.
     */
    private View withName(View view, int position) {
        ((TextView) view).setText(getItem(position).getName());
        return view;
    }
}
