// Stand-in for the interstitial ad service: no ads are served here, so it shows nothing.
package com.dallaza.beautyfont;

import android.app.Activity;

public class AdViewInit {

	public static void showadmobChapin(Activity activity) {
	}
}
