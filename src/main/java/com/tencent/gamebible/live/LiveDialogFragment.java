/*
 * Full-screen dialog holding a three-page ViewPager: page 0 a TipOverlayFragment, page 1 the
 * LiveRoomFragment, page 2 the LiveAgendaFragment. It opens on page 1. The first time
 * AgendaManager reports an agenda with a live show, it jumps to page 0, then
 * ScrollToLivePageRunnable moves it to page 2 and calls setScanScroll(false). While the user
 * swipes, the page and close-button alphas cross-fade with the scroll offset. Both the back key
 * and the close button finish the hosting activity rather than only dismissing the dialog.
 */
package com.tencent.gamebible.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewPager;
import com.tencent.gamebible.live.agenda.AgendaData;
import com.tencent.gamebible.live.agenda.AgendaManager;

import unnamed.ConditionalLog;

/**
 * 直播框DilaogFragment
 */
public class LiveDialogFragment
        extends DialogFragment
        implements DialogInterface.OnKeyListener, ViewPager.OnPageChangeListener, View.OnClickListener,
        AgendaManager.AgendaListener
{
    private LiveDialogPagerAdapter pagerAdapter;
    BaseViewPager viewPager;
    private static final String TAG = LiveDialogFragment.class.getSimpleName();
    /**
     * agendaFragment holds the LiveRoomFragment (page 1) and liveFragment the LiveAgendaFragment
     * (page 2). Both are set when the adapter instantiates those pages, including restored ones.
     */
    private LiveAgendaFragment liveFragment;
    private LiveRoomFragment agendaFragment;
    private View closeButton;

    /**
     * Style, cancelability and the agenda listener are set in the constructor, so agenda data can
     * arrive before the view exists. onDataLoaded checks viewPager for null to cover that window.
     */
    public LiveDialogFragment()
    {
        initDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.iq, container);
        viewPager = (BaseViewPager)view.findViewById(R.id.a3a);
        closeButton = view.findViewById(R.id.sm);
        closeButton.setOnClickListener(this);
        pagerAdapter = new LiveDialogPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Starting on page 1 puts the live room in front, with the tip page on its left and the
        // agenda page on its right.
        viewPager.setCurrentItem(1, false);
        viewPager.addOnPageChangeListener(this);

        Dialog dialog = getDialog();
        ConditionalLog.debug(TAG, "dialog:"+dialog);
        if(dialog!=null)
        {
            dialog.setOnKeyListener(this);
            // ADJUST_PAN pans the window to keep the focused input above the keyboard instead of
            // resizing the pager.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        ConditionalLog.debug(TAG, "onKey keyCode:"+keyCode+",event:"+event);
        switch(event.getAction())
        {
            case KeyEvent.ACTION_DOWN:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Activity activity = this.getActivity();
                    if(activity!=null)
                    {
                        activity.finish();
                    }
                    // The back press finishes the activity but returns false, so the event still
                    // goes to normal dialog handling. Because the dialog is not cancelable, back
                    // does not dismiss the dialog on its own.
                    return false;
                } else {
                    return false;
                }
            default:
                return false;

        }
    }

    private void initDialog()
    {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.jt);
        // Because the dialog is non-cancelable, back or an outside touch cannot dismiss it alone;
        // closing goes through finishing the activity.
        setCancelable(false);
        AgendaManager.getInstance().addAgendaListener(this);
    }

    /**
     * Limits the jump to the live page to the first live agenda; later agenda updates leave the
     * user's page alone.
     */
    private boolean hasScrolledToLive = false;
    @Override
    public void onDataLoaded(AgendaData agendaData)
    {
        if(agendaData.hasLive && viewPager!=null)
        {
            if(!hasScrolledToLive)
            {
                hasScrolledToLive = true;
                // Page 0 is set at once. The move to page 2 and the setScanScroll call follow
                // later in ScrollToLivePageRunnable, posted through ThreadPool.
                viewPager.setCurrentItem(0, false);
                ThreadPool.post(new ScrollToLivePageRunnable(this));
            }
        }
    }

    @Override
    public void onLoadError(int code, String info)
    {

    }

    @Override
    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels)
    {
        // Relies on page 1 already being created, since agendaFragment is used here and at position == 0
        // without a null check.
        if(position!=1)
            this.agendaFragment.hideKeyboard();
        // Between pages 1 and 2, the room page fades out over the first half of the swipe, the
        // agenda page fades in over the whole swipe, and the close button fades out. For example,
        // offset 0.25 gives a room alpha of 0.5, an agenda alpha of 0.25 and a close-button alpha
        // of 0.75. Past 0.5 the room alpha is no longer updated.
        if(position==1)
        {
            if(0.5 > positionOffset)
            {
                if(this.agendaFragment!=null && this.agendaFragment.getView()!=null)
                {
                    this.agendaFragment.getView().setAlpha(1 - positionOffset * 2);
                }
            }
            if(this.liveFragment!=null && this.liveFragment.getView()!=null)
            {
                this.liveFragment.getView().setAlpha(positionOffset);
            }
            closeButton.setAlpha(1-positionOffset);
        }

        // Between pages 0 and 1, the room page's alpha equals the offset, so it fades in as page 1
        // slides into view; offset 0.8 gives alpha 0.8.
        if(position==0)
        {
            this.agendaFragment.getView().setAlpha(positionOffset);
        }
    }
    @Override
    public void onPageSelected(int position)
    {

    }
    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            // Only the close button is wired to this listener, and it finishes the activity just
            // as the back key does.
            case R.id.sm:
            {
                Activity activity = this.getActivity();
                if(activity!=null)
                {
                    activity.finish();
                }
            }
            break;
        }
    }
    /**
     * Fixed three-page adapter; FragmentPagerAdapter calls getItem only when the child fragment
     * manager has no fragment for that page yet.
     */
    private class LiveDialogPagerAdapter extends FragmentPagerAdapter
    {

        public LiveDialogPagerAdapter()
        {
            super(LiveDialogFragment.this.getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int i)
        {
            Fragment fragment = null;
            switch (i)
            {
                case 0:
                    fragment = new TipOverlayFragment();
                    break;
                case 1:
                    agendaFragment = new LiveRoomFragment();
                    fragment = agendaFragment;
                    break;
                case 2:
                    liveFragment = new LiveAgendaFragment();
                    fragment = liveFragment;
                    break;
                default:
                    fragment = new TipOverlayFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            Object item = super.instantiateItem(container, position);
            if(position==1)
                agendaFragment = (LiveRoomFragment)item;
            else if(position==2)
                liveFragment = (LiveAgendaFragment)item;
            return item;
        }

        @Override
        public int getCount()
        {
            return 3;
        }
    }
}
