/*
 * Builds the body of a request that publishes a new answer to a question from a PublishBean's
 * quora draft, and declares TPublishGAnswerRsp as the response type.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TPublishGAnswerReq;
import com.tencent.gamebible.jce.GameBible.TPublishGAnswerRsp;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;
import com.tencent.gamebible.widget.richtext.RichTextCodec;

public class PublishAnswerRequest extends JceRequest {
	
	BatchPhotoUploadTask.BatchUploadPhotoResult uploadResult;
	public PublishBean publishBean;
	
	public PublishAnswerRequest(PublishBean bean,  BatchPhotoUploadTask.BatchUploadPhotoResult result) {
		super(5553);
		this.publishBean = bean;
		this.uploadResult = result;
	}
	
	@Override
	protected JceStruct getBody() {
		TPublishGAnswerReq req = new TPublishGAnswerReq();
		req.question_id = publishBean.quora.questionId;
		// Upload results go into the draft first, so the serialized text and the picture list both
		// reflect the uploaded photos.
		if(uploadResult != null){
			publishBean.quora.applyUploadResults(uploadResult.results);
		}
    	// The serialized rich text is written back to the draft as well as into the request.
    	String content = RichTextCodec.serializeRichText(publishBean.quora.richTexts);
    	publishBean.quora.content = content;
		req.content = content;
		req.pic_list = publishBean.quora.getPicItems();
		req.summary = publishBean.quora.getTextSummary();
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TPublishGAnswerRsp.class;
	}

}
