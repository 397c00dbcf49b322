/*
 * Comment panel callbacks for the face keyboard panel: only collapsing has an effect, which hides
 * the panel; submit and expand events are ignored.
 */
package com.tencent.gamebible.publish;

import android.view.View;

import com.tencent.gamebible.text.comment.CommentPanel;

class FaceKeyBoardListener implements CommentPanel.CommentPanelListener
{
    final FaceKeyBordPanel panel;
    
    FaceKeyBoardListener(FaceKeyBordPanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    public void onSubmit(String text)
    {
    }
    
    @Override
    public void onCollapsed()
    {
        // GONE, so the panel takes no layout space.
        panel.setVisibility(View.GONE);
    }
    
    @Override
    public void onExpanded()
    {
    }
}
