/*
 * A request that carries a caller-supplied payload. Its encryption type picks the Cryptor, and the
 * outcome goes to the ResponseCallback. The constructor sets flags and sync mode, and every stage
 * logs to StatLogger keyed by the sequence number, so one request's lines can be joined together.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfDownstream;

import com.tencent.wns.data.CmdCapability;

import unnamed.Cryptor;
import unnamed.EmptyCryptor;
import unnamed.ErrorMessages2;
import unnamed.LoginStateChecker;
import unnamed.LogDispatcher;
import unnamed.PlainCryptor;
import unnamed.StatLogger;
import unnamed.TicketCryptor;

public class TransferRequest extends Request {
	int encryptType = 0;
	byte[] payload = null;

	/**
	 * When isReInstance is set, bits 0x10 and 0x80000 are ORed into flags; starting from 0 that
	 * gives 0x80010. Only syncFlag 1 turns on sync mode.
	 */
	public TransferRequest(long uniqueId, byte[] payload, String command,
			boolean isReInstance, boolean background, int encryptType,
			int timeout, int syncFlag, ResponseCallback callback,
			byte[] extraBytes) {
		super(uniqueId);
		setBackground(background);
		setCommandName(command);
		setCallback(callback);
		this.encryptType = encryptType;
		this.timeout = timeout;
		this.extraBytes = extraBytes;
		this.payload = payload;
		if (isReInstance) {
			flags = 0x10 | flags;
			flags = 0x80000 | flags;
		}

		if (syncFlag == 1) {
			setSyncFlag(true);
		}
		StatLogger.getInstance().log(
				getSeqNo(),
				(new StringBuilder()).append("seq=").append(getSeqNo())
						.append(",cmd=").append(command).append(",timeout=")
						.append(timeout).append(",").toString(), true);
	}

	@Override
	protected Cryptor createCryptor() {
		Cryptor cryptor = null;
		switch (encryptType) {
		case 0:
			cryptor = new EmptyCryptor();
			break;

		case 1:
			// Type 1 looks up by the account's uin and uses its key; type 3 looks up by getUniqueId()
			// and uses its secret.
			loginCredential = LoginStateChecker.getB2Ticket(getUniqueId());
			if (loginCredential != null)
				if (loginCredential.getKey() != null)
					cryptor = new TicketCryptor((byte) 1,
							loginCredential.getKey());
				else
					cryptor = new PlainCryptor();
			else
				cryptor = new PlainCryptor();
			break;

		case 2:
			cryptor = new PlainCryptor();
			break;

		case 3:
			sessionCredential = LoginStateChecker.getA2Ticket(getUniqueId());
			if (sessionCredential != null)
				if (sessionCredential.getSecret() != null)
					cryptor = new TicketCryptor((byte) 3,
							sessionCredential.getSecret());
				else
					cryptor = new PlainCryptor();
			else
				cryptor = new PlainCryptor();
			break;

		default:
			cryptor = new EmptyCryptor();
			break;
		}
		return cryptor;
	}

	@Override
	public String getLogInfo() {
		String ret = super.getLogInfo();
		StatLogger.getInstance().log(getSeqNo(), ret);
		return ret;
	}

	@Override
	void handleSuccess(QmfDownstream result) {
		try {
			StatLogger
					.getInstance()
					.log(getSeqNo(),
							(new StringBuilder())
									.append(", Result[WnsCode=")
									.append(result.WnsCode)
									.append(", bizCode=")
									.append(result.BizCode)
									.append(",errMs=")
									.append(result.BizErrorMsg).append("]")
									.toString());
			LogDispatcher.info(
					"TransferRequest",
					(new StringBuilder())
							.append(String.format("[S:%d] ",
									new Object[] { Integer.valueOf(getSeqNo()) }))
							.append(String.format("[C:%s] ",
									new Object[] { getCommandName() })).toString()
							+ "requestSuccess");
			if (callback != null)
				callback.onSuccess(getUniqueId(), 0, result, extraInfo);
		} catch (Exception e) {
			LogDispatcher.warnWithThrowable("TransferRequest", "Transfer request exception", e);
		}
	}

	/**
	 * Code 2103 on a command starting with "$", when CmdCapability reports no support, reaches the
	 * callback as 563. The log lines above still show 2103. With no callback, the failure is only
	 * logged.
	 */
	@Override
	void handleFailure(int errorCode, String errMsg) {
		LogDispatcher.error("TransferRequest",
				String.format("[S:%d] ", new Object[] { Integer.valueOf(getSeqNo()) })
						+ String.format("[C:%s] ", new Object[] { getCommandName() })
						+ "requestFailed errCode = " + errorCode
						+ ErrorMessages2.getErrorMessage(errorCode));
		StatLogger.getInstance().log(
				getSeqNo(),
				(new StringBuilder()).append(", Result[requestFailed errCode =")
						.append(errorCode).append(", errMsg=")
						.append(errMsg).append("]").toString());
		if (callback != null) {
			if (errorCode == 2103 && getCommandName().startsWith("$")
					&& !CmdCapability.getInstance().isSupported()) {
				errorCode = 563;
				LogDispatcher.error("TransferRequest",
						"The server not support short command, pls uses long command!");
			}
			callback.onError(getUniqueId(), errorCode, errMsg);
		}
	}

	@Override
	byte[] getPayload() {
		return payload;
	}
}
