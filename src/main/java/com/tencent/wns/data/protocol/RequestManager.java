/*
 * Tracks outgoing requests by sequence number and routes each incoming downstream packet back to
 * its request or to a push handler. encodeRequest builds the bytes and registers tracked requests
 * in pendingRequests. onReceive parses raw bytes with the single shared PacketParser and hands the
 * result to handleResponse, which matches on sequence and command or falls back to the handler
 * registered for the command. onTlvRecv decrypts and decompresses chunked bodies for the sequence
 * the parser last read, so it depends on that parser state. The timeout, failAll and
 * cancelRemaining paths drain pendingRequests and detachedRequests and fail or requeue each entry.
 */
package com.tencent.wns.data.protocol;

import QMF_PROTOCAL.QmfDownstream;

import android.text.TextUtils;

import com.qq.jce.wup.UniAttribute;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.Client;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.session.PendingResponse;
import com.tencent.wns.session.SessionManager;
import com.tencent.wns.util.compress.CompressionFactory;
import com.tencent.wns.util.compress.Compressor;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.ByteUtil;
import unnamed.Cryptor;
import unnamed.DeviceInfo;
import unnamed.ErrorMessages2;
import unnamed.LogUploadHandler;
import unnamed.LoginStateChecker;
import unnamed.LogDispatcher;
import unnamed.PacketParser;
import unnamed.PushHandler;
import unnamed.PushMessageHandler;

public class RequestManager {
	/**
	 * Keyed by sequence number. ConcurrentHashMap lets the sweeps below remove entries while they
	 * iterate without a ConcurrentModificationException.
	 */
	private ConcurrentHashMap<Integer, Request> pendingRequests = new ConcurrentHashMap();
	/**
	 * Filled only through addDetached. failAll and cancelRemaining empty it, and removeDetached
	 * drops an entry whenever its request leaves pendingRequests through those paths.
	 */
	private ConcurrentHashMap<Integer, Request> detachedRequests = new ConcurrentHashMap();
	/**
	 * Keyed by ServiceCmd. The constructor registers exactly two handlers, and the push fallback
	 * in handleResponse uses one of them.
	 */
	private ConcurrentHashMap<String, PushHandler> pushHandlers = new ConcurrentHashMap();
	private final String downloadUrlKey = "app_dl_url";
	private final String pushAttachKey = "PUSH_ATTACH";
	private RequestCallback listener = null;
	/**
	 * One parser is reused for every receive, so its seq, uin, flags and cryptor describe only the
	 * most recent setRawData call.
	 */
	private PacketParser tlvCodec = new PacketParser();
	private boolean sessionIdEnabled = false;
	/**
	 * Holds the last request hash while session ids are enabled; 0 means no hash is held.
	 */
	private long sessionId = 0L;

	public RequestManager(RequestCallback callback) {
		this.pushHandlers.put("wns.logupload", LogUploadHandler.getInstance());
		this.pushHandlers.put("wns.push", PushMessageHandler.getInstance());
		this.listener = callback;
	}

	/**
	 * Joins the hex form of the request bytes, device info, local identity and, when a client
	 * exists, its app id, device id, session key and guid, then takes String.hashCode. The int
	 * result is widened to long, so it never leaves the int range.
	 */
	private long computeRequestHash(Request request) {
		byte[] requestBytes = request.getRequestBytes();
		String deviceInfo = DeviceInfo.getInstance().getInfo(false);
		String identity = Request.getLocalIdentity();
		Client client = WnsGlobal.getClient();
		String clientInfo = "";
		if (client != null)
			clientInfo = client.getAppId() + client.getDeviceId()
					+ client.getSessionKey() + client.getGuid();
		int hash = (ByteUtil.toHexString(requestBytes) + deviceInfo + identity + clientInfo).hashCode();
		return hash;
	}

	/**
	 * Returns null for a null request or when buildRequest fails. Only a tracked request with a
	 * built buffer is registered, and put replaces any earlier request with the same sequence.
	 */
	public byte[] encodeRequest(Request request) {
		byte[] sendBuf = null;
		if (request != null) {
			boolean flag = true;
			// Example: two back-to-back requests with identical bytes and client state hash the
			// same, so the second is built with flag false and sessionId stays unchanged. When
			// disabled, sessionId is 0 and flag stays true.
			if (this.sessionIdEnabled) {
				long hash = computeRequestHash(request);
				if (hash == this.sessionId) {
					flag = false;
				} else {
					this.sessionId = hash;
				}
			}
			sendBuf = request.buildRequest(this.sessionId, flag);
			if (sendBuf != null) {
				if (request.isTracked())
					this.pendingRequests.put(Integer.valueOf(request
							.getSeqNo()), request);
			} else {
				LogDispatcher.error("RequestManager", "sendBuf is NULL handle Request fail");
			}
		}
		return sendBuf;
	}

	/**
	 * keepPending leaves the request registered for further parts, shouldNotify gates notifyPush,
	 * and isPush sends the packet down the push path even if its sequence matches a pending
	 * request.
	 */
	public void handleResponse(long uin, boolean keepPending,
			boolean shouldNotify, QmfDownstream downstream,
			long receiveTime, boolean isPush) {
		if (downstream != null) {
			LogDispatcher.info(
					"RequestManager",
					String.format("[Session No:%d] ",
							new Object[] { Integer.valueOf(this.listener != null ? this.listener
									.getSessionNo() : 0) })
							+ String.format("[S:%d] ",
									new Object[] { Integer
											.valueOf(downstream.Seq) })
							+ String.format("[C:%s] ",
									new Object[] { downstream.ServiceCmd })
							+ "handleResponse [WnsCode = "
							+ downstream.WnsCode + "]");
			Request request = this.pendingRequests
					.get(Integer.valueOf(downstream.Seq));
			// A downstream with an empty ServiceCmd still matches a pending request that has the
			// same sequence.
			if ((request != null)
					&& ((request.getCommandName().equalsIgnoreCase(
							downstream.ServiceCmd)) || (TextUtils
								.isEmpty(downstream.ServiceCmd)))
					&& (!isPush)) {
				if (!keepPending)
					this.pendingRequests.remove(Integer
							.valueOf(downstream.Seq));
				request.setDone(keepPending);
				request.setReceiveTime(receiveTime);
				request.setLastReceiveTime(System.currentTimeMillis());
				if (!keepPending)
					request.setRecvTime(System.currentTimeMillis());
				// After notifying, code 1915 falls through to the tracked-request dispatch below,
				// like any code other than 1053.
				if (downstream.WnsCode == 1915) {
					UniAttribute attribute = new UniAttribute();
					attribute.decode(downstream.Extra);
					String downloadUrl = null;
					if ((!attribute.isEmpty())
							&& (attribute.containsKey("app_dl_url")))
						downloadUrl = (String) attribute.get("app_dl_url");
					String message = "对不起，您的QQ号码没有获得内测资格，请下载外网正式版使用。";
					if (downstream.BizErrorMsg != null)
						message = downstream.BizErrorMsg;
					SessionManager.getInstance().notifyWnsCode(
							downstream.WnsCode, message, downloadUrl);
				}
				// Code 1053 clears the stored hash, so the next encode sends a fresh one. The
				// request goes back to the listener and is not dispatched.
				if (downstream.WnsCode == 1053) {
					LogDispatcher.error("RequestManager",
							"handleResponse WnsCode == Error.WNS_CODE_ACC_INVALID_SESSIONHASH");
					setSessionId(0L);
					if (this.listener != null)
						this.listener.handleRequest(request);
				} else {
					// Codes 1062 and 1065 run their side effects and then still reach the dispatch
					// below.
					if (downstream.WnsCode == 1062) {
						LogDispatcher.warn("RequestManager", "handleResponse WnsCode == "
								+ downstream.WnsCode + ", reconnect");
						if (this.listener != null)
							this.listener.onTimeout(downstream.WnsCode);
					} else if (downstream.WnsCode == 1065) {
						setSessionId(0L);
						LoginStateChecker.onLoginStateChanged(uin);
					}
					// Dispatch kind 0 carries a whole downstream; onTlvRecv uses kind 1 for
					// chunked data.
					if (request.isTracked()) {
						request.setUniqueId(uin);
						request.storeDownstream(downstream);
						SessionManager.getInstance().dispatch(request, 0);
					}
				}
			} else {
				// Reached for unmatched sequences, command mismatches and every push.
				String command = downstream.ServiceCmd;
				if ((command != null) && (command.length() > 0)) {
					PushHandler handler = this.pushHandlers.get(command);
					// A push whose command has no registered handler is still given to
					// PushMessageHandler. A non-push with an unknown command is only logged.
					if ((handler == null) && (isPush))
						handler = PushMessageHandler.getInstance();
					if (handler != null) {
						LogDispatcher.warn("RequestManager", "is push message coming");
						// Only notifies when the handler reports true and the caller asked for
						// notification.
						if ((handler.handle(downstream)) && (shouldNotify))
							notifyPush(downstream);
					} else {
						LogDispatcher.error("RequestManager",
								" got a unknown message1: cmd="
										+ downstream.ServiceCmd + ", seqNo="
										+ downstream.Seq);
					}
				} else {
					LogDispatcher.error("RequestManager",
							" got a unknown message2: cmd="
									+ downstream.ServiceCmd + ", seqNo="
									+ downstream.Seq);
				}
			}
		} else {
			LogDispatcher.warn("RequestManager", "handleResponse : null QmfDownstream.");
		}
	}

	/**
	 * PUSH_ATTACH is optional and passed as null when absent. The timestamp is whole seconds; for
	 * example, 12345678 ms becomes 12345.
	 */
	private void notifyPush(QmfDownstream downstream) {
		UniAttribute attribute = new UniAttribute();
		attribute.decode(downstream.Extra);
		String pushAttach = null;
		if ((!attribute.isEmpty())
				&& (attribute.containsKey("PUSH_ATTACH")))
			pushAttach = (String) attribute.get("PUSH_ATTACH");
		SessionManager.getInstance().pushReceived(downstream.Uin,
				downstream.ServiceCmd, downstream.Seq,
				System.currentTimeMillis() / 1000L, pushAttach);
	}

	/**
	 * An unknown or already-removed sequence is ignored, so a request fails with 515 at most once
	 * through this path.
	 */
	public void timeoutRequest(int seq) {
		Request request = this.pendingRequests.remove(Integer
				.valueOf(seq));
		if (request != null)
			request.handleFailure(515, "read time out");
	}

	/**
	 * Example: timeout 30000, elapsed 25000, so remaining is 5000. With RequestTimeout 30000 the
	 * half is 15000, so 10000 is added and remaining becomes exactly 15000. Requests already timed
	 * out are left as they are.
	 */
	public void extendTimeout(int seq) {
		Request request = this.pendingRequests.get(Integer
				.valueOf(seq));
		long remaining;
		long halfTimeout;
		if ((request != null) && (!request.isTimeout())) {
			remaining = request.getTimeout()
					- (int) (System.currentTimeMillis() - request.getStartTime());
			halfTimeout = ConfigManager.getInstance().getLoginConfigHandler()
					.getLong("RequestTimeout") / 2L;
			if (remaining < halfTimeout) {
				request.addTimeout(halfTimeout - remaining);
				request.setExtended(true);
			}
		}
	}

	/**
	 * The caller's value only counts when config EnableSessionId is 1; otherwise session ids stay
	 * off.
	 */
	public void setSessionIdEnabled(boolean enabled) {
		if (ConfigManager.getInstance().getLoginConfigHandler()
				.getLong("EnableSessionId", 0L) == 1L) {
			this.sessionIdEnabled = enabled;
		} else {
			this.sessionIdEnabled = false;
		}
		// Clearing the hash means re-enabling later starts over instead of reusing a stale hash.
		if (!this.sessionIdEnabled)
			setSessionId(0L);
	}

	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Returns true only when a downstream was parsed and handled. It returns false for null data,
	 * ping replies, parse failures and IOException.
	 */
	public boolean onReceive(byte[] data) {
		if (data == null)
			return false;
		this.tlvCodec.setRawData(data);
		boolean result = false;
		try {
			long receiveTime = System.currentTimeMillis();
			QmfDownstream downstream = this.tlvCodec.parseDownstream();
			if (downstream == null) {
				// Iteration order of the map is unspecified, so which ping entry is removed
				// depends on the map, not on send order.
				if (this.tlvCodec.isPing()) {
					// a ping reply has no downstream; drop the first pending ping request
					Iterator iterator = this.pendingRequests.keySet().iterator();
					Request pingRequest;
					while (iterator.hasNext()) {
						Integer seq = (Integer) iterator.next();
						pingRequest = this.pendingRequests
								.get(seq);
						if ((pingRequest == null)
								|| (pingRequest.getCommandName() != "wnscloud.ping"))
							continue;
						this.pendingRequests.remove(seq);
						break;
					}
					return result;
				}
				QmfDownstream errorDownstream = new QmfDownstream();
				errorDownstream.Seq = this.tlvCodec.getSeq();
				errorDownstream.WnsCode = 601;
				errorDownstream.BizErrorMsg = ErrorMessages2
						.getErrorMessage(601);
				handleResponse(this.tlvCodec.getUin(),
						this.tlvCodec.isFlag16(), this.tlvCodec.isFlag128(),
						errorDownstream, receiveTime,
						this.tlvCodec.isFlag1024());
				return result;
			}
			// Every parsed downstream refreshes session-id enablement from its flag, which can
			// reset sessionId to 0.
			setSessionIdEnabled(this.tlvCodec.isFlag32());
			if (this.tlvCodec.isFlag64())
				SessionManager.getInstance().onCommandReceived(
						downstream.ServiceCmd);
			handleResponse(this.tlvCodec.getUin(), this.tlvCodec.isFlag16(),
					this.tlvCodec.isFlag128(), downstream, receiveTime,
					this.tlvCodec.isFlag1024());
			result = true;
		} catch (IOException exception) {
			LogDispatcher.debug("RequestManager", "OnRecv IOException");
		}

		return result;
	}

	/**
	 * Looks up the request by the parser's current sequence, so this call must follow parsing of
	 * that packet's header. A request that is not tracked returns true without touching the data.
	 */
	public boolean onTlvRecv(boolean compressed, boolean isLast,
			int uncompressLen, byte[] data) {
		Request request = this.pendingRequests.get(Integer
				.valueOf(this.tlvCodec.getSeq()));
		if (request == null) {
			LogDispatcher.error("RequestManager", "onTlvRecv request == null");
			return false;
		}
		// On the last chunk the entry is removed here, so later chunks for this sequence find no
		// request and return false.
		if (isLast) {
			this.pendingRequests.remove(Integer
					.valueOf(this.tlvCodec.getSeq()));
			request.setRecvTime(System.currentTimeMillis());
		}
		if (request.isTracked()) {
			// Records the received length plus 9; for example, a 100-byte chunk sets an expected
			// length of 109.
			int recvBufferLen = data.length + 9;
			request.setExpectedLength(recvBufferLen);
			byte[] decryptBuf = null;
			// A missing cryptor returns false but leaves the request registered and does not fail
			// it. A failed decrypt removes the request and fails it with 554.
			if (tlvCodec != null) {
				Cryptor cryptor = tlvCodec.getCryptor();
				if (cryptor == null) {
					LogDispatcher.error("RequestManager",
							"onTlvRecv createCryptor fail");
					return false;
				} else {
					decryptBuf = cryptor.decrypt(data);
				}

				if (decryptBuf == null) {
					pendingRequests.remove(tlvCodec.getSeq());
					request.setResultCode(554);
					request.handleFailure(554,
							"onTlvRecv decrypt fail!");
					return false;
				}
			}

			byte[] uncompressBuf = null;
			PendingResponse pendingResponse;
			// Compressed data is ZIP-decompressed. A null result fails with 555, a missing
			// compressor only returns false, and the length check below fails with 556.
			if ((decryptBuf != null) && (compressed)) {
				Compressor compress = CompressionFactory
						.create(CompressionFactory.METHOD.ZIP);
				if (compress != null) {
					uncompressBuf = compress.decompress(decryptBuf);
					if (uncompressBuf != null) {
						// Example: a declared length of 1000 with 998 decompressed bytes fails
						// with 556.
						if (uncompressLen != uncompressBuf.length) {
							pendingRequests.remove(tlvCodec.getSeq());
							request.setResultCode(556);
							request.handleFailure(
									556,
									"onTlvRecv decompress fail uncompressLen["
											+ uncompressLen
											+ "]  != uncompressBuf.length["
											+ uncompressBuf.length + "]");
							return false;
						} else {
							pendingResponse = new PendingResponse(
									request, isLast, uncompressBuf);
						}
					} else {
						pendingRequests.remove(tlvCodec.getSeq());
						request.setResultCode(555);
						request.handleFailure(555,
								"onTlvRecv decompress fail uncompressBuf = null!");
						return false;
					}

				} else {
					LogDispatcher.error("RequestManager",
							"onTlvRecv createCompression fail");
					return false;
				}
			} else {
				pendingResponse = new PendingResponse(request,
						isLast, decryptBuf);
			}
			// Uncompressed chunks pass the decrypted bytes straight through. Dispatch kind 1
			// carries a PendingResponse instead of a downstream.
			request.markResponded();
			SessionManager.getInstance().dispatch(pendingResponse,
					1);
		}

		return true;
	}

	public int getPendingCount() {
		return this.pendingRequests.size();
	}

	/**
	 * Works in two passes. The first removes timed-out entries while iterating, and the second
	 * fails them with 515 afterwards, so failure callbacks run after the map scan. Returns how
	 * many were failed.
	 */
	public int expireTimeouts() {
		ConcurrentLinkedQueue timedOut = new ConcurrentLinkedQueue();
		Iterator keyIterator = this.pendingRequests.keySet().iterator();
		while (keyIterator.hasNext()) {
			Integer seq = (Integer) keyIterator.next();
			Request pending = this.pendingRequests
					.get(seq);
			if ((pending == null) || (!pending.isTimeout()))
				continue;
			this.pendingRequests.remove(seq);
			timedOut.add(pending);
		}
		int count = 0;
		Iterator timedOutIterator = timedOut.iterator();
		while (timedOutIterator.hasNext()) {
			Request request = (Request) timedOutIterator
					.next();
			LogDispatcher.error("RequestManager",
					"Request read time out command = "
							+ request.getCommandName() + " seqNo = "
							+ request.getSeqNo());
			if (request == null)
				continue;
			int expireTimeoutsErrCode = 515;
			request.setResultCode(Integer
					.valueOf(expireTimeoutsErrCode));
			request.handleFailure(expireTimeoutsErrCode,
					"read time out");
			count++;
		}
		timedOut.clear();
		return count;
	}

	/**
	 * Each pending request is also dropped from detachedRequests, so the second loop does not fail
	 * it a second time. Every collected request then fails with the caller's code and message.
	 */
	public void failAll(int errorCode, String errorMsg) {
		ConcurrentLinkedQueue failed = new ConcurrentLinkedQueue();
		Iterator keyIterator = this.pendingRequests.keySet().iterator();
		Request pending;
		while (keyIterator.hasNext()) {
			Integer seq = (Integer) keyIterator.next();
			if (seq == null)
				continue;
			pending = this.pendingRequests
					.remove(seq);
			if (pending == null)
				continue;
			failed.add(pending);
			removeDetached(pending);
		}
		// Whatever is still detached was never pending here; it is removed during iteration, which
		// ConcurrentHashMap allows.
		Iterator detachedIterator = this.detachedRequests.entrySet().iterator();
		while (detachedIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) detachedIterator.next();
			Request detached = (Request) entry.getValue();
			if (detached == null)
				continue;
			removeDetached(detached);
			failed.add(detached);
		}
		Iterator failedIterator = failed.iterator();
		while (failedIterator.hasNext()) {
			Request request = (Request) failedIterator
					.next();
			if (request == null)
				continue;
			LogDispatcher.error("RequestManager",
					"forceAllTimeout requestMap request = "
							+ request.getCommandName() + " error code = "
							+ errorCode);
			request.handleFailure(errorCode, errorMsg);
		}
		failed.clear();
	}

	public boolean isEmpty() {
		return this.pendingRequests.isEmpty();
	}

	/**
	 * Empties pendingRequests. A request whose send is done, or any request when there is no
	 * listener, fails with 532; otherwise it goes back to SessionManager as remaining. Detached
	 * requests are always handed back, never failed.
	 */
	public void cancelRemaining() {
		Iterator keyIterator = this.pendingRequests.keySet().iterator();
		while (keyIterator.hasNext()) {
			Integer seq = (Integer) keyIterator.next();
			Request request = this.pendingRequests
					.remove(seq);
			if (request == null)
				continue;
			if ((this.listener == null)
					|| (this.listener.isSendDone(seq.intValue()))) {
				LogDispatcher.error("RequestManager",
						"remainRequest timeout  request = "
								+ request.getCommandName() + ",seqNo = "
								+ request.getSeqNo());
				int errRequestBroken = 532;
				request.handleFailure(errRequestBroken,
						"send done but network broken");
			} else {
				LogDispatcher.error("RequestManager",
						"remainRequest remain  request = "
								+ request.getCommandName() + ",seqNo = "
								+ request.getSeqNo());
				SessionManager.getInstance().onRequestRemaining(request);
			}
			removeDetached(request);
		}
		Iterator detachedIterator = this.detachedRequests.entrySet().iterator();
		while (detachedIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) detachedIterator.next();
			removeDetached((Request) entry.getValue());
			SessionManager.getInstance().onRequestRemaining(
					(Request) entry.getValue());
		}
	}

	/**
	 * True for an empty map, or when every registered request reports finished.
	 */
	public boolean isAllDone() {
		Iterator keyIterator = this.pendingRequests.keySet().iterator();
		while (keyIterator.hasNext()) {
			Integer seq = (Integer) keyIterator.next();
			Request request = this.pendingRequests
					.get(seq);
			if ((request == null) || (request.isFinished()))
				continue;
			return false;
		}
		return true;
	}

	/**
	 * Returns true whenever the sequence was present, even if its value was gone by the time it
	 * was read.
	 */
	public boolean touchRequest(int seq) {
		boolean found = false;
		if (this.pendingRequests.containsKey(Integer.valueOf(seq))) {
			Request request = this.pendingRequests.get(Integer
					.valueOf(seq));
			if (request != null)
				request.setLastActive(System.currentTimeMillis());
			found = true;
		}
		return found;
	}

	/**
	 * Like touchRequest, returns presence only; the request stays registered.
	 */
	public boolean markRequestDone(int seq) {
		boolean found = false;
		if (this.pendingRequests.containsKey(Integer.valueOf(seq))) {
			Request request = this.pendingRequests.get(Integer
					.valueOf(seq));
			if (request != null) {
				request.setDoneTime(System.currentTimeMillis());
				request.setCompleted(true);
			}
			found = true;
		}
		return found;
	}

	/**
	 * Removes at most one handshake entry and stops.
	 */
	public void removeHandshake() {
		Iterator keyIterator = this.pendingRequests.keySet().iterator();
		while (keyIterator.hasNext()) {
			Integer seq = (Integer) keyIterator.next();
			Request request = this.pendingRequests
					.get(seq);
			if ((request == null)
					|| (request.getCommandName() != "wnscloud.handshake"))
				continue;
			this.pendingRequests.remove(seq);
			return;
		}
	}

	/**
	 * A request with the same sequence replaces the earlier detached entry.
	 */
	public void addDetached(Request request) {
		if (request != null)
			this.detachedRequests.put(Integer.valueOf(request.getSeqNo()),
					request);
	}

	public Request removeDetached(Request request) {
		Request removed = null;
		if (request != null)
			removed = this.detachedRequests.remove(Integer
					.valueOf(request.getSeqNo()));
		return removed;
	}
}
