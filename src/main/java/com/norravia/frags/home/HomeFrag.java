/*
 * Builds the home screen from three POST requests. The first fills the top slider and starts it
 * auto-advancing. The second fetches parent categories and all sliders, and only when it succeeds
 * does it send the third, which fetches child categories. getCats2 then groups children under each
 * parent by matching id to catId and inflates one section per parent, with a three-column grid and
 * an optional slider of that parent's slides. Every callback touches views found in onCreateView,
 * so each view must be found before the request that uses it is sent.
 */
package com.norravia.frags.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.PageIndicatorView;
import com.norravia.adptrs.CatAdptr;
import com.norravia.adptrs.SlidAdptr;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Cat;
import com.norravia.model.Slider;
import com.norravia.utils.Alerts;
import com.norravia.utils.ListUtils;
import com.norravia.utils.Network;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFrag extends Fragment {

    /**
     * Set in onAttach, which runs before onCreateView, so every request, toast and inflater built
     * here has a context.
     */
    private Context ctx;

    private RelativeLayout layoutProgressSliders;
    private ViewPager sliderViewPager;
    private PageIndicatorView sliderIndicator;
    private ProgressBar mProgressBar;

    /**
     * Index of the next page the auto-slide runnable will select; it is advanced after each move
     * and wrapped to 0 when it reaches the page count.
     */
    private int currentSliderPosition = 0;


    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater i, ViewGroup c, Bundle s){
        // getting layout resource
        View v = i.inflate(R.layout.frag_home, c, false);

        // initializing views
        layoutProgressSliders = v.findViewById(R.id.layoutProgressSliders);
        // getSliders shows its progress layout at once and its callback binds this pager and
        // indicator, so all three are found before it is called.
        sliderViewPager = v.findViewById(R.id.sliderViewPager);
        sliderIndicator = v.findViewById(R.id.sliderIndicator);
        getSliders();

        // Must be found before getCatsAndSliders, whose first step calls showProgress on it.
        mProgressBar = v.findViewById(R.id.mProgressBar);
        getCatsAndSliders(v);
        return v;
    }


    /**
     * Posts action get_home_sliders with status 1. On an OK code it turns the data into Slider
     * objects, binds them to the top pager and indicator and starts auto-sliding with the page
     * count. A non-OK code shows a toast, while parse and network errors are only passed to Print.
     */
    private void getSliders() {
        showProgressSliders(true);

        // Volley post request
        StringRequest r = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            // Hidden before parsing, so the progress layout goes away on every reply, including
            // non-OK codes and bad JSON.
            showProgressSliders(false);

            Print.d(ctx, response, "getSliders");
            try {
                JSONObject res = new JSONObject(response);
                int responseCode = Network.responseCode(res);
                if (responseCode == ApiConst.OK) {
                    String data = Network.data(res);

                    Gson gson = new Gson();
                    // An empty list comes as null data and leaves the slider without pages.
                    ArrayList<Slider> items = data == null ? new ArrayList<>() : gson.fromJson(data, new TypeToken<List<Slider>>(){}.getType());
                    Print.d(ctx, "items.size() = " + items.size(), "getSliders");

                    // The adapter is set before the indicator is attached because the indicator
                    // reads its page count from the pager.
                    SlidAdptr slidAdptr = new SlidAdptr(ctx, items);
                    sliderViewPager.setAdapter(slidAdptr);
                    sliderIndicator.setViewPager(sliderViewPager);
                    autoSlideSliders(items.size());
                }
                else {
                    Alerts.toast(ctx, Network.responseMessage(res));
                }
            }
            catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getSliders", true);
            }
        }, error -> {
            // A network failure also hides the progress layout, leaving the top slider empty.
            showProgressSliders(false);
            Print.volleyError(ctx, error, "getSliders", true);
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the body; Api.formData supplies the shared
                // fields for the action name, and status 1 is added.
                HashMap<String, String> postData = Api.formData(ctx, "get_home_sliders");
                postData.put("status", "1");
                Print.d(ctx, "formData = " + postData.toString(), "getSliders");
                return postData;
            }
        };
        Network.addRequest(ctx, r);
    }

    private void showProgressSliders(boolean show) {
        Visibility.show(layoutProgressSliders, show);
    }


    /**
     * The Timer fires on its own background thread, first after 5000 ms and then every 5000 ms.
     * The pager must be changed on the main thread, so each tick only posts the runnable to a
     * main-looper Handler. With nop = 3 the ticks select pages 0, 1, 2, 0, 1, 2; the first tick
     * re-selects page 0, so the first visible move comes at about 10 s.
     */
    private void autoSlideSliders(int nop) {  // nop = number_of_pages
        Handler handler = new Handler(Looper.getMainLooper());  // for running code in main/ui thread
        Runnable Update = () -> {
            // updating view pager
            if (currentSliderPosition == nop) {
                currentSliderPosition = 0;
            }
            if (sliderViewPager != null) {
                // Post-increment selects the current index and leaves the next one stored for the
                // following tick.
                sliderViewPager.setCurrentItem(currentSliderPosition++, true);
            }
        };
        // moving to the next slide after a fixed time
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000); // 5 sec per slide
    }


    /** for getting list of categories and sliders together **/
    private void getCatsAndSliders(View v) {
        // This progress bar stays visible through this request and getCats2, because only
        // getCats2's success path hides it.
        showProgress(true);

        // Volley post request
        StringRequest r = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            Print.d(ctx, response, "getCatsAndSliders");
            try {
                JSONObject res = new JSONObject(response);
                int responseCode = Network.responseCode(res);
                if (responseCode == ApiConst.OK) {
                    // getting cat list 1
                    ArrayList<Cat> cats1 = Network.cats(res);
                    // A null or empty parent list ends the chain with showErrorAndClose, so
                    // getCats2 always receives at least one parent.
                    if (cats1 != null && cats1.size() > 0) {
                        Print.d(ctx, "cats1.size() = " + cats1.size(), "getCatsAndSliders");

                        // These sliders come from the same response and are passed on unfiltered;
                        // each section later picks out the ones matching its parent.
                        ArrayList<Slider> sliders = Network.sliders(res);
                        Print.d(ctx, "sliders.size() = " + sliders.size(), "getCatsAndSliders");

                        getCats2(v, cats1, sliders);  // getting cats list 2
                        // after getting the list 2 and binding the layout then we will see the ui
                    }
                    else {
                        Alerts.showErrorAndClose(ctx, "No categories found");
                    }
                }
                else {
                    // Every failure path in this chain ends in showErrorAndClose rather than a
                    // toast.
                    Alerts.showErrorAndClose(ctx, Network.responseMessage(res));
                }
            }
            catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getCatsAndSliders");
                Alerts.showErrorAndClose(ctx, e.getMessage());
            }
        }, error -> {
            Print.volleyError(ctx, error, "getCatsAndSliders");
            Alerts.showErrorAndClose(ctx, error.toString());
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                // Unlike the other two requests, this one sends no status field.
                HashMap<String, String> postData = Api.formData(ctx, "get_cats_n_sliders");
                Print.d(ctx, "formData = " + postData.toString(), "getCatsAndSliders");
                return postData;
            }
        };
        Network.addRequest(ctx, r);
    }
    /**
     * Posts action get_cats2 with status 1 and builds one section for each parent that has
     * children. For example, parents A and B with child catIds A, A and C give one section for A
     * with two items. B has no children and is skipped. The C child has no parent in cats1 and is
     * never shown.
     */
    private void getCats2(View v, ArrayList<Cat> cats1, ArrayList<Slider> sliders) {
        // Volley post request
        StringRequest r = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            Print.d(ctx, response, "getCats2");
            try {
                JSONObject res = new JSONObject(response);
                int responseCode = Network.responseCode(res);
                if (responseCode == ApiConst.OK) {
                    String data = Network.data(res);

                    Gson gson = new Gson();
                    // Gson returns null for null data, and the next check treats that like an
                    // empty list.
                    ArrayList<Cat> cats2 = gson.fromJson(data, new TypeToken<List<Cat>>(){}.getType());
                    if (cats2 != null && cats2.size() > 0) {
                        Print.d(ctx, "cats2.size() = " + cats2.size(), "getCats2");

                        // Nested scan over parents and children; children keep their cats2 order
                        // inside each section.
                        for (int i = 0; i < cats1.size(); i++) {
                            Cat cat1 = cats1.get(i);

                            ArrayList<Cat> catItems = new ArrayList<>();
                            for (int j = 0; j < cats2.size(); j++) {
                                Cat cat2 = cats2.get(j);
                                // equals is called on the parent's id, so every parent in cats1
                                // needs a non-null id here.
                                if (cat1.getId().equals(cat2.getCatId())) {
                                    catItems.add(cat2);
                                }
                            }

                            if (catItems.size() > 0) {
                                // Inflated without a parent; the section is attached to
                                // layoutInsertPoint by addView further down.
                                LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(R.layout.layout_home_item, null);

                                TextView txtTitle = view.findViewById(R.id.txtTitle);
                                txtTitle.setText(cat1.getTitle());

                                RecyclerView listItems = view.findViewById(R.id.listItems);
                                // Children are laid out in a grid of three columns.
                                ListUtils.setGridLayoutManager(ctx, listItems, 3);
                                CatAdptr rvAdptr = new CatAdptr(catItems);
                                listItems.setAdapter(rvAdptr);

                                // fetching slider data
                                ArrayList<Slider> slides = new ArrayList<>();
                                for (int k = 0; k < sliders.size(); k++) {
                                    Slider sl = sliders.get(k);
                                    String catId = sl.getCatId();

                                    // Only sliders whose catId passes Vars.isValid and equals this
                                    // parent's id go into the section's slider.
                                    if (Vars.isValid(catId) && cat1.getId().equals(sl.getCatId())) {
                                        slides.add(sl);
                                    }
                                }

                                CardView layoutSlider = view.findViewById(R.id.layoutSlider);
                                // The slider card is shown only when at least one slide matches,
                                // and it is hidden otherwise.
                                if (slides.size() > 0) {  // slider is available
                                    Visibility.show(layoutSlider);

                                    // These are the section's own pager and indicator, not the
                                    // fields; no auto-slide is started for them.
                                    ViewPager sliderVpgr = view.findViewById(R.id.sliderViewPager);
                                    PageIndicatorView sliderIndicator = view.findViewById(R.id.sliderIndicator);

                                    SlidAdptr slidAdptr = new SlidAdptr(ctx, slides);
                                    sliderVpgr.setAdapter(slidAdptr);
                                    sliderIndicator.setViewPager(sliderVpgr);
                                }
                                else {
                                    Visibility.hide(layoutSlider);
                                }

                                // binding layout
                                ViewGroup layoutInsertPoint = v.findViewById(R.id.layoutInsertPoint);
                                // Sections are appended, so they appear in the order of cats1.
                                layoutInsertPoint.addView(view);
                            }
                        }

                        // Runs after all sections are appended. If no parent had children, nothing
                        // is added, but the progress bar is still hidden.
                        showProgress(false);
                    }
                    else {
                        // An empty or null child list closes the screen with the same message used
                        // for missing parents.
                        Alerts.showErrorAndClose(ctx, "No categories found");
                    }
                }
                else {
                    Alerts.showErrorAndClose(ctx, Network.responseMessage(res));
                }
            }
            catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getCats2");
                Alerts.showErrorAndClose(ctx, e.getMessage());
            }
        }, error -> {
            Print.volleyError(ctx, error, "getCats2");
            Alerts.showErrorAndClose(ctx, error.toString());
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> postData = Api.formData(ctx, "get_cats2");
                postData.put("status", "1");
                Print.d(ctx, "formData = " + postData.toString(), "getCats2");
                return postData;
            }
        };
        Network.addRequest(ctx, r);
    }

    private void showProgress(boolean b) {
        Visibility.show(mProgressBar, b);
    }
}
