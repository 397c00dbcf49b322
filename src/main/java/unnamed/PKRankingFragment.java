/*
 * Shows the channel's PK rank above a button that opens the ranking list, and updates the text
 * whenever onSelected delivers a new rank.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.channel.pk.history.PKHistoryCallback;

public class PKRankingFragment extends BaseViewFragment implements PKHistoryCallback {

   private TextView rankText;
   private int rank = 0;


   @Override
   protected void onCreate2() {
      View view = View.inflate(this.getActivity(), R.layout.pf, null);
      this.rankText = (TextView)view.findViewById(R.id.aj4);
      // The click listener only opens the ranking list screen.
      view.findViewById(R.id.aj3).setOnClickListener(new RankingClickListener(this));
      // A rank of 0 or below, including the initial value, shows empty text. Rank 3 shows the
      // fixed label followed by 3.
      if(this.rank > 0) {
         this.rankText.setText("该频道排名第" + this.rank);
      } else {
         this.rankText.setText("");
      }

      this.setView(view);
   }

   @Override
   public void onSelected(int rank) {
      // The rank is stored even before onCreate2, so the view created later shows it.
      this.rank = rank;
      // rankText stays null until onCreate2 runs.
      if(this.rankText != null) {
         if(this.rank > 0) {
            this.rankText.setText("该频道排名第" + this.rank);
            return;
         }

         this.rankText.setText("");
      }

   }
}
