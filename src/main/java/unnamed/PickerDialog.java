/*
 * Bottom-anchored dialog for picking a province, then a city, then a district from a nested
 * ProvinceBean tree. It shows three RecyclerView pages in a ViewPager whose tabs come from the
 * titles list. Tapping an item marks it with setStatus and fills the next level's list, moving one
 * page on; when the next level is empty, or at the district level, it dismisses and reports one to
 * three indices through OnSelectListener. The selected* fields remember which items are marked, so
 * a later tap can clear stale marks. restoreSelection, run at the end of onCreate, seeds titles,
 * marks and lists from the constructor's selection array.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.address_manager.bean.CityBean;
import com.dalrotia.onlinesdk.mine.address_manager.bean.DistrictBean;
import com.dalrotia.onlinesdk.mine.address_manager.bean.ProvinceBean;
import com.dalrotia.onlinesdk.weiget.addresspicker.AreaAdapter;
import com.dalrotia.onlinesdk.weiget.addresspicker.CityAdapter;
import com.dalrotia.onlinesdk.weiget.addresspicker.ProvinceAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PickerDialog extends Dialog {


    /**
     * The province tree; status flags on its province, city and district beans are set and cleared
     * as the user picks.
     */
    public List<ProvinceBean> provinces;
    public Context context;
    /**
     * Index of the latest tap at each level, -1 until one happens; these are the values the
     * listener receives.
     */
    public int provinceIndex = -1;
    public int cityIndex = -1;
    public int districtIndex = -1;
    /**
     * Index whose status is currently set at each level, so the next pick can clear it; -1 means
     * nothing is marked.
     */
    public int selectedProvince = -1;
    public int selectedCity = -1;
    public int selectedDistrict = -1;
    /**
     * Indices to restore in onCreate: null, or one to three entries for province, city and
     * district.
     */
    public int[] initialSelection;
    public ProvinceAdapter provinceAdapter;
    public CityAdapter cityAdapter;
    public AreaAdapter areaAdapter;
    public RecyclerView provinceRecycler, cityRecycler, areaRecycler;
    /**
     * Fixed province, city and district pages indexed by pager position; how many are shown
     * follows titles.size().
     */
    public List<View> pageViews;
    /**
     * The lists the city and area adapters were built on; they are cleared and refilled in place,
     * never replaced, so the adapters see each change.
     */
    public List<CityBean> cities;
    public List<DistrictBean> districts;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter2 pagerAdapter;
    public List<String> titles;
    public OnSelectListener listener;
    public ImageView closeImg;

    /**
     * Set in onCreate before restoreSelection runs; the null branch of restoreSelection touches
     * views only when this is true.
     */
    public boolean ready;
    public PickerDialog(@NonNull Context context, int themeResId, List<ProvinceBean> provinceBeans, int[] selection) {
        super(context, themeResId);
        this.provinces = provinceBeans;
        this.context = context;
        this.initialSelection = selection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        Window win = this.getWindow();

        ready = true;

        // Anchors the dialog to the bottom of the window at full width, with the PickerAnim window
        // animation.
        win.setGravity(Gravity.BOTTOM);

        ViewGroup.LayoutParams lp = win.getAttributes();
        WindowManager.LayoutParams winParams = (WindowManager.LayoutParams) lp;
        winParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        win.setAttributes(winParams);

        win.setWindowAnimations(R.style.PickerAnim);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        closeImg = findViewById(R.id.close_img);
        closeImg.setOnClickListener(v -> dismiss());

        // Each page inflates the same layout with no parent; TabPagerAdapter2 adds them to and
        // removes them from the pager.
        View pageView1 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View pageView2 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View pageView3 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);

        provinceRecycler = pageView1.findViewById(R.id.recyclerview);
        cityRecycler = pageView2.findViewById(R.id.recyclerview);
        areaRecycler = pageView3.findViewById(R.id.recyclerview);

        pageViews = new ArrayList<>();
        pageViews.add(pageView1);
        pageViews.add(pageView2);
        pageViews.add(pageView3);

        cities = new ArrayList<>();
        districts = new ArrayList<>();
        titles = new ArrayList<>();

        // titles is still empty here, so the pager has no pages until restoreSelection adds at
        // least one title.
        pagerAdapter = new TabPagerAdapter2();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);

        provinceAdapter = new ProvinceAdapter(R.layout.online_class_item_address, provinces);
        provinceRecycler.setAdapter(provinceAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        provinceRecycler.setLayoutManager(layoutManager);
        // Province tap: empties the lower lists and marks the tapped province. If another province
        // was marked, its mark is cleared; when a city was also marked, that city's mark, any
        // district mark and both indices are cleared too.
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            cities.clear();
            districts.clear();

            provinces.get(position).setStatus(true);
            provinceIndex = position;
            if (selectedProvince != -1 && selectedProvince != provinceIndex) {
                provinces.get(selectedProvince).setStatus(false);
                if (position != selectedProvince) {
                    if (selectedCity != -1) {
                        provinces.get(selectedProvince).getCityList().get(selectedCity).setStatus(false);
                        if (selectedDistrict != -1) {
                            provinces.get(selectedProvince).getCityList().get(selectedCity).getCityList().get(selectedDistrict).setStatus(false);
                        }
                        selectedCity = -1;
                        selectedDistrict = -1;
                    }
                }
            }

            // A province with cities fills the city list and moves to page 1; a province without
            // cities ends the pick at once.
            if (!ListUtils4.isEmpty(provinces.get(position).getCityList())) {
                cities.addAll(provinces.get(position).getCityList());
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();

                // Tab 0 takes the province name and tab 1 a prompt, and a changed province drops a
                // stale district tab: e.g. [A, B, C] becomes [P, prompt]. Tapping the same
                // province again keeps [A, B, C].
                titles.set(0, provinces.get(position).getName());
                if (titles.size() == 1) {
                    titles.add(context.getString(R.string.please_choice));
                } else if (titles.size() > 1) {
                    if (position != selectedProvince) {
                        titles.set(1, context.getString(R.string.please_choice));
                        if (titles.size() == 3) {
                            titles.remove(2);
                        }
                    }
                }
                tabLayout.setViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();

                viewPager.setCurrentItem(1);
                // selectedProvince is updated only on this path.
                selectedProvince = provinceIndex;
            } else {
                // Dismisses before reporting; the listener gets only the province index.
                dismiss();
                listener.onSelected(provinceIndex);
            }
        });

        cityAdapter = new CityAdapter(R.layout.online_class_item_address, cities);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);

        cityRecycler.setLayoutManager(layoutManager1);
        cityRecycler.setAdapter(cityAdapter);
        // City tap: the tapped city is read from cities, but the old mark is cleared through
        // provinces.get(selectedProvince), so selectedProvince must be the province whose cities
        // are listed.
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            districts.clear();
            cities.get(position).setStatus(true);
            cityIndex = position;
            if (selectedCity != -1 && selectedCity != cityIndex) {
                provinces.get(selectedProvince).getCityList().get(selectedCity).setStatus(false);
                if (position !=selectedCity) {
                    if (selectedDistrict != -1) {
                        provinces.get(selectedProvince).getCityList().get(selectedCity).getCityList().get(selectedDistrict).setStatus(false);
                    }
                    // A different city invalidates the district pick.
                    selectedDistrict = -1;
                }
            }
            // Set before branching, so both outcomes keep the tapped city as selected.
            selectedCity = cityIndex;
            if (!ListUtils4.isEmpty(cities.get(position).getCityList())) {
                districts.addAll(cities.get(position).getCityList());
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();

                // Tab 1 takes the city name and tab 2 a prompt, added or reset; e.g. [P, prompt]
                // becomes [P, C, prompt] and the pager moves to page 2.
                titles.set(1, cities.get(position).getName());
                if (titles.size() == 2) {
                    titles.add(context.getString(R.string.please_choice));
                } else if (titles.size() == 3) {
                    titles.set(2, context.getString(R.string.please_choice));
                }
                tabLayout.setViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(2);
            } else {
                // City without districts: no district stays selected, tab 1 shows the city, and
                // after dismiss the listener gets the province and city indices.
                selectedDistrict = -1;
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();

                titles.set(1, cities.get(position).getName());
                tabLayout.setViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                dismiss();
                listener.onSelected(provinceIndex, cityIndex);
            }
        });

        areaAdapter = new AreaAdapter(R.layout.online_class_item_address, districts);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        areaRecycler.setLayoutManager(layoutManager2);
        areaRecycler.setAdapter(areaAdapter);
        // District tap: names tab 2 and moves the mark within districts from the old district to
        // the tapped one, then dismisses and reports all three indices.
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            titles.set(2, districts.get(position).getName());
            tabLayout.setViewPager(viewPager);
            pagerAdapter.notifyDataSetChanged();

            districts.get(position).setStatus(true);
            districtIndex = position;
            // The old mark is cleared only when a different district was tapped; tapping the same
            // one again leaves it set.
            if (selectedDistrict != -1 && selectedDistrict != districtIndex) {
                districts.get(selectedDistrict).setStatus(false);
            }
            selectedDistrict = districtIndex;
            areaAdapter.notifyDataSetChanged();

            dismiss();
            listener.onSelected(provinceIndex, cityIndex, districtIndex);
        });

        // Scrolls each list to its marked item when its page is shown, or to the top when nothing
        // is marked at that level.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        provinceRecycler.scrollToPosition(selectedProvince != -1 ? selectedProvince : 0);
                        break;
                    case 1:
                        cityRecycler.scrollToPosition(selectedCity != -1 ? selectedCity : 0);
                        break;
                    case 2:
                        areaRecycler.scrollToPosition(selectedDistrict != -1 ? selectedDistrict : 0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs last because it notifies the adapters and re-attaches the tabs, which need every
        // view and adapter created above.
        restoreSelection(initialSelection);
    }


    /**
     * Must be set before any tap that completes a pick, since listener is called with no null
     * check.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Serves the three fixed page views by position. getCount follows titles.size(), so adding or
     * removing a title is what shows or hides the city and district pages.
     */
    public class TabPagerAdapter2 extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
    }


    /**
     * 滚动选中指定省、市、区
     *
     * @param selection 数组长度仅1、2、3三种值
     */
    private void restoreSelection(int... selection) {
        // Null selection: one prompt tab on page 0. The view work runs only when ready is true,
        // and it also clears marks left by earlier taps through provinceIndex and cityIndex, which
        // are still -1 on the call from onCreate.
        if (selection == null) {
            titles.add(context.getString(R.string.please_choice));
            if (ready) {
                tabLayout.setViewPager(viewPager);
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                if (this.provinceIndex != -1) {
                    provinces.get(provinceIndex).setStatus(false);
                    if (cityIndex != -1) {
                        provinces.get(provinceIndex).getCityList().get(cityIndex).setStatus(false);
                    }
                }
                cities.clear();
                districts.clear();
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            }

            return;
        }
        // 根据长度获取要设置的个数
        if (selection.length == 3) {
            // 添加标题
            titles.add(provinces.get(selection[0]).getName());
            titles.add(provinces.get(selection[0]).getCityList().get(selection[1]).getName());
            titles.add(provinces.get(selection[0]).getCityList().get(selection[1]).getCityList().get(selection[2]).getName());

            tabLayout.setViewPager(viewPager);
            pagerAdapter.notifyDataSetChanged();

            // length - 1 is the deepest restored level, so the pager opens on that page.
            viewPager.setCurrentItem(selection.length - 1);

            // Clears marks from earlier taps; on the call from onCreate both indices are still -1.
            if (this.provinceIndex != -1) {
                provinces.get(provinceIndex).setStatus(false);
                if (cityIndex != -1) {
                    provinces.get(provinceIndex).getCityList().get(cityIndex).setStatus(false);
                }
            }

            provinces.get(selection[0]).setStatus(true);
            provinces.get(selection[0]).getCityList().get(selection[1]).setStatus(true);
            provinces.get(selection[0]).getCityList().get(selection[1]).getCityList().get(selection[2]).setStatus(true);

            cities.clear();
            cities.addAll(provinces.get(selection[0]).getCityList());
            districts.clear();
            districts.addAll(provinces.get(selection[0]).getCityList().get(selection[1]).getCityList());
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            areaAdapter.notifyDataSetChanged();

            // Seeding the selected* fields lets the tap handlers clear these marks later;
            // provinceIndex and cityIndex stay unchanged.
            selectedProvince = selection[0];
            selectedCity = selection[1];
            selectedDistrict = selection[2];

            areaRecycler.scrollToPosition(selectedDistrict == -1 ? 0 : selectedDistrict);
        }
        // Two entries stop at the city: the tabs become [province, city], the pager opens page 1,
        // districts is not filled and selectedDistrict is -1. Only the province and city adapters
        // are notified.
        if (selection.length == 2) {
            // 添加标题
            titles.add(provinces.get(selection[0]).getName());
            titles.add(provinces.get(selection[0]).getCityList().get(selection[1]).getName());

            tabLayout.setViewPager(viewPager);
            pagerAdapter.notifyDataSetChanged();

            viewPager.setCurrentItem(selection.length - 1);

            if (this.provinceIndex != -1) {
                provinces.get(provinceIndex).setStatus(false);
                if (cityIndex != -1) {
                    provinces.get(provinceIndex).getCityList().get(cityIndex).setStatus(false);
                }
            }

            provinces.get(selection[0]).setStatus(true);
            provinces.get(selection[0]).getCityList().get(selection[1]).setStatus(true);

            cities.clear();
            cities.addAll(provinces.get(selection[0]).getCityList());
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();

            selectedProvince = selection[0];
            selectedCity = selection[1];
            selectedDistrict = -1;
            cityRecycler.scrollToPosition(selectedCity == -1 ? 0 : selectedCity);
        }
        // One entry restores only the province tab and its mark, on page 0. Any other length,
        // including an empty array, adds no title, so the pager shows no pages.
        if (selection.length == 1) {
            titles.add(provinces.get(selection[0]).getName());

            tabLayout.setViewPager(viewPager);
            pagerAdapter.notifyDataSetChanged();

            viewPager.setCurrentItem(selection.length - 1);

            if (this.provinceIndex != -1) {
                provinces.get(provinceIndex).setStatus(false);
            }
            provinces.get(selection[0]).setStatus(true);
            provinceAdapter.notifyDataSetChanged();
            selectedProvince = selection[0];
            provinceRecycler.scrollToPosition(selectedProvince != -1 ? selectedProvince : 0);
        }

    }

    /**
     * Gets one, two or three indices in province, city, district order, each a position in the
     * list shown at that level.
     */
    public interface OnSelectListener {
        void onSelected(int... selected);
    }

}
