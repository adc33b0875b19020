/*
 * Builds the four-tab main screen and routes the menu and the search box to other screens.
 * onCreate binds the views, gives the ViewPager an adapter and links the TabLayout to it, so the
 * tab labels come from the adapter's page titles. A submitted query is wrapped in a
 * SearchData.Builder and sent to SearchVideoActivity, but only when the network is up. The options
 * menu must be inflated before the search view can attach to its search item, and Back closes an
 * open search before it leaves the screen.
 */
package selrolio.holavideo.videostatuspro.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;

import selrolio.holavideo.videostatuspro.MoreAppActivity;
import selrolio.holavideo.videostatuspro.TheVideoStatusApp;
import selrolio.holavideo.videostatuspro.search.SearchVideoActivity;
import selrolio.holavideo.videostatuspro.upload_video.UploadActivity;

import unnamed.BaseActivity;
import unnamed.CategoryData;
import unnamed.NetworkUtil;
import unnamed.SearchData;

import videostatus.holavideo.videostatuspro.R;

/**
 * The main screen: tabs for home, popular, categories and library, with search, upload and more
 * apps in the menu.
 */
public class MainActivity extends BaseActivity {
    /**
     * The languages that the categories call loaded; Fragment_Category fills it, the upload
     * screen offers it.
     */
    public static ArrayList<CategoryData.LanguageItem> languages = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.aMain_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.aMain_viewPager)
    ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding fills the @BindView fields, and every later line of onCreate reads them, so this
        // call must come first.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // One array drives both the tab count and the labels, so there are four tabs; adding a tab
        // means adding a title here and a case in getItem.
        final int[] titles = {R.string.home, R.string.popular, R.string.categories, R.string.library};
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new Fragment_Home();
                    case 1:
                        return new Fragment_Popular();
                    case 2:
                        return new Fragment_Category();
                    // Position 3, and any other position, gets the library tab.
                    default:
                        return new Fragment_Library();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    SearchData.Builder builder = new SearchData.Builder();
                    builder.setCategoryId(-1);
                    builder.setQuery(s);
                    Intent intent = new Intent(MainActivity.this, SearchVideoActivity.class);
                    // The builder itself travels as the extra, not a built SearchData;
                    // SearchVideoActivity reads it back as a Serializable and builds it there.
                    intent.putExtra("search_data", builder);
                    startActivity(intent);
                } else {
                    showMessage(getString(R.string.error_network_no_internet));
                }
                // Returning false lets the search view run its default submit step.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The search view opens from the inflated menu item, so this call has to follow the
        // inflate.
        searchView.setMenuItem(menu.findItem(R.id.main_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.main_upload:
                openActivity(UploadActivity.class);
                return true;
            case R.id.main_more_app:
                openActivity(MoreAppActivity.class);
                return true;
        }
        // Other items, such as the toolbar's up button, fall through to BaseActivity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search box, and only a second press leaves the screen.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }
}
