/*
 * Overrides toString so that a call never returns a string.
 */
package com.evrenia.compass.tools.fs.core.qimen.fei;

import com.evrenia.compass.tools.fs.utils.CommonUtil;

public class FeiQiMen {
	

	@Override
	public final String toString() {
		CommonUtil.print(null);
		// Throwing null raises a NullPointerException.
		throw null;
	}
}
