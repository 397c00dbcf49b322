/*
 * UI-thread step of the dialog's package load: it appends the loaded list to the dialog's
 * packages, sets the adapter again, gives it the list and moves to the opening package's page.
 */
package com.tencent.gamebible.sticker.decals;

import java.util.List;

class PackagesLoadedRunnable implements Runnable {
	final LoadPackagesTask loadTask;
    final List packages;

    PackagesLoadedRunnable(LoadPackagesTask loadTask, List packages) {
        this.loadTask = loadTask;
        this.packages = packages;
    }

    @Override
    public void run() {
        if (packages != null) {
        	loadTask.dialog.packages.addAll(packages);
        }
        loadTask.dialog.viewPager.setAdapter(loadTask.dialog.pagerAdapter);
        loadTask.dialog.pagerAdapter.setDecalList( loadTask.dialog.packages);
        // Selection runs last because findSelectedIndex scans the packages list that was just
        // filled.
        loadTask.dialog.viewPager.setCurrentItem(loadTask.dialog.findSelectedIndex());
    }
}
