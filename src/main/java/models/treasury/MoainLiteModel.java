/*
 * A light moain record with a name, a code and three child counts. It implements Serializable, and
 * all its fields are primitives or Strings.
 */
package models.treasury;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MoainLiteModel implements Serializable {
	private String Name;
	private Long Code;
	private int ChildCount;
	private int ChildCountP;
	private int ChildCountM;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * Code is a boxed Long, so it can be null, unlike the int counts, which default to 0. A caller
	 * that assigns it to a long throws NullPointerException in that case.
	 */
	public Long getCode() {
		return Code;
	}

	public void setCode(Long code) {
		Code = code;
	}

	public int getChildCount() {
		return ChildCount;
	}

	public void setChildCount(int childCount) {
		ChildCount = childCount;
	}

	public int getChildCountP() {
		return ChildCountP;
	}

	public void setChildCountP(int childCountP) {
		ChildCountP = childCountP;
	}

	public int getChildCountM() {
		return ChildCountM;
	}

	public void setChildCountM(int childCountM) {
		ChildCountM = childCountM;
	}
}
