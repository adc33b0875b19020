/*
 * Lists languages by name only. For each row RecyclerView needs, onCreateViewHolder inflates a
 * layout, and ButterKnife binds its title view in the holder's constructor. onBindViewHolder then
 * writes the name of the language at that position into a new or recycled holder. The item count
 * follows the languages list passed in, which is stored without a copy.
 */
package selrolio.holavideo.videostatuspro.category.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.CategoryData;

import videostatus.holavideo.videostatuspro.R;

public class Language_Adapter extends RecyclerView.Adapter<Language_Adapter.ViewHolder> {
    private Activity activity;
    private ArrayList<CategoryData.LanguageItem> languages;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iLanguage_txtLangTitle)
        TextView mILanguageTxtTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public Language_Adapter(Activity activity, ArrayList<CategoryData.LanguageItem> languages) {
        this.activity = activity;
        this.languages = languages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout params and lets
        // RecyclerView attach it.
        return new ViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.list_item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mILanguageTxtTitle.setText(this.languages.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so no bind calls are made.
        return this.languages.size();
    }
}
