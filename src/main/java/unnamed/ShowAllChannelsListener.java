/*
 * Expands MyChannelFragment to show every channel, and reports a page event when the host activity
 * is a NamedItem.
 */
package unnamed;

import android.view.View;

class ShowAllChannelsListener implements View.OnClickListener {
   final MyChannelFragment fragment;

   ShowAllChannelsListener(MyChannelFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // Set before redrawing so refreshChannelList drops the footer and shows the full list.
      this.fragment.showAll = true;
      this.fragment.refreshChannelList();
      if(this.fragment.getActivity() instanceof NamedItem) {
         AccessReportManager.getBeaconReporter().reportPageEvent((NamedItem)this.fragment.getActivity(), "create_channel_button");
      }
   }
}
