package com.android.pegionpea;

/**
 * Callbacks for a finished product-list download and for each downloaded banner.
 */
public interface BannerDownloadListner {
	void onProductListDownloadFinish();

	void onImageDownloadFinish(Banner image);
}
