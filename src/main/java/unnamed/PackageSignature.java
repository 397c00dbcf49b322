/*
 * Returns a digest of the first signing certificate of an installed package, or an empty string
 * when none can be read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.tencent.component.utils.HashUtil;

public class PackageSignature {
	/**
	 * 获取一个包的首个签名转换后的字符串，失败时返回空串
	 */
	public static String getPackageSignature(final Context context, final String packageName) {
		String md5sig = "";
		try {
			// Flag 64 asks the package manager to fill in signatures. A missing package throws, is
			// caught, and gives the empty string.
			final PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 64);
			if (null != pi && null != pi.signatures && pi.signatures.length > 0) {
				// The first signature whose MD5 digest is non-null wins; later ones are ignored.
				for (final Signature sig : pi.signatures) {
					if (null != sig) {
						final String decode = HashUtil.digestBytes(sig.toByteArray(), "MD5");
						if (null != decode) {
							return decode;
						}
					}
				}
			}
		} catch (final Throwable e) {
			md5sig = "";
		}
		return md5sig;
	}
}
