/*
 * Shows two tabbed pages, MyPublishedFragment then MyQuestionFragment, in a ViewPager driven by a
 * sliding tab bar. onCreate sets the layout, binds the views and fills the fragment list before
 * building the adapter, so the list already holds both pages when the pager first asks for them.
 * The loading indicator shown here is dismissed by the fragments once their lists report state.
 */
package com.tencent.gamebible.personalcenter.myquestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewBinder2;

public class MyInterlocutionActivity extends ActionBarActivity {

    @Bind(R.id.er)
    ViewPager viewPager;
    @Bind(R.id.eq)
    SlidingTabLayout slidingTabLayout;


    FragmentStatePagerAdapter pagerAdapter;
    List<android.support.v4.app.Fragment> fragments = new ArrayList<>();

    /**
     * Titles match fragments by index: R.string.nb for the first page, R.string.n5 for the second.
     */
    int[] tabTitles = new int[]{R.string.nb, R.string.n5};

    public static void start(Context context) {

        // A null context starts nothing.
        if (context != null) {
            Intent intent = new Intent(context, MyInterlocutionActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutMode(2);

        setContentView(R.layout.an);

        getTitleBar().setBackgroundColor(getResources().getColor(R.color.f9));

        // Binding must come before setupViewPager, which uses viewPager and slidingTabLayout.
        ViewBinder2.bind(this);

        collectListeners();
        setupViewPager();

        showLoading();
    }

    private void collectListeners() {

        MyPublishedFragment interlocutionFragment = new MyPublishedFragment();
        fragments.add(interlocutionFragment);

        MyQuestionFragment answerFragment = new MyQuestionFragment();
        fragments.add(answerFragment);
    }

    private void setupViewPager() {
        pagerAdapter = new InterlocutionPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public String getPageName() {
        return "self";
    }
}
