/*
 * Stand-in for the StartApp ad service's banner, which is not rebuilt here: an empty view that
 * takes the banner's place in the layout.
 */
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

	public Banner(Context context) {
		super(context);
	}

}
