/*
 * Item holder for Feed entries in a MultiTypeAdapter list, which also carries an optional
 * TopicFilter set through setFilter.
 */
package unnamed;

import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

/**
 * 标题：动态信息适配器
 */
public class FeedAdapter extends MultiTypeAdapter.ItemHolder<Feed> 
{

	static final String TAG = FeedAdapter.class.getSimpleName();
	
    public TopicFilter filter;

	@Override
	protected void bindData(int position, Feed itemData) {

	}

	 /**
	  * An implementation returns true for each Topic it wants to keep.
	  */
	 public static interface TopicFilter
	    {
	        public boolean accept( Topic topic );
	    }

	    public void setFilter( TopicFilter filter )
	    {
	        this.filter = filter;
	    }
}
