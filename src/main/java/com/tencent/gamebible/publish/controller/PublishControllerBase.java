/*
 * Base class for the post-publishing controllers. Subclasses supply the hint, the text and the
 * EditText. The defaults say that non-empty text counts as input, that publishing does nothing and
 * returns false, and that getHost returns true. As an event receiver, it fills the input from
 * events on the "publish_input_word" channel, and subclasses call notifyChanged after editing
 * content.
 */
package com.tencent.gamebible.publish.controller;

import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.publish.business.PublishParams;

import unnamed.BaseViewController;

/**
 * 发布帖子控制器的基类
 */
public abstract class PublishControllerBase extends BaseViewController
        implements EventReceiver{
    public abstract String getHint();
    public abstract String getText2();
    public abstract EditText getEditText();
    public boolean hasInput(){
        // Subclasses can widen this check, as the picture controller does by also counting
        // pictures.
        return !TextUtils.isEmpty(getText2());
    }

    public boolean publish(PublishParams params){
        return false;
    }

    public boolean getHost(){
        return true;
    }

    @Override
    public void onEvent(Event event){
        // Fills the input with a word sent on the "publish_input_word" channel.
        if("publish_input_word".equals(event.source.name)){
            // Only what-code 1 is handled; any other code on this channel is ignored.
            switch(event.what){
                case 1:
                    // params[0] must be a String. The whole input is replaced, and a controller
                    // without an EditText skips the update.
                    String content = (String)event.params[0];
                    EditText editText = getEditText();
                    if(editText != null){
                        editText.setText(content);
                    }
                    break;
            }
        }
    }

    // Tells the "publish" channel that the content changed.
    protected void notifyChanged(){
        EventCenter.getInstance().post("publish", 5, new Object[0]);
    }
}
