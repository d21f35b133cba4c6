/*
 * Holds one mall entry with distance, id, image, name and uid as plain strings. Distance is text,
 * so any unit or formatting stays as given and no arithmetic happens here.
 */
package com.mitador.locas.bean;

public class CollectMarket {
	private String distance;
	private String id;
	private String image;
	private String name;
	private String uid;

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
