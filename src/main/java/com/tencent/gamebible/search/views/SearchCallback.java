/*
 * Callback interface with a single no-argument onSearch method.
 */
package com.tencent.gamebible.search.views;

public interface SearchCallback {
	void onSearch();
}
