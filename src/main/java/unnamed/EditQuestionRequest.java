/*
 * Builds the body of a request that saves an edited question, with its id, title and rich-text
 * content, from the quora draft held in a PublishBean.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TEditQuestionReq;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;
import com.tencent.gamebible.widget.richtext.RichTextCodec;

public class EditQuestionRequest extends JceRequest {
	
	BatchPhotoUploadTask.BatchUploadPhotoResult uploadResult;
	public PublishBean publishBean;
	
	public EditQuestionRequest(PublishBean bean,  BatchPhotoUploadTask.BatchUploadPhotoResult result) {
		super(5571);
		this.publishBean = bean;
		this.uploadResult = result;
	}
	
	@Override
	protected JceStruct getBody() {
		TEditQuestionReq req = new TEditQuestionReq();
		req.questionId = publishBean.quora.questionId;
		req.title = publishBean.quora.title;
		// Applying upload results must come before serializing, or the content and picture list
		// would lack the newly uploaded photos.
		if(uploadResult != null){
			publishBean.quora.applyUploadResults(uploadResult.results);
		}
		// The draft's content is overwritten with the serialized text, so the bean mirrors the
		// request body.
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
