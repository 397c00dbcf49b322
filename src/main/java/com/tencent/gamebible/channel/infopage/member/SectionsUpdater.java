/*
 * Carries a section list to the UI thread, where it replaces the adapter's sections and refreshes
 * the list, as setMemberData requires.
 */
package com.tencent.gamebible.channel.infopage.member;

import java.util.List;

class SectionsUpdater implements Runnable {
    final MemberListAdapter outer;
    final List sections;


    SectionsUpdater(MemberListAdapter outer, List sections) {
        this.outer = outer;
        this.sections = sections;
    }


    @Override
    public void run() {
        outer.sections = sections;
        outer.refreshList();

    }
}
