// Stand-in for the Umeng update SDK, which no registry serves: see UmengUpdateAgent.
package com.umeng.update;

public interface UmengUpdateListener {

	/**
	 * Status 0: a newer version, 1: no update, 2: not on Wi-Fi, 3: the feed could not be read.
	 * The response is null unless the status is 0.
	 */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
