/*
 * A Runnable that asks the related-tags view to recompute its gradient when run.
 */
package com.tencent.gamebible.tag;

class RelatedTagsRefresher implements Runnable {

    final RelatedTagsView view;

    RelatedTagsRefresher(RelatedTagsView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.updateGradient();
    }

}
