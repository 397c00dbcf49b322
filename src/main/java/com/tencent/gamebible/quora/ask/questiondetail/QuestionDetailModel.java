/*
 * Sends every request the question detail screen makes and turns the server replies into screen
 * data. Each public method builds a request with one of the static builders and hands it to one of
 * the base class's request methods together with the caller's callback. Replies come back through
 * onRequestSuccess or onRequestFailure, which choose the payload by protocol number and pass it to
 * notifyResult or notifyError. Detail and answer-list replies are converted into
 * QuestionDetailData and QuoraUserList; other replies return the request or the response object
 * itself.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.text.TextUtils;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.TopicQAInfo;
import com.tencent.gamebible.jce.GameBible.TDeleteTopicReq;
import com.tencent.gamebible.jce.GameBible.TGQAForbiddenUserReq;
import com.tencent.gamebible.jce.GameBible.TGQAInformAgainstReq;
import com.tencent.gamebible.jce.GameBible.TGetAnswerListRsp;
import com.tencent.gamebible.jce.GameBible.TGetGAnswerListReq;
import com.tencent.gamebible.jce.GameBible.TGetQuestionDetailReq;
import com.tencent.gamebible.jce.GameBible.TGetQuestionDetailRsp;
import com.tencent.gamebible.jce.GameBible.TPraiseTopicReq;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TTopicQAInfo;
import com.tencent.gamebible.widget.richtext.RichTextCodec;
import com.tencent.gamebible.widget.richtext.RichTextEditorView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.ContentBlock;
import unnamed.QuestionDetailData;
import unnamed.QuoraAuthorInfo;
import unnamed.QuoraUserData;
import unnamed.QuoraUserList;
import unnamed.TimeFormatUtils;

/**
 * 问答详情页面数据模型
 */
public class QuestionDetailModel extends RequestManager {

  /**
   * Detail loading goes through refreshRequest. Follow, delete, ban and praise use updateRequest,
   * and reporting uses addRequest.
   */
  public void requestQuestionDetail(long id, ActivityRequestCallback callback) {
    BuiltRequest request = buildQuestionDetailRequest(id);
    refreshRequest(request, callback);
  }

  public void followQuestion(long questionId, int actionType, ActivityRequestCallback callback) {
    FollowQuestionRequest followRequest = new FollowQuestionRequest(questionId, actionType);
    updateRequest(followRequest, callback);
  }

  public void reportContent(long id, int type, String reason, ActivityRequestCallback callback) {
    BuiltRequest request = buildInformRequest(id, type, reason);
    addRequest(request, callback);
  }

  public void deleteTopic(long topicId, ActivityRequestCallback callback) {
    BuiltRequest request = buildDeleteTopicRequest(topicId);
    updateRequest(request, callback);
  }

  public void setUserForbidden(long uid, int flag, ActivityRequestCallback callback) {
    BuiltRequest request = buildForbiddenUserRequest(uid, flag);
    updateRequest(request, callback);
  }

  public void praiseTopic(long topicId, ActivityRequestCallback callback) {
    BuiltRequest request = buildPraiseRequest(topicId);
    updateRequest(request, callback);
  }

  /**
   * A refresh always starts at index 0; later pages pass the pageIndex returned in the previous
   * QuoraUserList.
   */
  public void refreshAnswers(long questionId, int sortType, int pageSize,
      ActivityRequestCallback callback) {
    BuiltRequest request = buildAnswerListRequest(questionId, sortType, 0, pageSize);
    refreshRequest(request, callback);
  }

  public void loadMoreAnswers(long questionId, int sortType, int pageIndex, int pageSize,
      ActivityRequestCallback callback) {
    BuiltRequest request = buildAnswerListRequest(questionId, sortType, pageIndex, pageSize);
    loadMoreRequest(request, callback);
  }

  @Override
  protected void onRequestFailure(RequestType requestType, int protocolNo, Request request,
      ProtocolResponse response) {
    // Every failure, whatever its protocol, is forwarded with the server's code and message.
    this.notifyError(request, response.getCode(), response.getMessage());
  }

  @Override
  protected void onRequestSuccess(RequestType requestType, int protocolNo, Request request,
      ProtocolResponse response) {
    // Each protocol number matches the one its builder passes to BuiltRequest.Builder.create, for
    // example 5562 for the detail and 5561 for the answer list.
    switch (protocolNo) {
      case 5562:
        // The cast relies on buildQuestionDetailRequest declaring TGetQuestionDetailRsp as the
        // body class; a different body class would throw ClassCastException here.
        TGetQuestionDetailRsp questionDetailRsp = (TGetQuestionDetailRsp) response.getData();
        QuestionDetailData data = convertQuestionDetail(questionDetailRsp);
        // convertQuestionDetail can return null, and null is still passed on as the result.
        this.notifyResult(request, data);
        break;
      case 5555:
        // Requests built with a null body class get the request object itself as their result.
        this.notifyResult(request, request);
        break;
      case 3009:
        this.notifyResult(request, request);
        break;
      case 5551:
        // The request is returned first. Then the follow state is broadcast as 1 or 2, together
        // with the question id, to listeners of FOLLOW_QUESTION.
        this.notifyResult(request, request);
        // The instanceof check stops the event from firing for any other request that arrives with
        // this protocol number.
        if (request instanceof FollowQuestionRequest) {
          if (((FollowQuestionRequest) request).actionType == 1) {
            EventCenter.getInstance().post("FOLLOW_QUESTION", 1,
                ((FollowQuestionRequest) request).questionId);
          } else {
            EventCenter.getInstance().post("FOLLOW_QUESTION", 2,
                ((FollowQuestionRequest) request).questionId);
          }
        }
        break;
      case 3000:
        this.notifyResult(request, request);
        break;
      case 5560:
        // The report reply hands back the whole ProtocolResponse rather than its data.
        this.notifyResult(request, response);
        break;
      case 5561:
        TGetAnswerListRsp answerListRsp = (TGetAnswerListRsp) response.getData();
        QuoraUserList answerList = convertAnswerList(answerListRsp);
        this.notifyResult(request, answerList);
        break;
      // A protocol number not listed here produces no result, so its callback receives nothing.
      default:
        break;
    }
  }

  /**
   * Returns null when the response is null or lacks question or asker info.
   */
  private QuestionDetailData convertQuestionDetail(TGetQuestionDetailRsp response) {
    QuestionDetailData data = null;
    if(response != null) {
      if(response.questionInfo == null || response.askerInfo == null) {
        return null;
      }
      data = new QuestionDetailData();
      data.title = response.questionInfo.title;
      ContentBlock answerBlock = new ContentBlock();
      // The block types used here are 1 for the asker header, 2 for the summary, 3 for text and 4
      // for a picture.
      answerBlock.type = 1;
      answerBlock.author = new QuoraAuthorInfo();
      answerBlock.author.name = response.askerInfo.face;
      answerBlock.author.icon = response.askerInfo.userName;
      answerBlock.author.uid = response.askerInfo.uid;
      answerBlock.author.level = response.askerInfo.authen_type;
      // publishTime is scaled by 1000 before formatting, so 1500 becomes 1500000; the L suffix
      // keeps the product in long arithmetic.
      answerBlock.author.title = TimeFormatUtils.formatTimeAgo(response.publishTime * 1000L);
      data.answer = answerBlock;
      data.content = response.questionInfo.content;
      // The raw content is kept for the edit screen, and its parsed rich text is split into text
      // and picture blocks. Pictures are also collected into the pictures list.
      List<RichTextEditorView.AbsRichText> richTextList = RichTextCodec.parseRichText(response.questionInfo.content);
      data.blocks = new ArrayList<>();
      data.pictures = new ArrayList<>();
      if (richTextList != null) {
        for (int i = 0; i < richTextList.size(); i++) {
          RichTextEditorView.AbsRichText info = richTextList.get(i);
          // Rich-text type 0 becomes a text block and type 1 a picture block; any other type is
          // only logged and dropped.
          if (info.getType() == 0) {
            ContentBlock textBlock = new ContentBlock();
            textBlock.type = 3;
            textBlock.text = info.getContent();
            data.blocks.add(textBlock);
          } else if (info.getType() == 1) {
            ContentBlock pictureBlock = new ContentBlock();
            pictureBlock.type = 4;
            pictureBlock.text = info.getContent();
            data.blocks.add(pictureBlock);
            data.pictures.add(new Picture(info.getContent()));
          } else {
            ConditionalLog.debug("QuestionDetailManager.convertQuestionResponseData", "error content type");
          }
        }
      }
      // An answerNum of 12 gives "12人回答", and a followNum of 3 gives "3人关注".
      data.summary = String.format("%1$d人回答", response.answerNum);
      data.subtitle = String.format("%1$d人关注", response.followNum);
      data.summaryBlock = new ContentBlock();
      data.summaryBlock.pictures = new ArrayList<>();
      data.summaryBlock.type = 2;
      // Only the picture URLs from pic_list are kept. A null list leaves the summary with an
      // empty, non-null picture list.
      if (response.questionInfo.pic_list != null) {
        for (int i = 0; i < response.questionInfo.pic_list.size(); i++) {
          data.summaryBlock.pictures.add(response.questionInfo.pic_list.get(i).url);
        }
      }
      data.summaryBlock.text = response.questionInfo.summary;
      // A null or empty summary becomes a single space, so the summary text is never empty.
      if (TextUtils.isEmpty(data.summaryBlock.text)) {
        data.summaryBlock.text = " ";
      }
      data.expandState = 0;
      // Response fields are copied into the fields the screen reads: answerFlag to isEditable,
      // followFlag to isPublic, userAnswerId to updateTime, userPrivList to tagIds, shareUrl to
      // source, forbiddenFlag to isFollowed and gameId to answerId.
      data.isEditable = response.answerFlag;
      data.isPublic = response.followFlag;
      data.updateTime = response.userAnswerId;     //有answerflag的用来存放answerId
      data.tagIds = response.userPrivList;
      data.source = response.shareUrl;             //分享链接

      data.isFollowed = response.forbiddenFlag;
      data.isRecommended = response.recommendFlag;
      data.answerId = response.gameId;
    }
    return data;
  }

  /**
   * Always returns a list object with a non-null items list, which is empty when the response is
   * null or has no feeds.
   */
  private QuoraUserList convertAnswerList(TGetAnswerListRsp response) {
    QuoraUserList userList = new QuoraUserList();
    userList.items = new ArrayList<>();
    if (response != null) {
      // nextIndex is kept as the page index to pass to loadMoreAnswers for the next page.
      userList.pageIndex = response.nextIndex;
      if (response.answerFeedsList != null) {
        for (int i = 0; i < response.answerFeedsList.size(); i++) {
          QuoraUserData userData = new QuoraUserData();
          TTopicInfo topicInfo;
          if (response.answerFeedsList.get(i) != null) {
            topicInfo = response.answerFeedsList.get(i);
          } else {
            continue;
          }
          // An entry is skipped when it is null, when base_info or extra_info is missing, when the
          // base type is not 7, or when the decoded QA info has no answer.
          if (topicInfo == null || topicInfo.base_info == null
              ||topicInfo.extra_info == null) {
            continue;
          }
          TopicQAInfo topicQAInfo = null;
          if (topicInfo.base_info.type == 7) {
            // For type 7, type_content holds JCE-encoded TTopicQAInfo bytes, which are decoded
            // here and then converted.
            topicQAInfo = TopicQAInfo.parseTopicQAInfo(
                JceUtils.decode(TTopicQAInfo.class, topicInfo.base_info.type_content));
          }
          if (topicQAInfo == null || topicQAInfo.answer == null) {
            continue;
          }

          // The answer's content goes to text with its escaped newlines restored and its summary
          // goes to imageUrl. The praise flags and count come from extra_info, and the topic id
          // goes to userId.
          userData.text = RichTextCodec.unescapeNewlines(topicQAInfo.answer.content);
          userData.imageUrl = topicQAInfo.answer.summary;
          userData.isHighlight = topicInfo.extra_info.praise_flag;
          userData.status = topicInfo.extra_info.ques_owner_praise_flag;
          userData.count = topicInfo.extra_info.praise_num;
          userData.userInfo = topicInfo.base_info.user;
          userData.userId = topicInfo.base_info.topic_id;
          userList.items.add(userData);
        }
      }
    }
    return userList;
  }

  public static BuiltRequest buildQuestionDetailRequest(long id) {
    TGetQuestionDetailReq req = new TGetQuestionDetailReq();
    req.questionId = id;
    final BuiltRequest builtRequest = BuiltRequest.Builder.create(5562)
        .setBodyClass(TGetQuestionDetailRsp.class)
        .setBody(req)
        .build();
    return builtRequest;
  }

  public static BuiltRequest buildDeleteTopicRequest(long topic_id) {
    TDeleteTopicReq req = new TDeleteTopicReq();
    req.topic_id = topic_id;
    // Delete, ban, praise and report requests set no body class, which matches the switch cases
    // that return the request or response instead of decoded data.
    final BuiltRequest builtRequest = BuiltRequest.Builder.create(3009)
        .setBodyClass(null)
        .setBody(req)
        .build();
    return builtRequest;
  }

  public static BuiltRequest buildForbiddenUserRequest(long uid, int forbiddenFlag) {
    TGQAForbiddenUserReq req = new TGQAForbiddenUserReq();
    req.uid = uid;
    req.type = forbiddenFlag;
    final BuiltRequest builtRequest = BuiltRequest.Builder.create(5555)
        .setBodyClass(null)
        .setBody(req)
        .build();
    return builtRequest;
  }

  public static BuiltRequest buildPraiseRequest(long topicId) {
    TPraiseTopicReq req = new TPraiseTopicReq();
    req.topic_id = topicId;
    // A praise request always sends a count of 1.
    req.number = 1;
    final BuiltRequest builtRequest = BuiltRequest.Builder.create(3000)
        .setBodyClass(null)
        .setBody(req)
        .build();
    return builtRequest;
  }

  public static BuiltRequest buildInformRequest(long id, int type, String reason) {
    TGQAInformAgainstReq req = new TGQAInformAgainstReq();
    req.Id = id;
    req.type = type;
    req.reason = reason;
    final BuiltRequest builtRequest = BuiltRequest.Builder.create(5560)
        .setBodyClass(null)
        .setBody(req)
        .build();
    return builtRequest;
  }

  public static BuiltRequest buildAnswerListRequest(long questionId, int type, int pageIndex, int pageSize) {
    TGetGAnswerListReq req = new TGetGAnswerListReq();
    req.questionId = questionId;
    req.pageSize = pageSize;
    // pageIndex is sent as startIndex, and type is sent as sortRule.
    req.startIndex = pageIndex;
    req.sortRule = type;
    final BuiltRequest builtRequest = BuiltRequest.Builder.create(5561)
        .setBodyClass(TGetAnswerListRsp.class)
        .setBody(req)
        .build();
    return builtRequest;
  }
}
