// Stand-in for the Umeng update SDK, which no registry serves: see UmengUpdateAgent.
package com.umeng.update;

/**
 * The newer version that the update feed offers.
 */
public class UpdateResponse {

	public final String version;
	public final String updateLog;
	public final String path;

	public UpdateResponse(String version, String updateLog, String path) {
		this.version = version;
		this.updateLog = updateLog;
		this.path = path;
	}
}
