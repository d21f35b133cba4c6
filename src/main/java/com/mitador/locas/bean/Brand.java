/*
 * Holds one brand: its description, floor name and id, plus a boolean color flag that starts
 * false. It implements Serializable, so a whole instance can be put in an Intent extra or Bundle.
 */
package com.mitador.locas.bean;

import java.io.Serializable;

public class Brand implements Serializable {
	private String description;
	private String floor_name;
	private String id;
	private boolean color;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFloor_name() {
		return floor_name;
	}

	public void setFloor_name(String floor_name) {
		this.floor_name = floor_name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isColor() {
		return color;
	}

	public void setColor(boolean color) {
		this.color = color;
	}
}
