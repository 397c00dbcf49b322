/*
 * Builds the body of a request that publishes a new question, with game id, title and rich-text
 * content, from a PublishBean's quora draft, and declares TPublishGQuestionRsp as the response
 * type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TPublishGQuestionReq;
import com.tencent.gamebible.jce.GameBible.TPublishGQuestionRsp;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;
import com.tencent.gamebible.widget.richtext.RichTextCodec;

public class PublishQuestionRequest extends JceRequest {
	
	BatchPhotoUploadTask.BatchUploadPhotoResult uploadResult;
	public PublishBean publishBean;
	
	public PublishQuestionRequest(PublishBean bean,  BatchPhotoUploadTask.BatchUploadPhotoResult result) {
		super(5552);
		this.publishBean = bean;
		this.uploadResult = result;
	}
	
	@Override
	protected JceStruct getBody() {
		TPublishGQuestionReq req = new TPublishGQuestionReq();
		req.game_id = publishBean.quora.gameId;
		req.title = publishBean.quora.title;
		// Upload results must be applied before serializing, so the content and picture list
		// include the uploaded photos.
		if(uploadResult != null){
			publishBean.quora.applyUploadResults(uploadResult.results);
		}
    	// The serialized text is stored back on the draft, keeping the bean in step with the
    	// request.
    	String content = RichTextCodec.serializeRichText(publishBean.quora.richTexts);
    	publishBean.quora.content = content;
		req.content = content;
		req.pic_list = publishBean.quora.getPicItems();
		req.summary = publishBean.quora.getTextSummary();
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TPublishGQuestionRsp.class;
	}

}
