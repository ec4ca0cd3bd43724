/*
 * Holds one image alert record decoded by Gson as five Strings. Only the product ID carries
 * @SerializedName, which maps it to the JSON key "prod_id"; the other keys match their field
 * names.
 */
package com.norravia.model;

import com.google.gson.annotations.SerializedName;

public class ImgAlert {

	// ID
	private String id;

	// Img URL
	private String img;

	// Link
	private String link;

	// isActive
	private String active;

	// Prod ID
	@SerializedName("prod_id")
	private String prodId;

	public ImgAlert(){}

	public ImgAlert(String id, String img, String link, String active, String prodId) {
		this.id = id;
		this.img = img;
		this.link = link;
		this.active = active;
		this.prodId = prodId;
	}

	/**
	 * The active flag is returned as text, not as a boolean, and is null if the key was absent.
	 */
	public String getActive() {
		return active;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getLink() {
		return link;
	}

	public String getProdId() {
		return prodId;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}
}
