/*
 * View holder caching a banner page's ImageView, stored as the view tag.
 */
package com.mivivia.wghl.adapter;

import android.widget.ImageView;

class ImageHolder {

	ImageView image;

}
