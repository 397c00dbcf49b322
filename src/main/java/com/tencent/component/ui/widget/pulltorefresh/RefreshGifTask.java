/*
 * Runnable that the header's reset posts, which swaps the header's GIF view to the second refresh
 * image when it runs.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import com.tencent.component.R;

class RefreshGifTask
  implements Runnable
{
  final DefaultRefreshHeader header;

  RefreshGifTask(DefaultRefreshHeader header)
  {
    this.header = header;
  }
  
  @Override
  public void run()
  {
    header.refreshGif.setImageResource(R.drawable.refresh_gif2);
  }
}
