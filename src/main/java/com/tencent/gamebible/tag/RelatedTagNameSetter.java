/*
 * Sets the text of the related-tag adapter's first header view. Any exception, such as no header
 * or a header that is not a TextView, is caught and printed.
 */
package com.tencent.gamebible.tag;

import android.widget.TextView;

class RelatedTagNameSetter implements Runnable {

    final RelatedTagsView view;

    final String text;

    RelatedTagNameSetter(RelatedTagsView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            ((TextView)this.view.adapter.getHeaderViews().get(0)).setText(text);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
