/*
 * Shows a topic's punch result: the share of users passed, as a percent, and the punch total as
 * four digit boxes. onCreate2 inflates the layout, finds the digit container, percent text and
 * bottom layout, sets 20dp top and bottom margins, then binds from the Topic given to the
 * constructor. bindPercent picks the punch data by topic type and passes its total to
 * renderDigits.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Topic;

public class TopicPunchView2
  extends RefreshableViewController
{
  private Topic topic;
  private LinearLayout container2;
  private TextView percentView;
  private RelativeLayout bottomLayout;
  
  public TopicPunchView2(Topic topic)
  {
    this.topic = topic;
  }
  
  @Override
  protected void onCreate2()
  {
    super.onCreate2();
    initView();
  }
  
  private void initView()
  {
    inflateView(R.layout.m3);
    container2 = ((LinearLayout)findView(R.id.aa2));
    percentView = ((TextView)findView(R.id.aa3));
    bottomLayout = ((RelativeLayout)findView(R.id.ju));
    
    // The cast assumes the bottom layout sits inside a LinearLayout; otherwise it throws
    // ClassCastException.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)bottomLayout.getLayoutParams();
    params.topMargin = DisplayUtils.dpToPx(20.0F);
    params.bottomMargin = DisplayUtils.dpToPx(20.0F);
    bottomLayout.setLayoutParams(params);
    bindPercent();
  }
  
  private void bindPercent()
  {
    // Without a topic or base, the view keeps its inflated defaults.
    if ((topic == null) || (topic.topicBase == null)) {
      return;
    }
    // Type 3 uses punch and type 4 uses onekeyPunch. Only type 4 shows the bottom layout, even
    // without onekeyPunch.
    switch (topic.topicBase.type)
    {
    case 3: 
      if (topic.topicBase.punch != null)
      {
        // The rate is scaled and truncated: 0.873 gives 87 and shows "超过87%的小伙伴", and 0.999 gives
        // 99.
        percentView.setText(String.format("超过%1$d%%的小伙伴", new Object[] { Integer.valueOf((int)(topic.topicBase.punch.rankRate * 100.0F)) }));
        renderDigits(topic.topicBase.punch.totalCount);
      }
      break;
    case 4: 
      if (topic.topicBase.onekeyPunch != null)
      {
        percentView.setText(String.format("超过%1$d%%的小伙伴", new Object[] { Integer.valueOf((int)(topic.topicBase.onekeyPunch.rankRate * 100.0F)) }));
        renderDigits(topic.topicBase.onekeyPunch.totalCount);
      }
      // Any other topic type leaves every view unchanged.
      bottomLayout.setVisibility(View.VISIBLE);
      break;
    }
  }
  
  // Shows the last four decimal digits of the number, one view per digit.
  private void renderDigits(int punchNum)
  {
    // For 12345 the divisors 1000, 100, 10 and 1 give 2, 3, 4 and 5, and 7 gives 0, 0, 0 and 7.
    int brt = 1000;
    for (int i = 0; i < 4; i++)
    {
      TextView digit = new TextView(getActivity());
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.leftMargin = DisplayUtils.dpToPx(4.0F);
      params.rightMargin = DisplayUtils.dpToPx(4.0F);
      
      // Java's remainder keeps the sign, so a negative total shows minus signs inside the digit
      // boxes.
      digit.setText("" + punchNum / brt % 10);
      digit.setGravity(Gravity.CENTER);
      digit.setBackgroundResource(R.drawable.a0p);
      digit.setTextSize(30.0F);
      digit.setTextColor(Color.parseColor("#5b71dd"));
      digit.getPaint().setFakeBoldText(true);
      
      // Digits are appended in order from thousands to ones.
      container2.addView(digit, params);
      
      brt /= 10;
    }
  }
}
