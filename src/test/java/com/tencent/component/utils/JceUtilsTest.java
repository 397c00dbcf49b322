/*
 * Round-trips JCE structures through JceUtils. body builds a request body with a list of nested
 * structs, a nested struct, a map of structs and a long. The first test carries its encoding
 * inside a package request, decodes both layers and checks the fields. The others show that a
 * reply without its head decodes to null and that toByteArray/fromByteArray restore an object's
 * class.
 */
package com.tencent.component.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.tencent.gamebible.jce.GameBible.TAuthInfo;
import com.tencent.gamebible.jce.GameBible.TEditGameTagReq;
import com.tencent.gamebible.jce.GameBible.TGameTagSelect;
import com.tencent.gamebible.jce.GameBible.TSocialAccount;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageReq;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageRsp;
import com.tencent.gamebible.jce.GameBibleWithClient.TPkgReqHead;
import com.tencent.gamebible.jce.GameBibleWithClient.TPkgRspHead;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class JceUtilsTest {

	private static TEditGameTagReq body() {
		TEditGameTagReq body = new TEditGameTagReq();
		body.type = 2;
		TGameTagSelect select = new TGameTagSelect();
		select.group_id = 7;
		select.input = "mid";
		select.vt_tag_id = new ArrayList<Integer>(Arrays.asList(3, 4));
		body.vt_tag_select = new ArrayList<TGameTagSelect>(Arrays.asList(select));
		body.social_account = new TSocialAccount();
		body.social_account.account = "acc";
		TAuthInfo auth = new TAuthInfo();
		auth.is_pass = false;
		auth.vt_auth_pic = new ArrayList<String>(Arrays.asList("a.png"));
		body.auth_info = new HashMap<Integer, TAuthInfo>();
		body.auth_info.put(1, auth);
		// 1L << 40 is 1099511627776, beyond the int range, so the long must survive at full width.
		body.game_id = 1L << 40;
		return body;
	}

	@Test
	public void requestPackageReadsBackWhole() {
		TPackageReq req = new TPackageReq();
		req.pkgReqHead = new TPkgReqHead();
		req.pkgReqHead.cmdId = 5303;
		req.pkgReqHead.userId = 99L;
		req.pkgReqHead.userAuth = new byte[] {1, 2};
		// The body is encoded on its own and carried as a byte array inside the package.
		req.pkgReqBody = JceUtils.encode(body());
		byte[] bytes = JceUtils.encode(req);

		TPackageReq back = JceUtils.decode(TPackageReq.class, bytes);
		// Re-encoding the decoded package gives the same bytes, so nothing was lost or changed.
		assertArrayEquals(bytes, JceUtils.encode(back));
		assertEquals(5303, back.pkgReqHead.cmdId);
		// A second decode, from the bytes the package carried.
		TEditGameTagReq b = JceUtils.decode(TEditGameTagReq.class, back.pkgReqBody);
		assertEquals(Arrays.asList(3, 4), b.vt_tag_select.get(0).vt_tag_id);
		assertEquals("acc", b.social_account.account);
		assertFalse(b.auth_info.get(1).is_pass);
		assertEquals("a.png", b.auth_info.get(1).vt_auth_pic.get(0));
		assertEquals(1L << 40, b.game_id);
	}

	@Test
	public void replyWithoutRequiredHeadDoesNotDecode() {
		TPackageRsp rsp = new TPackageRsp();
		rsp.pkgRspBody = new byte[0];
		// The head is left unset; encoding still gives bytes, but decoding them returns null.
		assertNull(JceUtils.decode(TPackageRsp.class, JceUtils.encode(rsp)));
	}

	@Test
	public void byteArrayCarriesItsClass() {
		TPkgRspHead head = new TPkgRspHead();
		head.resultCode = 104;
		head.resultDesc = "login";
		// No class is named in the call and the result is cast to TPkgRspHead, so the class must
		// come from the bytes.
		TPkgRspHead back = (TPkgRspHead) JceUtils.fromByteArray(JceUtils.toByteArray(head), getClass().getClassLoader());
		assertEquals(104, back.resultCode);
		assertEquals("login", back.resultDesc);
	}
}
