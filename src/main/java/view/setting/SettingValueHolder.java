/*
 * Serializable pair of a string value and an enabled flag, with plain getters and setters.
 */
package view.setting;

import java.io.Serializable;

public class SettingValueHolder implements Serializable {

	private String value;
	/**
	 * Starts false, while value stays null until setValue is called.
	 */
	private boolean enabled = false;

	public String getValue() {
		return value;
	}
	
	public boolean isEnabled() {
		return enabled;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
