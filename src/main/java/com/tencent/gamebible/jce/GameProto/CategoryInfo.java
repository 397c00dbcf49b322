/*
 * Serializes a category as a JCE struct. The id at tag 0 is mandatory, while the name and picture
 * URL at tags 1 and 2 are written only when non-null and are read as optional.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CategoryInfo  extends JceStruct{

	public int iCategoryId = 0;
	public String sCategoryName = "";
	public String sPicUrl = "";
	public CategoryInfo() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(iCategoryId, 0);
		if(sCategoryName!=null)
		_os.write(sCategoryName, 1);
		if(sPicUrl!=null)
		_os.write(sPicUrl, 2);
	}
	public void readFrom(JceInputStream _is) {
		iCategoryId = (int) _is.read(iCategoryId, 0, true);
		sCategoryName = (String) _is.readString(1, false);
		sPicUrl = (String) _is.readString(2, false);
	}
}
