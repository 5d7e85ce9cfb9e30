/* Stand-in for Google's AdMob SDK (no ad network): a request for an ad. */
package com.google.ads;

public class AdRequest {
	/**
	 * Has no constants here, unlike the SDK's ErrorCode.
	 */
	public enum ErrorCode {
	}
}
