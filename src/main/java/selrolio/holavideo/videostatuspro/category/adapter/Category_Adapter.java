/*
 * Shows a list of categories, each row a title and a logo image. RecyclerView calls
 * onCreateViewHolder to inflate a row, and the ViewHolder's constructor binds both views through
 * ButterKnife. It then calls onBindViewHolder, which fills that holder for a position from the
 * categories list. The list is kept by reference, not copied, so the item count and bound data
 * follow whatever it holds at call time.
 */
package selrolio.holavideo.videostatuspro.category.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CategoryData;

import videostatus.holavideo.videostatuspro.R;

public class Category_Adapter extends RecyclerView.Adapter<Category_Adapter.ViewHolder> {
    private Activity activity;
    private ArrayList<CategoryData.CategoryItem> categories;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iCategory_ivCategoryLogo)
        ImageView mICategoryIvCategoryLogo;
        @BindView(R.id.iCategory_txtCategoryTitle)
        TextView mICategoryTxtCategoryTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public Category_Adapter(Activity activity, ArrayList<CategoryData.CategoryItem> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.list_item_categories, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mICategoryTxtCategoryTitle.setText(this.categories.get(position).getName());
        // The image path is appended to a fixed URL prefix, so getImage must return a relative
        // path; the launcher icon is passed for both of the last two arguments.
        BaseActivity.loadImage(this.activity, holder.mICategoryIvCategoryLogo, "http://cdn.example/public/" + this.categories.get(position).getImage(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
