package unnamed;

import android.view.View;

import com.tencent.gamebible.channel.creation.CheckCreateChannelConditionActivity;
import com.tencent.gamebible.login.LoginManager;

class CreateChannelListener implements View.OnClickListener {
   final MyChannelFragment fragment;

   CreateChannelListener(MyChannelFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // The creation check screen opens first. The click is reported only when the host activity
      // is a NamedItem, with the current user id as account_id.
      CheckCreateChannelConditionActivity.start(this.fragment.getActivity());
      if(this.fragment.getActivity() instanceof NamedItem) {
         AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem)this.fragment.getActivity(), "more_channel_button_click", AccessReportManager.PropertiesBuilder.create().addString("account_id", "" + LoginManager.getInstance().getCurrentUserId()).build());
      }
   }
}
