/*
 * Shows a horizontal strip of languages and a vertical list of categories, both filled from one
 * getCategories call, and opens Act_VideoList filtered by whichever row is tapped. onCreateView
 * binds the views, builds the adapters over the fragment's categories list and the static
 * MainActivity.languages list, and starts loadCategories. The Retrofit callback then routes to
 * showCategories or showError, and loadCategories goes straight to showNoInternet when offline.
 * showCategories refills both lists in place, so the adapters, which hold those same list objects,
 * only need notifyDataSetChanged. The error view's retry button reruns loadCategories.
 */
package selrolio.holavideo.videostatuspro.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import selrolio.holavideo.videostatuspro.TheVideoStatusApp;
import selrolio.holavideo.videostatuspro.category.adapter.Category_Adapter;
import selrolio.holavideo.videostatuspro.category.adapter.Language_Adapter;
import selrolio.holavideo.videostatuspro.utils.Loader;
import selrolio.holavideo.videostatuspro.widget.ErrorView;

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiServiceProvider;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.CategoryData;
import unnamed.NetworkUtil;
import unnamed.RecyclerItemClickListener;
import unnamed.SpaceItemDecoration;
import unnamed.VideoApiService;

import videostatus.holavideo.videostatuspro.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class Fragment_Category extends Fragment {
    @BindView(R.id.fCategory_rvLanguage)
    RecyclerView mFCategoryRvLanguage;
    @BindView(R.id.fCategory_rvCategory)
    RecyclerView mFCategoryRvCategory;
    @BindView(R.id.fCategory_rlMainView)
    RelativeLayout mFCategoryRlMainView;
    /**
     * Returned by ButterKnife.bind; unbinding it in onDestroyView sets every bound view field
     * below back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    @BindView(R.id.loader)
    Loader mLoader;
    /**
     * Backing list shared with categoryAdapter; it is cleared and refilled rather than replaced,
     * so the adapter keeps seeing the current rows.
     */
    ArrayList<CategoryData.CategoryItem> categories;
    Category_Adapter categoryAdapter;
    Language_Adapter languageAdapter;

    private VideoApiService service;

    public Fragment_Category() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Binding must come first, since every bound field used below is null until this call.
        unbinder = ButterKnife.bind(this, view);

        // Created before loadCategories so the callback always has a list to clear and fill.
        categories = new ArrayList<>();
        // getActivity() can be null here; the cast assumes the host is a BaseActivity that exposes
        // firebaseAnalytics.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).firebaseAnalytics.setCurrentScreen(getActivity(), getActivity().getResources().getString(R.string.categories), null);
        }
        // service must be set before loadCategories, which enqueues the request on it.
        service = ApiServiceProvider.getService();
        // Online, the reply arrives through an asynchronous callback, after the adapters below
        // exist. Offline, showNoInternet runs right here before they are created, which is why it
        // null-checks them.
        loadCategories();
        categoryAdapter = new Category_Adapter(getActivity(), categories);
        // Wraps the static MainActivity.languages list, so the strip shows whatever showCategories
        // last put into it.
        languageAdapter = new Language_Adapter(getActivity(), MainActivity.languages);


        /*
         *  language recyclerview
         * */
        LinearLayoutManager languageLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        mFCategoryRvLanguage.setLayoutManager(languageLayoutManager);
        mFCategoryRvLanguage.setNestedScrollingEnabled(true);
        mFCategoryRvLanguage.setAdapter(languageAdapter);
        languageAdapter.notifyDataSetChanged();
        // Tapping a category row opens the video list for that category; position indexes straight
        // into categories, so rows must match that list's order.
        mFCategoryRvCategory.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Checked at tap time; when offline the host activity shows the
                        // no-internet message and no screen opens.
                        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                            Intent intent = new Intent(getActivity(), Act_VideoList.class);
                            intent.putExtra("category_name", categories.get(position).getName());
                            intent.putExtra("category_id", categories.get(position).getId());
                            intent.putExtra("language_id", -1);//all languages
                            startActivity(intent);
                        } else {
                            ((BaseActivity) getActivity()).showError(getString(R.string.error_network_no_internet));
                        }
                    }
                })
        );

        /*
         *  category recyclerview
         * */
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mFCategoryRvCategory.setLayoutManager(mLinearLayoutManager);
        mFCategoryRvCategory.addItemDecoration(new SpaceItemDecoration(8));
        mFCategoryRvCategory.setNestedScrollingEnabled(true);
        mFCategoryRvCategory.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        // Tapping a language chip opens the video list for that language with category -1, reading
        // the entry at that position in MainActivity.languages.
        mFCategoryRvLanguage.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                            Intent intent = new Intent(getActivity(), Act_VideoList.class);
                            intent.putExtra("language_name", MainActivity.languages.get(position).getName());
                            intent.putExtra("language_id", MainActivity.languages.get(position).getId());
                            intent.putExtra("category_id", -1);//all categories
                            startActivity(intent);
                        } else {
                            ((BaseActivity) getActivity()).showError(getString(R.string.error_network_no_internet));
                        }
                    }
                })
        );
        // Retry hides the error view and reruns the whole request; loadCategories shows the loader
        // itself.
        mErrorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                mErrorView.setVisibility(View.GONE);
                loadCategories();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so late network callbacks rely on the null checks
        // in hideLoaderAndError and showCategories.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Requires the host menu to contain main_search, since findItem's result is used directly.
        menu.findItem(R.id.main_search).setVisible(true);
    }

    /**
     * Both lists are emptied first, so a response replaces rather than appends; a null
     * categoryData leaves both empty without notifying the adapters. Example: 5 categories and no
     * languages give 5 rows and an empty strip. Zero categories give the "no category found" error
     * with no image or retry, while any languages still fill the strip.
     */
    public void showCategories(CategoryData categoryData)
    {
        hideLoaderAndError();
        MainActivity.languages.clear();
        categories.clear();
        if (categoryData != null) {
            if (categoryData.getCategories() != null && categoryData.getCategories().size() != 0) {
                categories.addAll(categoryData.getCategories());
            } else if (mErrorView != null) {
                mErrorView.setVisibility(View.VISIBLE);
                mErrorView.setImageVisibility(View.GONE);
                mErrorView.setTitle(getString(R.string.no_category_found));
                mErrorView.setSubtitle("");
                mErrorView.setRetryVisible(false);
            }
            // Notified in both branches so rows from an earlier load disappear even when the new
            // list is empty.
            categoryAdapter.notifyDataSetChanged();
            if (categoryData.getLanguages() != null && categoryData.getLanguages().size() != 0) {
                MainActivity.languages.addAll(categoryData.getLanguages());
            }
            languageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Offline it shows the no-internet view without making a request. Online it shows the loader
     * and enqueues getCategories. An unsuccessful body, a null body and a failed call all end in
     * showError.
     */
    public void loadCategories() {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.please_wait);
            service.getCategories().enqueue(new Callback<CategoryData>() {
                @Override
                public void onResponse(Call<CategoryData> call, Response<CategoryData> response) {
                    // Retrofit gives a null body for non-2xx responses, which is reported with the
                    // generic message.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showCategories(response.body());
                        } else {
                            showError(101, response.body().getMessage());
                        }
                    } else {
                        showError(101, TheVideoStatusApp.getInstance().getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<CategoryData> call, Throwable t) {
                    // Reached when the call could not complete at all, such as on a dropped
                    // connection.
                    showError(101, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
                }
            });
        } else {
            showNoInternet();
        }
    }

    /**
     * mLoader is used without a null check, so this must only run while the views are bound.
     */
    public void showLoader(int msg) {
        mLoader.setVisibility(View.VISIBLE);
    }

    /**
     * The null checks let this run from a network callback after onDestroyView has cleared the
     * bindings.
     */
    public void hideLoaderAndError() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the error view with the no-internet image, texts and a visible retry button; retry
     * then goes through the listener set in onCreateView. The adapters can still be null when this
     * is reached from the first loadCategories call.
     */
    public void showNoInternet() {
        hideLoaderAndError();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.no_internet_connection);
        mErrorView.setTitle(R.string.error_network_no_internet);
        mErrorView.setSubtitle(getString(R.string.no_internet_connection));
        mErrorView.setRetryButtonText(R.string.error_view_retry);
        mErrorView.setRetryVisible(true);
        if (languageAdapter != null) {
            languageAdapter.notifyDataSetChanged();
        }
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the loader and error view, then has the host activity display the something_went_wrong
     * string for every error routed here.
     */
    public void showError(int code, String message) {
        hideLoaderAndError();
        if (getActivity() != null)
            ((BaseActivity) getActivity()).showError(getString(R.string.something_went_wrong));
    }


}
