/*
 * Drives the question detail list. It owns a QuestionDetailAdapter, requests the question's detail
 * on create and again on each event, refresh or explicit request, and rebuilds the list whenever
 * DetailRequestCallback delivers a detail. A loaded detail yields a title header, content rows and
 * an expand footer. expandState decides the rows: 0 or -1 show the summary block after any answer
 * row, 1 shows every block, and -1 also hides the expand control. Tapping a picture opens the
 * preview at that picture, and any other click toggles the state between 0 and 1.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.picture.PreviewImageActivity;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailActivity;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailAdapter;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailModel;
import com.tencent.gamebible.text.RichCellTextView;

public class QuestionContentController extends RecyclerAdapterController implements View.OnClickListener, EventReceiver, Finishable, QuestionDetailAdapter.OnLoadListener {
    private long questionId;
    private QuestionDetailModel questionModel;
    QuestionDetailData detail;
    DetailCallback callback;
    private QuestionDetailAdapter adapter;
    private View expandView;
    private TextView contentView;
    private TextView titleView;
    private TextView expandText;
    private LinearLayout expandLayout;
    private ImageView expandArrow;
    private RichCellTextView summaryView;
    /**
     * Created with this controller as both target and Finishable, so every detail request shares
     * one callback.
     */
    private ActivityRequestCallback<QuestionDetailData> detailCallback = new DetailRequestCallback(this, this);

    public QuestionContentController(long questionId, QuestionDetailModel questionModel, QuestionContentController.DetailCallback callback) {
        this.questionId = questionId;
        this.questionModel = questionModel;
        this.callback = callback;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        this.adapter = new QuestionDetailAdapter(this.getActivity(), this, this);
        this.setAdapter(this.adapter);
        this.questionModel.requestQuestionDetail(this.questionId, this.detailCallback);
        // Listens on the "quora" channel with code 2, and every event refetches the detail;
        // onDestroy2 unregisters, so the two calls must stay paired.
        EventCenter.getInstance().register(this, "quora", 2);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventCenter.getInstance().unregister(this);
    }

    /**
     * Adds the title header only once: it returns when the adapter already has a header, when
     * there is no detail, or when the title is empty. Recommended questions get the title drawn
     * with a tag prefix in front.
     */
    final void addSummaryView() {
        if (this.adapter.getHeaderCount() <= 0 && this.detail != null && !TextUtils.isEmpty(this.detail.title)) {
            this.summaryView = new RichCellTextView(this.getActivity());
            this.summaryView.setBackgroundColor(this.getActivity().getResources().getColor(R.color.b));
            this.summaryView.setTextSize(DisplayUtils.dpToPx(18.0F));
            this.summaryView.setPadding(DisplayUtils.dpToPx(16.0F), DisplayUtils.dpToPx(16.0F), DisplayUtils.dpToPx(16.0F), 0);
            if(detail.isRecommended) {
         	   TextStyleUtils.setRichTaggedText(summaryView, detail.title, "推荐 ·", DisplayUtils.dpToPx(18.0F),this.getActivity().getResources().getColor(R.color.a),this.getActivity().getResources().getColor(R.color.b),
         			   this.getActivity().getResources().getColor(R.color.b),0,null);
            }else {
        	   this.summaryView.setText(this.detail.title);
            }
            
            this.adapter.addHeaderView(this.summaryView);
        }
    }

    /**
     * Inflates the footer on the first call only and reuses its views afterwards. Each call
     * refreshes its texts, resets the label and arrow to the collapsed look, and adds the footer
     * only when the adapter has none yet.
     */
    final void createExpandView() {
        if (this.detail != null) {
            if (this.expandView == null) {
                this.expandView = LayoutInflater.from(this.getActivity()).inflate(R.layout.ma, null);
                this.contentView = (TextView)this.expandView.findViewById(R.id.aan);
                this.titleView = (TextView)this.expandView.findViewById(R.id.aam);
                this.expandText = (TextView)this.expandView.findViewById(R.id.aaq);
                this.expandArrow = (ImageView)this.expandView.findViewById(R.id.aap);
                this.expandLayout = (LinearLayout)this.expandView.findViewById(R.id.aao);
            }

            // State -1 hides the expand control, and nothing in this method shows it again.
            if (this.detail.expandState == -1) {
                this.expandLayout.setVisibility(View.GONE);
            }

            this.titleView.setText(this.detail.summary);
            this.expandText.setText("展开更多");
            this.expandArrow.setImageResource(R.drawable.a11);
            this.contentView.setText(this.detail.subtitle);
            this.expandLayout.setOnClickListener(new ExpandClickListener(this));
            if (this.adapter.getFooterCount() <= 0) {
                this.adapter.addFooterView(this.expandView);
            }
        }

    }

    /**
     * Rebuilds the content rows from the detail: it clears the adapter, adds the answer first if
     * there is one, then adds content by expandState. For example, state 0 with an answer and
     * non-empty summary text gives two rows, answer then summary; state 1 with three blocks gives
     * four.
     */
    final void getHost() {
        if (this.detail != null) {
            this.adapter.clear();
            if (this.detail.answer != null) {
                this.adapter.add(this.detail.answer);
            }

            if (this.detail.expandState == 0 || this.detail.expandState == -1) {
                if  (this.detail.summaryBlock != null
                		&& !TextUtils.isEmpty(this.detail.summaryBlock.text)) {
            		 this.adapter.add(this.detail.summaryBlock);
            	}
            } else if (this.detail.expandState == 1) {
                if (this.detail.blocks != null) {
                    this.adapter.addAll(this.detail.blocks);
                }
            } else {
                // Any other state adds no content rows, so only the answer, if present, remains.
                ConditionalLog.debug("QuestionContentController.createContentView", " error flag type ");
            }

            this.adapter.notifyDataSetChanged();
        }
    }

    private void updateExpandFlag(int expandState) {
        if (this.detail != null) {
            this.detail.expandState = expandState;
            this.getHost();
        }
    }

    @Override
    public void onResult(boolean success) {
        // A failed load, when the question has no pictures, hides the expand control and pins the
        // state at -1, so later rebuilds show only the summary.
        if (this.expandLayout != null && this.detail != null && !success && (this.detail.pictures == null || this.detail.pictures.size() == 0)) {
            this.expandLayout.setVisibility(View.GONE);
            this.detail.expandState = -1;
        }

    }

    @Override
    public void onClick(View view) {
        // Picture views carry their source path as a String tag. The preview opens at the first
        // picture whose path equals it, or at 0 when none match.
        if(view.getTag() instanceof String){
	        if(detail != null && detail.pictures != null && detail.pictures.size()>0){
		        String sourceUrl = (String)view.getTag();
		        int index = 0;
		        for(int i =0;i<detail.pictures.size();i++){
			        if(detail.pictures.get(i).path.equals(sourceUrl)){
				        index = i;
				        break;
			        }
		        }
	        	PreviewImageActivity.start(getActivity(), true, detail.pictures, index);
	        	
	        }
        }else {
        	// Views without a String tag act as the expand toggle.
        	toggleExpand();
            
        }
    }

    /**
     * Switches 1 to 0 or 0 to 1, rebuilding the rows and updating the label and arrow; -1 and
     * other states change nothing but still scroll. Expanding is also reported as an action when
     * the host is a CommonControlActivity. In a QuestionDetailActivity the inner list then scrolls
     * to position 1.
     */
    final void toggleExpand() {
        if (this.detail != null) {
            if (this.detail.expandState == 1) {
                this.detail.expandState = 0;
                this.updateExpandFlag(this.detail.expandState);
                this.expandText.setText("展开更多");
                this.expandArrow.setRotation(0.0F);
            } else if (this.detail.expandState == 0) {
                this.detail.expandState = 1;
                this.updateExpandFlag(this.detail.expandState);
                this.expandText.setText("收起");
                // The arrow is turned 180 degrees while expanded and returned to 0 when collapsed.
                this.expandArrow.setRotation(180.0F);
                if (this.getActivity() instanceof CommonControlActivity) {
                    QuestionDetailActivity.reportAction((CommonControlActivity)this.getActivity(), "extend_question_detail", this.questionId, 0L);
                }
            }

            if (this.getActivity() instanceof QuestionDetailActivity) {
                ((QuestionDetailActivity)this.getActivity()).getRecyclerView().getInnerRecyclerView().scrollToPosition(1);
            }
        }

    }

    /**
     * Every received event, whatever its content, refetches the detail through the shared
     * callback.
     */
    @Override
    public void onEvent(Event event) {
        this.questionModel.requestQuestionDetail(this.questionId, this.detailCallback);
    }

    public void requestDetail() {
        this.questionModel.requestQuestionDetail(this.questionId, this.detailCallback);
    }

    @Override
    public void startRefresh() {
        this.questionModel.requestQuestionDetail(this.questionId, this.detailCallback);
    }

    /**
     * Called by DetailRequestCallback when a detail loads or a request fails.
     */
    public interface DetailCallback {
        void onDetailLoaded(QuestionDetailData detail);

        void onDetailError(String message);
    }
}
