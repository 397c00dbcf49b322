/*
 * Holds one question's loaded detail. expandState starts at 0 and is the value
 * QuestionContentController reads and flips: 0 collapsed, 1 expanded, and -1 with the expand
 * control hidden.
 */
package unnamed;

import com.tencent.gamebible.global.bean.topic.Picture;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailData {

    public boolean isRecommended;
    public String subtitle;
    public String title;
    public int expandState = 0;
    public ContentBlock summaryBlock;
    public String summary;
    public List<ContentBlock> blocks;
    public ContentBlock answer;
    public String content;
    public long updateTime = 0L;
    public ArrayList<Integer> tagIds = null;
    public boolean isPublic;
    public boolean isEditable;
    public boolean isFollowed;
    public String source = "";
    public ArrayList<Picture> pictures;
    
    public long answerId;
}
