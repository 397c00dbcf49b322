/*
 * Wraps a subclass's JCE body in a TPackageReq whose header carries the command, user, auth token,
 * device and version data, and unwraps TPackageRsp replies. fillResponse sets the code and message
 * from the reply header and decodes the body as getBodyClass. onResponse then informs the login
 * manager of codes 104 and 105 and fills any empty message. onReport sends an access report with
 * timing and sizes.
 */
package com.tencent.gamebible.core.network.request;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.biblex.app.patch.PatchManager;
import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageReq;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageRsp;
import com.tencent.gamebible.jce.GameBibleWithClient.TPkgReqHead;
import com.tencent.gamebible.jce.GameBibleWithClient.TPkgRspHead;
import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportData;
import unnamed.AccessReportManager;
import unnamed.AppInfo;
import unnamed.DeviceUtils;
import unnamed.ErrorMessages2;
import unnamed.LegacyLog;
import unnamed.LogDispatcher;

/**
 * JCE协议请求基类，封装了协议头的处理以及结果码
 */
public abstract class JceRequest extends ByteRequest
{

	public JceRequest(int cmd) {
		super(cmd);
	}

	@Override
	public JceStruct buildStruct()
	{
		//填写客户端主脚信息
		TPackageReq wholeReq = new TPackageReq();
		wholeReq.pkgReqHead = new TPkgReqHead();
		// 命令
		wholeReq.pkgReqHead.cmdId  = getCmd();
		// 流水号,seq
		wholeReq.pkgReqHead.seq = 0;
		// 账号
		wholeReq.pkgReqHead.userId = LoginManager.getInstance().getCurrentUserId();
		wholeReq.pkgReqHead.userAuth = LoginManager.getInstance().getAccessTokenData();
		wholeReq.pkgReqHead.uuid = DeviceUtils.getUuid();
		wholeReq.pkgReqHead.versionCode = String.valueOf(AppInfo.VersionInfo.getInstance().getVersionCode());
        // The patch version name is sent only when a legal patch exists; otherwise the installed
        // version name is sent.
        wholeReq.pkgReqHead.versionName = PatchManager.getInstance().isLegalPatchExists() ? AppInfo.VersionInfo.getPatchVersionName() : AppInfo.VersionInfo.getInstance().getVersionName();
		wholeReq.pkgReqHead.versionBuildCode = AppInfo.VersionInfo.getInstance().getBuildCode();
		// body就是消息本身
		byte[] body = JceUtils.encode(getBody());
		wholeReq.pkgReqBody = body == null ? new byte[0] : body;
		return wholeReq;
	}

	@Override
	protected void onReport(int responseCode, String commandId, String message) {
		//结果码为-1时不上报
		if(responseCode == -1) return;

		try{
			AccessReportData report = new AccessReportData();
			report.setSybId(LoginManager.getInstance().getCurrentUserId());
			report.setCommandId(commandId);
			report.setFailCode(responseCode);

			// Falls back to time since creation when no reply was recorded: createTime 1000,
			// sendTime 0 and now 1500 give 0 - 1000 < 0, so 1500 - 1000 = 500. Any remaining
			// negative value is clamped to 0.
			long spendTime = sendTime - createTime;
			spendTime = spendTime < 0 ? (System.currentTimeMillis() - createTime) : spendTime;
			spendTime = spendTime > 0 ? spendTime : 0;
			report.setTimeCost(spendTime);
			report.setReqSize(requestSize);
			report.setRspSize(responseSize);
			report.setExtraInfo(message);
			AccessReportManager.getAccessReportAgent().report(report);
		}catch (Exception e)
		{
			// Reporting errors are only logged, so they do not interrupt reply handling.
			LegacyLog.errorWithThrowable("ProtocolRequest", e.getMessage(), e);
		}
	}

	@Override
	protected void onResponse(ProtocolResponse response) {
		int resultCode = response.getCode();
		if (resultCode != 0) {
			// 通知登录管理器
			if (resultCode == 104 || resultCode == 105)
			{
				// Codes 104 and 105 are posted to the login_manager channel as event 4, with the
				// code as argument.
				EventCenter.getInstance().post("login_manager", 4, resultCode);
			}

			// Only an empty message is replaced by the per-command text for the code.
			if(TextUtils.isEmpty(response.getMessage()))
			response.setMessage(ErrorMessages2.getErrorMessageWithCode(getCmd(), response.getCode()));
		}
	}

	@Override
	protected void fillResponse(JceStruct message, ProtocolResponse response)
	{
		TPackageRsp wholeRsp = (TPackageRsp)message;

		if(wholeRsp != null)
		{
			if(wholeRsp.pkgRspHead != null)
			{
				response.setCode(wholeRsp.pkgRspHead.resultCode);
				String tempDesc = wholeRsp.pkgRspHead.resultDesc;
				// An empty description on a nonzero code is looked up by command and code. A
				// non-empty one is formatted. An empty one on code 0 is kept as is.
				if(TextUtils.isEmpty(tempDesc) && wholeRsp.pkgRspHead.resultCode != 0)
				{
					tempDesc = ErrorMessages2.getErrorMessageWithCode(getCmd(), wholeRsp.pkgRspHead.resultCode);
				}else if(!TextUtils.isEmpty(tempDesc))
				{
					tempDesc = ErrorMessages2.formatErrorMessage(tempDesc, getCmd(), wholeRsp.pkgRspHead.resultCode);
				}
				response.setMessage(tempDesc);
			}else{
				// A reply without a header is reported as -1004, but the body is still decoded
				// below, and a body decode failure overwrites this with -1005.
				response.setCode(-1004);
				response.setMessage(ErrorMessages2.getErrorMessageWithCode(getCmd(), -1004));
			}
			
			Class<? extends JceStruct> bodyClazz = getBodyClass();
			if(bodyClazz != null)
			{
				try {
					response.setData(JceUtils.decode(bodyClazz, wholeRsp.pkgRspBody));
				} catch (Exception e) {
					LogDispatcher.errorWithThrowable("ProtocolRequest", e.getMessage(), e);
					response.setCode(-1005);
					response.setMessage(ErrorMessages2.getErrorMessageWithCode(getCmd(), -1005));
				}
			}
		}else{
			// A null reply, as left by a failed decode in ByteRequest.decode, becomes -1002.
			response.setCode(-1002);
			response.setMessage(ErrorMessages2.getErrorMessageWithCode(getCmd(), -1002));
		}

	}
	
	/**
	 * 得到请求协议的消息结构体
	 */
	protected abstract JceStruct getBody();
	
	/**
	 * 得到结构体的Class实例
	 */
	protected abstract Class<? extends JceStruct> getBodyClass();

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		// ByteRequest.decode parses every reply as this outer package; the inner body type comes
		// from getBodyClass.
		return TPackageRsp.class;
	}

}
