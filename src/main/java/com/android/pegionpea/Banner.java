package com.android.pegionpea;

import android.graphics.Bitmap;

/**
 * One advertisement banner: the advert it belongs to, its upload and the downloaded image.
 */
public class Banner {
	/**
	 * The advert this banner belongs to.
	 */
	private String advId;
	private String slug;
	private String id;
	private String imgUrl;
	/**
	 * Null until the image download succeeds; a failed download leaves it null.
	 */
	private Bitmap img;

	public String getAdvId() {
		return advId;
	}

	public void setAdvId(String advId) {
		this.advId = advId;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public Bitmap getImg() {
		return img;
	}

	public void setImg(Bitmap img) {
		this.img = img;
	}
}
