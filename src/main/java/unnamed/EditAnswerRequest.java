/*
 * Builds the body of a request that saves an edited answer from the quora draft held in a
 * PublishBean, with optional photo upload results.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TEditAnswerReq;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;
import com.tencent.gamebible.widget.richtext.RichTextCodec;

public class EditAnswerRequest extends JceRequest {
	
	BatchPhotoUploadTask.BatchUploadPhotoResult uploadResult;
	public PublishBean publishBean;
	
	public EditAnswerRequest(PublishBean bean,  BatchPhotoUploadTask.BatchUploadPhotoResult result) {
		super(5558);
		this.publishBean = bean;
		this.uploadResult = result;
	}
	
	@Override
	protected JceStruct getBody() {
		TEditAnswerReq req = new TEditAnswerReq();
		req.answer_id = publishBean.quora.answerId;
		// Upload results are written into the draft before serializing, so the content and picture
		// list below include the uploaded photos.
		if(uploadResult != null){
			publishBean.quora.applyUploadResults(uploadResult.results);
		}
		// The serialized rich text is also stored back on the draft, so the bean keeps exactly
		// what was sent.
		String content = RichTextCodec.serializeRichText(publishBean.quora.richTexts);
    	publishBean.quora.content = content;
		req.content = content;
		req.pic_list = publishBean.quora.getPicItems();
		req.summary = publishBean.quora.getTextSummary();
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return null;
	}

}
